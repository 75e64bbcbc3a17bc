/*
 * Groups static helpers for AES-GCM with a 12-byte IV and 128-bit tag, digest name and OID
 * lookups, tagged logging, a lazily created preferences store and reflective system property
 * reads. Most GCM failures are logged through f_2.c and returned as an empty array or string
 * instead of thrown. encryptGcmToString gets 12 IV bytes from k9.d_2.g, encrypts through
 * encryptGcm and joins the encoded IV and ciphertext. createDigestEngine matches the identifiers
 * that createDigest builds.
 */
package app.security;

import O.I_2;

import Om.U_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import f0.J_2;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.helpers.e_2;
import app.helpers.f_2;

import x.d_2;

public abstract class SecurityUtil {
    private static final String TAG = "SecurityComp10200303: ";
    public static SharedPreferences prefs;
    public static Thread thread;

    /**
     * The average rate goes first to d_2, and the burst size is wrapped in a J_2 as its second
     * argument.
     */
    public static final d_2 createRateLimiter(long maxBurstSize, float averageRate) {
        return new d_2(averageRate, new J_2(maxBurstSize));
    }

    public static final boolean isEqual(int i, int i2) {
        return i == i2;
    }

    public static String logTag(String str) {
        return I_2.i(TAG, str);
    }

    public static void logError(String str, String str2) {
        Log.e(logTag(str), str2);
    }

    /**
     * Only 0 to 3 have names, e.g. 2 gives Words; any other value, negative ones included, gives
     * Invalid.
     */
    public static String describeGranularity(int i) {
        return isEqual(i, 0) ? "None" : isEqual(i, 1) ? "Characters" : isEqual(i, 2) ? "Words" : isEqual(i, 3) ? "Sentences" : "Invalid";
    }

    public static void logInfo(String str, String str2) {
        Log.i(logTag(str), str2);
    }

