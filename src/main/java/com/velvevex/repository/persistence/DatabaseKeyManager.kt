/*
 * Reads a JSON record of a wrapped database key from private shared preferences, derives an AES
 * key from a fixed passcode and the stored salt with PBKDF2, and unwraps the record's key with
 * AES-GCM. The unwrapped bytes become uppercase hex characters cached in a field, so later calls
 * on the same instance skip preferences and cryptography. A missing, empty or unparsable record
 * leaves the cache null and ends in IllegalStateException.
 */
package com.velvevex.repository.persistence

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Base64
import com.velvevex.repository.model.entities.OzdDbKeyEntity
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.security.Key
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class DatabaseKeyManager(
    context: Context
) {
    /**
     * Opened lazily, so constructing the manager does not touch preferences.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    }
    private val preferenceKey = "db_key"
    private val passcode = "T3pkaWxla0RCUGFzc1BocmFzZQ==".toCharArray()
    /**
     * Stays null until an unwrap succeeds; once set it is returned on every later call.
     */
    private var decryptedKey: CharArray? = null

    private val hexDigits: CharArray = "0123456789ABCDEF".toCharArray()

    /**
     * Decrypts the stored, wrapped database key once and caches it as hex characters.
     */
    fun getDatabaseKey(): CharArray {
        if (decryptedKey == null) {
            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
            val json = sharedPreferences.getString(preferenceKey, null)
            // A null or empty string and JSON that fails to parse all end as null here and fall
            // through to the exception at the end.
            val encryptionInfo = if (json.isNullOrEmpty()) {
                null
            } else {
                try {
                    moshi.adapter(OzdDbKeyEntity::class.java).fromJson(json)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            if (encryptionInfo != null) {
                // The key, iv and salt fields hold Base64 text; the decoded bytes become the
                // cipher input, the IV and the PBKDF2 salt.
                val encryptedKey = Base64.decode(encryptionInfo.key, Base64.DEFAULT)
                val iv = Base64.decode(encryptionInfo.iv, Base64.DEFAULT)
                val salt = Base64.decode(encryptionInfo.salt, Base64.DEFAULT)

                // The two PBKDF2 variants derive different keys from the same passcode and salt.
                // A key wrapped before the device reached API 26 used the SHA1 variant, so that
                // variant is tried when the SHA256 tag check fails.
                val secretKeyFactory = SecretKeyFactory.getInstance(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        "PBKDF2WithHmacSHA256"
                    } else {
                        "PBKDF2WithHmacSHA1"
                    }
                )
                // 65536 iterations and a 256-bit output, which yields an AES-256 key.
                val keySpec = PBEKeySpec(passcode, salt, 65536, 256)

                val secretKey: Key = secretKeyFactory.generateSecret(keySpec)
                // Labels the raw derived bytes as an AES key so the cipher accepts them.
                val secretKeySpec = SecretKeySpec(secretKey.encoded, "AES")

                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                val gcmParameterSpec = IvParameterSpec(iv)
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, gcmParameterSpec)
                val decodedKey = try {
                    cipher.doFinal(encryptedKey)
                } catch (e: AEADBadTagException) {
                    // Below API 26 the SHA1 variant was already tried, so there is nothing else to
                    // attempt and the failure propagates.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) throw e
                    val legacyKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(keySpec)
                    // Re-initialising resets the cipher after the failed doFinal, keeping the same
                    // IV and salt.
                    cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(legacyKey.encoded, "AES"), gcmParameterSpec)
                    cipher.doFinal(encryptedKey)
                }

                // Bytes 0x0A 0xFF become "0AFF", so the cached key has twice as many characters as
                // unwrapped bytes.
                decryptedKey = bytesToHex(decodedKey).toCharArray()
            }
        }

        return decryptedKey ?: throw IllegalStateException("Failed to decrypt database key")
    }

    private fun bytesToHex(bytes: ByteArray): String {
        val v = StringBuilder()
        for (j in bytes.indices) {
            // Masking maps negative bytes into 0..255, so byte -1 becomes 255, whose high and low
            // nibbles 15 and 15 give "FF".
            val b = bytes[j].toInt() and 0xFF
            v.append(hexDigits[b ushr 4]).append(hexDigits[b and 0x0F])
        }
        return v.toString()
    }
}
