/*
 * Bundles several small implementations in one class: b creates a Cipher or Mac by kind, the
 * logging methods forward to Android's Log, and a clears a list. decrypt runs RSA-OAEP decryption
 * with the root key alias. Companion state holds the key store holder, a default instance and the
 * lock that serialises decryption.
 */
package widgets

import android.util.Log
import com.huawei.wisesecurity.kfs.crypto.cipher.CipherAlg
import com.huawei.wisesecurity.kfs.crypto.key.KeyStoreProvider
import com.huawei.wisesecurity.kfs.exception.KfsException
import com.huawei.wisesecurity.ucs.common.exception.UcsKeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException

class KeyStoreCipher (private val kind: Int) : v9.a_2, z3.c_2, z6.k_2 {
    /**
     * The flag is ignored; kind 9 makes b create a Mac.
     */
    constructor(flag:Boolean) : this(9)

    // kind 7 creates a Cipher, any other kind a Mac
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun b(p0: String?, p1: Provider?): Any? {
        return when(kind) {
            // A null provider falls back to the default provider lookup for the algorithm name.
            7 -> if (p1 == null) Cipher.getInstance(p0) else Cipher.getInstance(p0, p1)
            else -> if (p1 == null) Mac.getInstance(p0) else Mac.getInstance(p0, p1)
        }
    }

    override fun e(tag: String?, message: String?) {
        Log.e(tag, message)
    }

    override fun w(tag: String?, message: String?) {
        Log.w(tag, message)
    }

    override fun d(tag: String?, message: String?) {
        Log.d(tag, message)
    }

    override fun i(tag: String?, message: String?) {
        Log.i(tag, message)
    }

    override fun a(list: Any?) {
        // A non-list argument throws ClassCastException before anything is cleared.
        val listMutable = list as MutableList<*>
        listMutable.clear()
    }

    @Throws(UcsKeyStoreException::class)
    fun decrypt(data:ByteArray):ByteArray {
        synchronized(lock) {
            try {
                // keyStoreHolder must be set first, otherwise !! throws NullPointerException
                // inside the lock.
                val cipher = Z8.a_2(keyStoreHolder!!.b as KeyStoreProvider?)
                cipher.e = CipherAlg.RSA_OAEP
                cipher.q("ucs_alias_rootKey")
                val decryptHandler  = (cipher.r() as X8.d_2).getDecryptHandler()
                return decryptHandler.from_2(data).to()
            } catch (e: KfsException) {
                // Library failures are logged, then rethrown as the declared UcsKeyStoreException
                // carrying the same message.
                m9.c_2.g("KeyStoreManager", "doDecrypt failed, " + e.message)
                throw UcsKeyStoreException("doDecrypt failed , exception " + e.message)
            }
        }
    }
    companion object {
        @JvmField
        var keyStoreHolder: b9.a_2? = null
        @JvmField
        val defaultInstance = KeyStoreCipher(5)
        @JvmField
        val lock = Any()
        @JvmStatic
        fun extractSixDigitCode(s: String?): String? {
            var sixDigitCode: String? = null
            s?.let {
                // find returns the leftmost match, so "ab1234567" yields "123456"; null input, or
                // fewer than six adjacent digits, returns null.
                Regex("\\d{6}").find(it)?.let {
                    sixDigitCode = it.value
                }
            }
            return sixDigitCode
        }
    }
}