    // content is the 12-byte IV followed by the ciphertext
    public static byte[] decryptGcm(byte[] content, byte[] key) {
        // content needs at least 12 bytes, or the copy throws before any check runs; exactly 12
        // leaves no ciphertext and returns an empty array.
        byte[] iv = new byte[12];
        System.arraycopy(content, 0, iv, 0, 12);
        byte[] cipherData = new byte[content.length - 12];
        System.arraycopy(content, 12, cipherData, 0, content.length - 12);

        if (cipherData.length == 0) {
            f_2.c("GCM", "decrypt 6 content length is 0");
            return new byte[0];
        }
        if (key.length < 16) {
            f_2.c("GCM", "decrypt 6 key error: 6 key length less than 16 bytes.");
            return new byte[0];
        }
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // doFinal verifies the 16-byte tag at the end of cipherData, and a wrong key or IV,
            // altered data or a key length AES rejects is caught below; an empty result can thus
            // also mean an empty plaintext.
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new GCMParameterSpec(128, iv));
            return cipher.doFinal(cipherData);
        } catch (GeneralSecurityException e) {
            f_2.c("GCM", "GCM decrypt data exception: " + e.getMessage());
            return new byte[0];
        }
    }

    public static String encryptGcmToString(String content, byte[] key) {
        // Null or empty text, a null key, or a key under 16 bytes returns an empty string before
        // any IV is made.
        if (TextUtils.isEmpty(content)) {
            f_2.c("GCM", "encrypt 2 content is null");
            return "";
        }
        if (key == null) {
            f_2.c("GCM", "encrypt 2 key is null");
            return "";
        }
        if (key.length < 16) {
            f_2.c("GCM", "encrypt 2 key error: 2 key length less than 16 bytes.");
            return "";
        }
        byte[] iv = k9.d_2.g(12);
        byte[] result;
        if (TextUtils.isEmpty(content)) {
            f_2.c("GCM", "encrypt 5 content is null");
            result = new byte[0];
        } else if (key.length < 16) {
            f_2.c("GCM", "encrypt 5 key error: 5 key length less than 16 bytes.");
            result = new byte[0];
        } else if (iv.length < 12) {
            f_2.c("GCM", "encrypt 5 iv error: 5 iv length less than 16 bytes.");
            result = new byte[0];
        } else {
            try {
                // getBytes(String) declares a checked exception, although Java always supports
                // UTF-8.
                result = encryptGcm(content.getBytes("UTF-8"), key, iv);
            } catch (UnsupportedEncodingException e) {
                f_2.c("GCM", "GCM encrypt data error" + e.getMessage());
                result = new byte[0];
            }
        }
        // The empty array encryptGcm returns on failure becomes an empty string; otherwise the IV
        // comes first, and each part is passed through e_2.e before I_2.B joins them.
        return result != null && result.length != 0 ? I_2.B(e_2.e(iv), e_2.e(result)) : "";
    }

    /**
     * Checks null data, empty data, null key, a key under 16 bytes and an IV under 12 bytes in
     * that order, returning an empty array at the first failure; a null iv throws at iv.length.
     */
    public static byte[] encryptGcm(byte[] data, byte[] key, byte[] iv) {
        byte[] emptyResult = new byte[0];

        if (data == null) {
            f_2.c("GCM", "encrypt 6 content is null");
            return emptyResult;
        }
        if (data.length == 0) {
            f_2.c("GCM", "encrypt 6 content length is 0");
            return emptyResult;
        }
        if (key == null) {
            f_2.c("GCM", "encrypt 6 key is null");
            return emptyResult;
        }
        if (key.length < 16) {
            f_2.c("GCM", "encrypt 6 key error: 6 key length less than 16 bytes.");
            return emptyResult;
        }
        if (iv.length < 12) {
            f_2.c("GCM", "encrypt 6 iv error: 6 iv length less than 16 bytes.");
            return emptyResult;
        }
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The output is the ciphertext plus a 16-byte tag, e.g. 5 input bytes give 21, and the
            // whole IV is used even if it is longer than 12 bytes.
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new GCMParameterSpec(128, iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            f_2.c("GCM", "GCM encrypt data error" + e.getMessage());
            return emptyResult;
        } catch (NullPointerException e) {
            f_2.c("GCM", "GCM encrypt data error" + e.getMessage());
            return emptyResult;
        }
    }

    /**
     * Compares the identifier's OID field a with five known OIDs through s. E.g.
     * createDigest("SHA-256") uses Rm.a_2.a, lands in the third branch and returns new Wm.e_2(1).
     * The first two engines get an int array of 80 or 64 entries and a j() call, and an unknown
     * OID throws.
     */
    public static Vm.a_2 createDigestEngine(Um.a_2 algorithm) {
        if (algorithm.a.s(Sm.a_2.a)) {
            int marker = bn.e_2.a;
            Wm.d_2 engine = new Wm.d_2();
            engine.i = new int[80];
            engine.j();
            return engine;
        } else if (algorithm.a.s(Rm.a_2.d)) {
            int marker = bn.e_2.a;
            Wm.e_2 engine = new Wm.e_2(0);
            engine.m = new int[64];
            engine.j();
            return engine;
        } else if (algorithm.a.s(Rm.a_2.a)) {
            int marker = bn.e_2.a;
            return new Wm.e_2(1);
        } else if (algorithm.a.s(Rm.a_2.b)) {
            int marker = bn.e_2.a;
            return new Wm.f_2(0);
        } else if (algorithm.a.s(Rm.a_2.c)) {
            int marker = bn.e_2.a;
            return new Wm.f_2(1);
        } else {
            StringBuffer stringBuffer = new StringBuffer("unrecognised OID in digest algorithm identifier: ");
            stringBuffer.append(algorithm.a);
            throw new IllegalArgumentException(stringBuffer.toString());
        }
    }

    /**
     * Names must match exactly, case and hyphen included, so "sha-256" or "SHA256" throw
     * IllegalArgumentException; only SHA-1 also passes U_2.a.
     */
    public static Um.a_2 createDigest(String str) {
        if (str.equals("SHA-1")) {
            return new Um.a_2(Sm.a_2.a, U_2.a);
        }
        if (str.equals("SHA-224")) {
            return new Um.a_2(Rm.a_2.d);
        }
        if (str.equals("SHA-256")) {
            return new Um.a_2(Rm.a_2.a);
        }
        if (str.equals("SHA-384")) {
            return new Um.a_2(Rm.a_2.b);
        }
        if (str.equals("SHA-512")) {
            return new Um.a_2(Rm.a_2.c);
        }
        StringBuilder sb = new StringBuilder("unrecognised digest algorithm: ");
        sb.append(str);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * synchronized, so concurrent first calls create one instance, and later calls return it
     * whatever Context they pass; device-protected storage needs API 24 or higher.
     */
    public static synchronized SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.createDeviceProtectedStorageContext().getSharedPreferences("ucs.sdk", 0);
        }
        return prefs;
    }

    /**
     * Takes the value before the key, unlike saveString; apply writes in the background and
     * reports no failure.
     */
    public static void saveInt(Context context, int value, String key) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static void saveString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    /**
     * Calls the static SystemProperties.get(str, "") by reflection, so the receiver argument is
     * ignored; a missing property and a logged reflection failure both return "".
     */
    public static String getSystemProperty(String str) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method declaredMethod = cls.getDeclaredMethod("get", new Class[]{String.class, String.class});
            Object[] objArr = new Object[2];
            objArr[0] = str;
            objArr[1] = "";
            Object invoke = declaredMethod.invoke(cls, objArr);
            return invoke instanceof String ? (String) invoke : "";
        } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | ClassCastException | ClassNotFoundException unused) {
            StringBuilder sb = new StringBuilder("An exception occurred while reading string system properties: ");
            sb.append(str);
            Log.e("PropertyUtil", sb.toString());
            return "";
        }
    }
}
