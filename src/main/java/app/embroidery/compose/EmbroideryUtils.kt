/*
 * Decrypts the key-encryption key carried by a credential, caches it by its kek string, and
 * collects static helpers for bitmaps, characters, streams, coroutines and certificate pins.
 * createParseHandler maps a credential's kekVersion to a handler type, and parseKek decrypts along
 * the matching path and stores the result in the shared CredentialCache.kekMap. getKek reads that
 * same map, so parseKek must have succeeded for a credential's kek string before getKek is called,
 * or getKek throws with code 2001. The remaining helpers share no state with the kek code or with
 * each other.
 */
package app.embroidery.compose

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.SectionTitle
import app.common.orZero
import app.coroutines.resumeCancellableWith
import app.embroidery.confirm.BtnAddToCartClick
import app.embroidery.confirm.BtnEditClick
import app.embroidery.confirm.EmbroideryConfirmUiEvent
import compose.EmbroideryConfirmViewState
import app.util3.LocationUtilsKt
import app.security.SecurityUtil
import widgets.KeyStoreCipher
import app.security.provider.KeyStoreProvider
import app.background.UiUtils
import app.ui.button.Button
import app.ui.button.ButtonSize
import app.ui.button.SmallButtonSize
import app.ui.button.TextButtonStyle
import app.ui.card.LazyCard
import app.ui.icon.AppIcon
import app.ui.icon.SmallIconSize
import app.ui.icon.infoIcon
import app.compose.image2.ComposeImageUtil
import app.ui.text.AppText
import app.ui.theme.AppTheme
import app.ui.theme.AppTypography
import com.huawei.wisesecurity.ucs.common.exception.UcsException
import com.huawei.wisesecurity.ucs.credential.Credential
import com.huawei.wisesecurity.ucs.credential.nativelib.UcsLib
import com.velvevex.common.v2.compose.imageloader.ComposeImageType
import com.velvevex.common.v2.composestatelayout.ComposeStateLayout
import com.velvevex.common.v2.composestatelayout.StateLayoutHolder
import com.telvonia.v2.embroidery.R
import okio.ByteString.Companion.toByteString
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.cert.X509Certificate
import java.util.Locale
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * handlerType selects the decryption path in parseKek: 0 uses KeyStoreCipher, 1 uses
 * UcsLib.decryptKek, and any other value takes the colon-split EC path.
 */
class KekParseHandler(@JvmField val handlerType: Int) {

