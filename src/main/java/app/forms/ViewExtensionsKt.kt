/*
 * Collects top-level extension helpers for Android views, fragments, contexts and streams, plus a
 * string cipher built on AES in CBC mode with PKCS5 padding. The String-level encryptString and
 * decryptString wrap the ByteArray-level functions of the same names. Text is UTF-8 encoded and
 * run through the cipher with a 16-byte IV, and the hex IV is spliced into the hex cipher text at
 * fixed offsets so that one string carries both. The cipher helpers log the failures they check
 * for and return an empty string or array instead of throwing. The other helpers share no state
 * and can be called in any order.
 */
package app.forms

import A0.s_2

import H.e_2

import Z.i

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.ui.text.input.d_2
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import app.checkout.rewards.ActionRunner
import app.common3.DimensionUtils
import app.helpers.CategoryUtils
import app.helpers.HexUtils
import app.helpers.logError
import app.security.SecurityUtil

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import f0.J_2

import java.io.Closeable
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.math.max

import l3.x_2

/**
 * Lowercase hex digits indexed by a 4-bit value, so index 10 gives 'a'.
 */
@JvmField
val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/**
 * Passing true follows attribute references to their final value; the Boolean result of
 * resolveAttribute is ignored, so an unresolved attribute returns whatever data the fresh
 * TypedValue holds.
 */
fun Context.resolveThemeAttr(attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}

/**
 * Fills an ExtractedText with the whole text from offset 0; partialStartOffset -1 marks a full
 * snapshot rather than a changed range, and flags is 1 (single line) only when the text has no
 * newline.
 */
fun d_2.toExtractedText(): ExtractedText {
    val extractedText = ExtractedText()
    val text = a.a
    extractedText.text = text
    extractedText.startOffset = 0
    extractedText.partialEndOffset = text.length
    extractedText.partialStartOffset = -1
    val selection = b
    extractedText.selectionStart = s_2.e(selection)
    extractedText.selectionEnd = s_2.d(selection)
    extractedText.flags = if (!a.a.contains('\n')) 1 else 0
    return extractedText
}

/**
 * A null receiver is a no-op; only IOException is logged and swallowed, so any other exception
 * from close still propagates.
 */
fun Closeable?.closeQuietly() {
    if (this != null) {
        try {
            close()
        } catch (e: IOException) {
            SecurityUtil.logError("IOUtil", "closeSecure IOException")
        }
    }
}

fun i.applyBorder(width: Float, color: Long, shape: e_2): i {
    val brush = J_2(color)
    return O(BorderModifierNodeElement(width, brush, shape))
}

/**
 * Returns the first fragment in the child fragment manager, or null when that list is null or
 * empty.
 */
fun NavHostFragment.getFirstChildFragment(): Fragment? {
    val fragments: Collection<Fragment>? = childFragmentManager.fragments
    if (fragments != null && !fragments.isEmpty()) {
        val list: List<Fragment> = childFragmentManager.fragments
        val first = list.firstOrNull()
        if (first != null) {
            return first
        }
    }
    return null
}

/**
 * Splits the mixed hex string back into IV and cipher text, hex-decodes both and decrypts with the
 * 16-byte-minimum key. Every rejected or failed step logs and yields "", so callers cannot tell a
 * failure from empty plain text.
 */