    @Throws(UcsException::class)
    fun parseKek(credential: Credential, context: Context) {
        val kekString = credential.kekString
        val kekMap = CredentialCache.kekMap
        // A kek string that is already cached is skipped entirely, so repeated calls with the same
        // credential decrypt only once.
        if (!kekMap.containsKey(kekString)) {
            val kek: ByteArray? = when (handlerType) {
                0 -> try {
                    // Installs a provider on the shared static KeyStoreCipher only when none is
                    // set, so the first call of this branch decides the provider for later calls.
                    if (KeyStoreCipher.provider == null) {
                        KeyStoreCipher.provider = KeyStoreProvider(1)
                    }
                    val decrypted = KeyStoreCipher.cipher.decrypt(credential.kekBytes)
                    // The UcsException thrown here falls into the catch below, so the caller
                    // receives the wrapped exception rather than this one.
                    if (decrypted == null || decrypted.isEmpty()) {
                        SecurityUtil.removeKey(context, 0, "ucs_keystore_sp_key_t")
                        LocationUtilsKt.logError("KeyStoreParseHandler", "KeyStore doDecrypt failure.")
                        throw UcsException(1020L, "KeyStore doDecrypt failure.")
                    }
                    decrypted
                } catch (e: Throwable) {
                    // Any failure in this branch removes the stored key named below and throws
                    // whatever e_2.g builds, with code 1020 and the original message appended.
                    SecurityUtil.removeKey(context, 0, "ucs_keystore_sp_key_t")
                    val message = "decrypt kek get exception : " + e.message
                    throw com.bumptech.glide.e_2.g("KeyStoreParseHandler", message, arrayOf<Any>(), 1020L, message)
                }

                // This path has no empty check of its own; a null result is rejected at the
                // parameter check below with code 1001.
                1 -> UcsLib.decryptKek(credential.kekBytes, credential.alg)

                else -> try {
                    // Java split semantics: trailing empty parts are dropped
                    val parts = Pattern.compile(":").split(credential.kekString)
                    // At least three parts are needed: "a:b:c" gives three, but "a:b:" gives two
                    // because the trailing empty part is dropped, so it is rejected. Parts after
                    // the third are ignored.
                    if (parts.size < 3) {
                        LocationUtilsKt.logError("KeyStoreECIESParseHandler", "EC kek doDecrypt failure. kek string invalid")
                        throw UcsException(1020L, "EC kek doDecrypt failure. kek string invalid")
                    }
                    // The first two parts are passed to decryptKekWithEc together with the third,
                    // encrypted part and the private key from EcKeyPairManager.
                    val kekPart1 = UiUtils.decodeBase64(0, parts[0])
                    val kekPart2 = UiUtils.decodeBase64(0, parts[1])
                    val encryptedKek = UiUtils.decodeBase64(0, parts[2])
                    val keyPair = EcKeyPairManager.getKeyPair(context)
                    val decrypted = UcsLib.decryptKekWithEc(encryptedKek, 1, kekPart1, kekPart2, keyPair.privateKey)
                    if (decrypted == null || decrypted.isEmpty()) {
                        LocationUtilsKt.logError("KeyStoreECIESParseHandler", "KeyStore doDecrypt failure.")
                        throw UcsException(1020L, "KeyStore doDecrypt failure.")
                    }
                    // Reached only after a non-empty decryption result.
                    EcKeyPairManager.destroy(keyPair)
                    decrypted
                } catch (e: UcsException) {
                    if (credential.kekVersion == 6) {
                        SecurityUtil.removeKey(context, 0, "ucs_ec_keystore_sp_key_t")
                    } else {
                        SecurityUtil.removeKey(context, 0, "ucs_ec_huks_sp_key_t")
                    }
                    val message = "decrypt kek get exception : " + e.message
                    throw com.bumptech.glide.e_2.g("KeyStoreECIESParseHandler", message, arrayOf<Any>(), 1020L, message)
                }
            }
            // Runs after decryption, so for handler types 0 and 1 an empty kek string is still
            // decrypted and only then rejected with code 1001. A null kek from the UcsLib path
            // ends here as well.
            if (TextUtils.isEmpty(kekString) || kek == null) {
                throw com.bumptech.glide.e_2.g(
                    "KekStore", "putKek param is null.", arrayOf<Any>(), 1001L, "putKek param is null."
                )
            }
            // The cache is keyed by the kek string, the same key getKek uses for lookup.
            kekMap[kekString] = kek
        }
    }

    companion object {

        /**
         * Never decrypts. It throws code 1001 for an empty kek string and code 2001 when parseKek
         * has not yet cached that string; otherwise it returns the cached bytes.
         */
        @JvmStatic
        @Throws(UcsException::class)
        fun getKek(credential: Credential): ByteArray? {
            val kekString = credential.kekString
            if (TextUtils.isEmpty(kekString)) {
                throw com.bumptech.glide.e_2.g(
                    "KekStore", "getKek param is null.", arrayOf<Any>(), 1001L, "getKek param is null."
                )
            }
            val kekMap = CredentialCache.kekMap
            if (!kekMap.containsKey(kekString)) {
                throw UcsException(2001L, "kek is empty")
            }
            return kekMap[kekString]
        }

        /**
         * kekVersion 3 gives type 0, 6 or 7 gives type 2, and any other version gives type 1; for
         * example, version 5 goes to the UcsLib path.
         */
        @JvmStatic
        fun createParseHandler(credential: Credential): KekParseHandler {
            val kekVersion = credential.kekVersion
            if (kekVersion == 3) {
                return KekParseHandler(0)
            }
            if (kekVersion != 6 && kekVersion != 7) {
                return KekParseHandler(1)
            }
            return KekParseHandler(2)
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // Accepts radixes 2 through 36 inclusive; 1 and 37 both throw
            // IllegalArgumentException.
            if (2 > radix || radix >= 37) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
            }
        }