fun String?.decryptString(key: ByteArray?): String {
    val tag = "CBC"
    var result = ""
    if (this.isNullOrEmpty()) {
        logError(tag, "decrypt 2 content is null")
        return ""
    }
    if (key == null) {
        logError(tag, "decrypt 2 key is null")
        return ""
    }
    if (key.size < 16) {
        logError(tag, "decrypt 2 key error: 2 key length less than 16 bytes.")
        return ""
    }
    // The hex IV is interleaved with the hex cipher text at fixed positions.
    val ivHex: String = if (!TextUtils.isEmpty(this)) {
        try {
            // The IV parts are 6, 10 and 16 characters, 32 in all, taken from offsets 6, 16 and
            // 32. Input shorter than 48 characters makes substring throw, leaving ivHex empty and
            // returning "".
            substring(6, 12) + substring(16, 26) + substring(32, 48)
        } catch (e: Exception) {
            logError(tag, "getIv exception : " + e.message)
            ""
        }
    } else {
        ""
    }
    val encryptedHex: String = if (!TextUtils.isEmpty(this)) {
        try {
            // Everything not taken for the IV, in order, is cipher text. For a 64-character input
            // this is 0-6, 12-16, 26-32 and 48-64, giving 32 characters.
            substring(0, 6) + substring(12, 16) + substring(26, 32) + substring(48)
        } catch (e: Exception) {
            logError(tag, "get encryptword exception : " + e.message)
            ""
        }
    } else {
        ""
    }
    if (TextUtils.isEmpty(ivHex)) {
        logError(tag, "decrypt 2 iv is null")
        return ""
    }
    if (TextUtils.isEmpty(encryptedHex)) {
        logError(tag, "decrypt 2 encrypt content is null")
        return ""
    }
    val iv = HexUtils.decodeHex(ivHex)
    if (TextUtils.isEmpty(encryptedHex)) {
        logError(tag, "decrypt 4 content is null")
    } else if (key.size < 16) {
        logError(tag, "decrypt 4 key error: 4 key length less than 16 bytes.")
    } else if (iv.size < 16) {
        logError(tag, "decrypt 4 iv error: 4 iv length less than 16 bytes.")
    } else {
        try {
            // Calls the ByteArray overload below; its empty result on failure decodes to "".
            val decrypted = HexUtils.decodeHex(encryptedHex).decryptString(key, iv)
            result = String(decrypted, charset("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            logError(tag, " cbc decrypt data error" + e.message)
        }
    }
    return result
}

/**
 * Decrypts with Cipher mode 2 (DECRYPT_MODE). The key and IV must each be at least 16 bytes, and
 * AES itself accepts only 16, 24 or 32 key bytes; other lengths end in the caught
 * InvalidKeyException.
 */
fun ByteArray.decryptString(key: ByteArray?, iv: ByteArray?): ByteArray {
    val tag = "CBC"
    if (size == 0) {
        logError(tag, "decrypt 6 content length is 0")
        return ByteArray(0)
    }
    if (key == null) {
        logError(tag, "decrypt 6 key is null")
        return ByteArray(0)
    }
    if (key.size < 16) {
        logError(tag, "decrypt 6 key error: 6 key length less than 16 bytes.")
        return ByteArray(0)
    }
    if (iv == null) {
        logError(tag, "decrypt 6 iv is null")
        return ByteArray(0)
    }
    if (iv.size < 16) {
        logError(tag, "decrypt 6 iv error: 6 iv length less than 16 bytes.")
        return ByteArray(0)
    }
    val secretKeySpec = SecretKeySpec(key, "AES")
    try {
        val instance = Cipher.getInstance("AES/CBC/PKCS5Padding")
        instance.init(2, secretKeySpec, IvParameterSpec(iv))
        return instance.doFinal(this)
    } catch (e: NoSuchAlgorithmException) {
        logError(tag, "NoSuchAlgorithmException: " + e.message)
    } catch (e: NoSuchPaddingException) {
        logError(tag, "NoSuchPaddingException: " + e.message)
    } catch (e: InvalidKeyException) {
        logError(tag, "InvalidKeyException: " + e.message)
    } catch (e: InvalidAlgorithmParameterException) {
        logError(tag, "InvalidAlgorithmParameterException: " + e.message)
    } catch (e: IllegalBlockSizeException) {
        logError(tag, "IllegalBlockSizeException: " + e.message)
    } catch (e: BadPaddingException) {
        // With CBC and PKCS5 padding, a wrong key or corrupted data usually shows up here as a
        // padding failure.
        logError(tag, "BadPaddingException: " + e.message)
        logError(tag, "key is not right")
    } catch (e: NullPointerException) {
        logError(tag, "NullPointerException: " + e.message)
    }
    // Reached only after a caught exception; empty output is the failure signal.
    return ByteArray(0)
}

/**
 * Encrypts with a fresh random 16-byte IV on each call, so the same text and key give a different
 * result every time. Any failure returns "".
 */
fun encryptString(content: String?, key: ByteArray?): String {
    val tag = "CBC"
    var result = ""
    if (content.isNullOrEmpty()) {
        logError(tag, "encrypt 2 content is null")
        return ""
    }
    if (key == null) {
        logError(tag, "encrypt 2 key is null")
        return ""
    }
    if (key.size < 16) {
        logError(tag, "encrypt 2 key error: 2 key length less than 16 bytes.")
        return ""
    }
    val iv = CategoryUtils.secureRandomBytes(16)
    val encrypted: ByteArray
    if (TextUtils.isEmpty(content)) {
        logError(tag, "encrypt 5 content is null")
        encrypted = ByteArray(0)
    } else if (key.size < 16) {
        logError(tag, "encrypt 5 key error: 5 key length less than 16 bytes.")
        encrypted = ByteArray(0)
    } else if (iv.size < 16) {
        logError(tag, "encrypt 5 iv error: 5 iv length less than 16 bytes.")
        encrypted = ByteArray(0)
    } else {
        encrypted = try {
            encryptString(content.toByteArray(charset("UTF-8")), key, iv)
        } catch (e: UnsupportedEncodingException) {
            logError(tag, " cbc encrypt data error" + e.message)
            ByteArray(0)
        }
    }
    if (encrypted.isNotEmpty()) {
        val ivHex = HexUtils.encodeHex(iv)
        val encryptedHex = HexUtils.encodeHex(encrypted)
        if (!ivHex.isNullOrEmpty() && !encryptedHex.isNullOrEmpty()) {
            // Interleave the hex IV into the hex cipher text at fixed positions.
            try {
                // Weaves the IV into the cipher text: enc 0-6, iv 0-6, enc 6-10, iv 6-16, enc
                // 10-16, iv 16-end, enc 16-end. The IV thus lands at offsets 6, 16 and 32, exactly
                // where decryptString looks for it. This needs at least 16 characters of each hex
                // string.
                result = encryptedHex.substring(0, 6) + ivHex.substring(0, 6) + encryptedHex.substring(6, 10) +
                        ivHex.substring(6, 16) + encryptedHex.substring(10, 16) + ivHex.substring(16) +
                        encryptedHex.substring(16)
            } catch (e: Exception) {
                logError(tag, "mix exception: " + e.message)
            }
        }
    }
    return result
}

/**
 * Encrypts with Cipher mode 1 (ENCRYPT_MODE). PKCS5 padding always adds a block, so a 5-byte input
 * gives 16 bytes and a 16-byte input gives 32.
 */
fun encryptString(content: ByteArray?, key: ByteArray?, iv: ByteArray): ByteArray {
    val tag = "CBC"
    if (content == null) {
        logError(tag, "encrypt 6 content is null")
        return ByteArray(0)
    }
    if (content.size == 0) {
        logError(tag, "encrypt 6 content length is 0")
        return ByteArray(0)
    }
    if (key == null) {
        logError(tag, "encrypt 6 key is null")
        return ByteArray(0)
    }
    if (key.size < 16) {
        logError(tag, "encrypt 6 key error: 6 key length less than 16 bytes.")
        return ByteArray(0)
    }
    if (iv.size < 16) {
        logError(tag, "encrypt 6 iv error: 6 iv length less than 16 bytes.")
        return ByteArray(0)
    }
    val secretKeySpec = SecretKeySpec(key, "AES")
    try {
        val instance = Cipher.getInstance("AES/CBC/PKCS5Padding")
        instance.init(1, secretKeySpec, IvParameterSpec(iv))
        return instance.doFinal(content)
    } catch (e: NoSuchAlgorithmException) {
        logError(tag, "NoSuchAlgorithmException: " + e.message)
    } catch (e: NoSuchPaddingException) {
        logError(tag, "NoSuchPaddingException: " + e.message)
    } catch (e: InvalidKeyException) {
        logError(tag, "InvalidKeyException: " + e.message)
    } catch (e: InvalidAlgorithmParameterException) {
        logError(tag, "InvalidAlgorithmParameterException: " + e.message)
    } catch (e: IllegalBlockSizeException) {
        logError(tag, "IllegalBlockSizeException: " + e.message)
    } catch (e: BadPaddingException) {
        logError(tag, "BadPaddingException: " + e.message)
    } catch (e: NullPointerException) {
        logError(tag, "NullPointerException: " + e.message)
    }
    return ByteArray(0)
}

/**
 * Walks down the ContextWrapper chain through baseContext and returns the first Application found.
 * The loop stops once a context is not a wrapper, and then the method throws.
 */
fun Context.findApplication(): Application {
    if (this is Application) {
        return this
    }
    var context: Context? = this
    while (context is ContextWrapper) {
        context = context.baseContext
        if (context is Application) {
            return context
        }
    }
    throw IllegalStateException("Could not find an Application in the given context: " + this)
}

/**
 * Flag 0 requests an unconditional hide. A failed cast or a service error is a RuntimeException
 * and is swallowed.
 */
fun View.hideKeyboard() {
    try {
        val inputMethodManager = context.getSystemService("input_method") as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    } catch (e: RuntimeException) {
        // The keyboard could not be hidden; nothing else to do.
    }
}

/**
 * A detached fragment has no activity, so the cast of null throws and is absorbed by the catch.
 * Focus is cleared before hiding with flag 2 (HIDE_NOT_ALWAYS).
 */
fun DialogFragment.hideDialogKeyboard() {
    try {
        val inputMethodManager = activity?.getSystemService("input_method") as InputMethodManager
        val currentFocus = dialog?.currentFocus
        if (currentFocus != null) {
            currentFocus.clearFocus()
            inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 2)
        }
    } catch (e: Exception) {
        // The keyboard could not be hidden; nothing else to do.
    }
}

/**
 * Same as hideDialogKeyboard, but takes the focused view from the host activity instead of the
 * dialog.
 */
fun Fragment.hideFragmentKeyboard() {
    try {
        val inputMethodManager = activity?.getSystemService("input_method") as InputMethodManager
        val currentFocus = activity?.currentFocus
        if (currentFocus != null) {
            currentFocus.clearFocus()
            inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 2)
        }
    } catch (e: Exception) {
        // The keyboard could not be hidden; nothing else to do.
    }
}

/**
 * The receiver must be non-null, or !! throws NullPointerException. The parent is passed so the
 * binding can read its layout params.
 */
fun <VB : ViewBinding> ViewGroup?.inflateBinding(bindingInflater: (LayoutInflater, ViewGroup) -> VB): VB {
    val inflater = LayoutInflater.from(this!!.context)
    return bindingInflater(inflater, this)
}

fun <VB : ViewBinding> ViewGroup?.inflateBindingAttached(bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB): VB {
    val inflater = LayoutInflater.from(this!!.context)
    // true asks the binding inflater to attach the new view to this parent at once.
    return bindingInflater(inflater, this, true)
}

fun <VB : ViewBinding> ViewGroup?.inflateBindingDetached(bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB): VB {
    val inflater = LayoutInflater.from(this!!.context)
    // false inflates against the parent's layout params but leaves attaching to the caller, for
    // example a RecyclerView adapter.
    return bindingInflater(inflater, this, false)
}

fun ImageView.loadImage(
    imageUrl: String,
    cornerRadius: Int? = 0,
    actionRunner: ActionRunner? = null,
    onError: ((Throwable) -> Unit)? = null
) {
    // An empty URL skips Glide and reports an IllegalArgumentException through onError; with no
    // onError it does nothing.
    if (imageUrl.length == 0) {
        onError?.invoke(IllegalArgumentException("imageUrl is an empty string"))
    } else {
        var request = Glide.with(context).load(imageUrl).addListener(ImageLoadListener(1, onError, actionRunner))
        // A null or zero radius skips the corner transform; any other value is treated as dp and
        // converted to pixels first.
        if (cornerRadius != null && cornerRadius != 0) {
            request = request.transform(x_2(DimensionUtils.dpToPx(cornerRadius)))
        }
        request.into(this)
    }
}