        /**
         * With ignoreCase set, the uppercase forms are compared first, and then the lowercase of
         * those uppercase forms, which catches characters whose uppercase forms differ but fold to
         * the same lowercase.
         */
        @JvmStatic
        fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val upperFirst = first.uppercaseChar()
            val upperSecond = second.uppercaseChar()
            return upperFirst == upperSecond || upperFirst.lowercaseChar() == upperSecond.lowercaseChar()
        }

        @JvmStatic
        fun allocationByteCountCompat(bitmap: Bitmap): Int {
            // A recycled bitmap fails this check with IllegalStateException before any size is
            // read.
            check(!bitmap.isRecycled) {
                "Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}"
            }
            return try {
                bitmap.allocationByteCount
            } catch (e: Exception) {
                val width = bitmap.width
                val pixelCount = bitmap.height * width
                val config = bitmap.config
                val bytesPerPixel = when {
                    config == Bitmap.Config.ALPHA_8 -> 1
                    config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 -> 2
                    // RGBA_F16 is tested only on API 26 and above. Every other config, including a
                    // null config, is counted as 4 bytes per pixel.
                    Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16 -> 8
                    else -> 4
                }
                bytesPerPixel * pixelCount
            }
        }

        // Text size plus the vertical padding of the given button size
        @JvmStatic
        @Composable
        fun buttonHeight(size: ButtonSize): Float {
            val textSize = size.textStyle().fontSize.value
            val withTop = size.padding().top.value + textSize
            return size.padding().bottom.value + withTop
        }

        @JvmStatic
        fun isHardware(config: Bitmap.Config): Boolean {
            // The SDK check comes first, so below API 26, where the HARDWARE constant does not
            // exist, the result is false without touching it.
            return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
        }

        @JvmStatic
        fun isWhitespace(c: Char): Boolean {
            // Either test is enough, so the no-break space counts as whitespace: isSpaceChar
            // accepts it, while isWhitespace does not.
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        @JvmStatic
        fun pin(certificate: X509Certificate): String {
            // Hashes the certificate's encoded public key with SHA-256 and base64-encodes the
            // digest after a "sha256/" prefix, which is the form of a public-key pin string.
            val encoded = certificate.publicKey.encoded
            return "sha256/" + encoded.toByteString().sha256().base64()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readBytes(stream: InputStream): ByteArray {
            // Reads 4096-byte chunks until read returns a negative value and returns everything
            // collected. The stream is left open, and a zero-length read simply loops again.
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(4096)
            while (true) {
                val read = stream.read(buffer, 0, 4096)
                if (read < 0) {
                    return output.toByteArray()
                }
                output.write(buffer, 0, read)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readFully(stream: InputStream, buffer: ByteArray, length: Int): Int {
            // Returns fewer than length bytes only when the stream ends first; for example, asking
            // for 10 bytes from a stream holding 6 returns 6. A length of 0 returns 0 without
            // reading, and the buffer must hold at least length bytes.
            var total = 0
            while (total < length) {
                val read = stream.read(buffer, total, length - total)
                if (read < 0) {
                    break
                }
                total += read
            }
            return total
        }

        /**
         * Creates the coroutine with the receiver bound, wraps it with the interceptor from
         * completion's context, and starts it by resuming with Unit.
         */
        @JvmStatic
        fun <R, T> startCoroutineCancellable(
            block: suspend R.() -> T,
            receiver: R,
            completion: Continuation<T>,
        ) {
            try {
                block.createCoroutineUnintercepted(receiver, completion).intercepted()
                    .resumeCancellableWith(Result.success(Unit), null)
            } catch (e: Throwable) {
                completion.resumeWith(Result.failure(e))
                throw e
            }
        }

        @JvmStatic
        fun titlecase(c: Char, locale: Locale): String {
            // When uppercasing expands a character, as 'ß' does to "SS", only the first letter
            // stays upper and the rest is lowercased, giving "Ss". The one character tested below
            // is excluded and keeps its full uppercase form.
            val upper = c.toString().uppercase(locale)
            if (upper.length > 1) {
                if (c != '\u0149') {
                    return upper[0] + upper.substring(1).lowercase(Locale.ROOT)
                }
                return upper
            }
            // A locale-specific mapping, such as Turkish 'i' to 'İ', takes priority. Otherwise
            // Character title case is used, which differs from uppercase for digraphs like 'ǆ',
            // whose title case is 'ǅ'.
            if (upper != c.toString().uppercase(Locale.ROOT)) {
                return upper
            }
            return c.titlecaseChar().toString()
        }
    }
}