/**
 * Returns defaultValue only when the receiver is null.
 */
fun Boolean?.orDefault(defaultValue: Boolean): Boolean {
    return this ?: defaultValue
}

fun InputStream.readIntArray(): rl.a_2 {
    val dataInputStream = DataInputStream(this)
    // The first int is the count of the ints that follow.
    val values = (1..dataInputStream.readInt()).map { dataInputStream.readInt() }.toIntArray()
    return rl.a_2(*values)
}

fun RecyclerView.runLayoutAnimation(context: Context) {
    // Only assigns the layout animation controller; the animation plays on a later layout pass of
    // the children.
    layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
}

fun View.setBottomMargin(margin: Int?) {
    // layoutParams must be MarginLayoutParams, or the cast throws ClassCastException. A null
    // margin throws at !!. Reassigning layoutParams makes the view request a new layout.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.bottomMargin = margin!!
    layoutParams = params
}

fun View.setPaddings(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    // Each null side keeps its current padding, so setPaddings(top = 8) changes only the top.
    setPadding(left ?: paddingLeft, top ?: paddingTop, right ?: paddingRight, bottom ?: paddingBottom)
}

fun Long.insetOffset(inset: Float): Long {
    // Each of the two values read from the receiver is reduced by inset and floored at zero before
    // packFloats recombines them. For example, 10 and 3 with inset 4 become 6 and 0.
    return CategoryUtils.packFloats(max(0.0f, e0.a_2.b(this) - inset), max(0.0f, e0.a_2.c(this) - inset))
}

fun Uri.splitPathSegments(): List<String> {
    return try {
        toString().split("//")[1].split('/').filter { it.length > 0 }
    } catch (e: Exception) {
        listOf("")
    }
}

/**
 * Only a visible list animates: a 100 ms fade from transparent to opaque, after a 20 ms delay.
 */
fun RecyclerView.fadeIn() {
    if (visibility == View.VISIBLE) {
        val animation: Animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = 100L
        animation.startOffset = 20L
        startAnimation(animation)
    }
}
