/*
 * Groups helpers that sit on a companion object as JVM static methods: Compose screens for a
 * loading web view and for a panel of image tiles and colored labels, plus plain utilities. The
 * utilities build a SHA-256 code challenge, parse media type strings, check bitmap configs, check
 * text length limits and pick target dimensions. createCodeChallenge rejects input through
 * isValidCodeVerifier before hashing, and parseMediaTypeOrNull wraps parseMediaType. The only
 * shared mutable state is cachedState, which any caller may read or replace.
 */
package app.compose.util

import android.graphics.Bitmap
import android.os.Build
import android.util.Base64
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import border.borderStroke
import card.LabelCard
import check.OnCheckComplete
import coil.size.Scale
import com.bumptech.glide.e_2
import com.facebook.FacebookException
import com.google.crypto.tink.shaded.protobuf.i0_2
import com.velvevex.checkout.ui.payment.creditcardv2.ui.masterpass3d.components.MasterPass3DWebView
import dimension.Dimension
import app.compose.image2.ComposeImageUtil
import listener.ItemClickListener
import com.velvevex.repository.model.enums.MediaType
import pixel.PixelDimension
import app.compose.lambda.SelectionDialogState
import theme.LocalColorScheme
import java.security.MessageDigest
import java.util.Locale
import kotlin.text.Regex

/**
 * Subclasses supply the error and result callbacks; every other member lives on the companion and
 * needs no instance.
 */
abstract class UiHelpers {
    abstract fun onError(error: Throwable)
    abstract fun onResult(result: OnCheckComplete)

    companion object {

        @Composable
        @JvmStatic
        fun showWebView(
            onWebViewReady: (WebView) -> Unit,
            onBackPressed: () -> Unit,
        ) {
            // Starts true, so the screen opens in the loading state until the web view reports
            // progress as finished.
            var isProgressVisible by remember {
                mutableStateOf(true)
            }
            // Holds the created web view so the page-ready callback can hand it on later; stays
            // null until the web view composable calls back.
            var webView by remember {
                mutableStateOf<WebView?>(null)
            }
            Column(modifier = Modifier.fillMaxSize()) {
                // Back navigation is disabled while the page is still loading
                i0_2.d(
                    title = stringResource(2131952680),
                    onBackClick = if (isProgressVisible) null else onBackPressed,
                )
                Box {
                    // Wrapping these lambdas in remember keeps their identity stable across
                    // recompositions, so the web view composable is not handed new callbacks on
                    // every state change.
                    val onProgressChange: (Boolean) -> Unit = remember { { isProgressVisible = it } }
                    val onWebViewCreated: (WebView) -> Unit = remember { { webView = it } }
                    // Keyed on onWebViewReady so a new caller callback replaces the lambda. It
                    // reads webView when invoked, so if the page reports ready before the view was
                    // stored, nothing is passed on.
                    val onPageReady: () -> Unit = remember(onWebViewReady) { { webView?.let(onWebViewReady) } }

                    MasterPass3DWebView(onProgressChange, onWebViewCreated, onPageReady)
                    // While the progress flag is set, an extra composable is drawn on top of the
                    // web view inside the same Box.
                    if (isProgressVisible) {
                        e_2.d()
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun showItemList(
            state: SelectionDialogState,
            onClickItem: ItemClickListener,
            modifier: Modifier,
        ) {
            // The top column shows image tiles for indices 0, 1 and 2, and the bottom column shows
            // labels for the same indices; a missing or empty entry draws nothing, because the
            // helpers return early.
            Box(modifier = Modifier.fillMaxSize()) {
                Column(
                    modifier = Modifier.align(Alignment.TopStart).padding(start = 4.dp, top = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    for (index in 0..2) {
                        showItemText(state, index, onClickItem, null)
                    }
                }
                Column(
                    modifier = Modifier.align(Alignment.BottomStart).padding(start = 4.dp, bottom = 4.dp),
                ) {
                    for (index in 0..2) {
                        showItemColorBar(state, index, onClickItem, null)
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun showItemText(
            state: SelectionDialogState,
            index: Int,
            onClickItem: ItemClickListener,
            modifier: Modifier?,
        ) {
            // Returns before any layout when there is no image or its text is null or empty, so a
            // list with one image, for example, draws a single tile.
            val url = state.images?.getOrNull(index)?.text
            if (url.isNullOrEmpty()) return

            // The tap reports the state and this index, not the URL, so the listener looks the
            // item up itself.
            Box(modifier = Modifier.size(40.dp).clickable { onClickItem.onImageClick(state, index) }) {
                val imageUrl = state.images?.getOrNull(index)?.text ?: ""
                ComposeImageUtil.loadUrlImage(
                    modifier = Modifier.fillMaxSize(),
                    model = imageUrl,
                    contentScale = ContentScale.Crop,
                )
            }
        }

        @Composable
        @JvmStatic
        fun showItemColorBar(
            state: SelectionDialogState,
            index: Int,
            onClickItem: ItemClickListener,
            modifier: Modifier?,
        ) {
            val itemText =
                state.labels?.getOrNull(index)?.text
            // A null or empty label text draws nothing and adds no click target.
            if (itemText == null || itemText.isEmpty()) {
                return
            } else {
                val itemModifier = Modifier.padding(top = 6.dp).clickable { onClickItem.onLabelClick(state, index) }
                // The Int overload of RoundedCornerShape takes a percentage, so corners are
                // rounded at 4 percent of the card size.
                val shape = RoundedCornerShape(4)
                val dotColor = state.labels?.getOrNull(index)?.textColor
                // Falls back to the theme color when the item has no color or it cannot be parsed
                val dotColorValue = if (dotColor != null) {
                    try {
                        // parseColor throws IllegalArgumentException for strings it cannot read,
                        // such as an unknown color name; the catch below turns that into the theme
                        // color instead of a crash.
                        Color(android.graphics.Color.parseColor(dotColor))
                    } catch (e: Exception) {
                        LocalColorScheme.current.labelBackground
                    }
                } else {
                    LocalColorScheme.current.labelBackground
                }
                val borderWidth = 0.5.dp
                LabelCard(
                    modifier = itemModifier,
                    shape = shape,
                    backgroundColor = dotColorValue,
                    border = borderStroke(LocalColorScheme.current.outline, borderWidth),
                    elevation = 0,
                ) {
                    BasicText(text = state.labels?.getOrNull(index)?.text.orEmpty())
                }
            }
        }

        /**
         * Helper to create the code challenge from the code verifier
         *
         * @param codeVerifier the code verifier to create the code challenge from
         * @return the code challenge
         */
        @JvmStatic
        fun createCodeChallenge(codeVerifier: String): String {
            // Validation comes first, so a bad verifier fails with a FacebookException carrying a
            // fixed message, not with a digest error.
            if (!isValidCodeVerifier(codeVerifier)) {
                throw FacebookException("Invalid Code Verifier.")
            }
            return try {
                val bytes = codeVerifier.toByteArray(charset("US-ASCII"))
                val messageDigest = MessageDigest.getInstance("SHA-256")
                messageDigest.update(bytes, 0, bytes.size)
                // SHA-256 always yields 32 bytes, so the URL-safe Base64 text without padding or
                // line breaks is always 43 characters long.
                val digest = messageDigest.digest()
                Base64.encodeToString(
                    digest,
                    Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
                )
            } catch (e: Exception) {
                // Any failure while encoding or hashing is rethrown wrapped in a
                // FacebookException, so callers only need to catch that one type.
                throw FacebookException(e)
            }
        }

        /**
         * Returns the media type for this string.
         *
         * If the input string is not a valid media type, an [IllegalArgumentException] is thrown.
         */
        @JvmStatic
        fun parseMediaType(string: String): MediaType {

            val typeSubtype = MediaType.TYPE_SUBTYPE.matcher(string)
            // lookingAt only anchors at the start, so the remainder after the type and subtype is
            // left for the parameter loop.
            require(typeSubtype.lookingAt()) { "No subtype found for: \"$string\"" }
            val type = typeSubtype.group(1).lowercase(Locale.US)
            val subtype = typeSubtype.group(2).lowercase(Locale.US)

            val parameterNamesAndValues: MutableList<String> = ArrayList()
            val parameter = MediaType.PARAMETER.matcher(string)
            // s is the scan position; each pass moves it to the end of the parameter just matched,
            // until it reaches the end of the string.
            var s = typeSubtype.end()
            while (s < string.length) {
                parameter.region(s, string.length)
                require(parameter.lookingAt()) {
                    "Parameter is not formatted correctly: \"" +
                            string.substring(s) + "\" for: \"" + string + "\""
                }
                val name = parameter.group(1)
                // A match with no name group is skipped by moving past it, and nothing is added to
                // the list.
                if (name == null) {
                    s = parameter.end()
                    continue
                }
                var value = parameter.group(2)
                // Group 2 is used when present and group 3 otherwise; a value like 'utf-8' loses
                // its quotes, while '' (length 2) is kept as is.
                value = if (value == null) {
                    parameter.group(3)
                } else if (value.startsWith("'") && value.endsWith("'") && value.length > 2) {
                    // single-quoted string, strip it
                    value.substring(1, value.length - 1)
                } else {
                    value
                }
                // The list alternates name and value, so a string with two parameters yields an
                // array of four entries.
                parameterNamesAndValues.add(name)
                parameterNamesAndValues.add(value)
                s = parameter.end()
            }
            return MediaType(
                string,
                parameterNamesAndValues.toTypedArray(),
                type
            )
        }

        /**
         * Return true if the given [config] is a hardware bitmap config. Can be safely called with an API < [Build.VERSION_CODES.O]
         */
        @JvmStatic
        fun isHardwareConfig(config: Bitmap.Config?): Boolean {
            // The SDK check comes first and short-circuits, so Bitmap.Config.HARDWARE is never
            // read below API 26; a null config gives false.
            return Build.VERSION.SDK_INT >= 26 && config === Bitmap.Config.HARDWARE
        }

        /**
         * @param state    The holder of the max length and the current text.
         * @param newValue String to check the length after it has been edited.
         * @return true if the new value fits the max length or is shorter than the current text.
         */
        @JvmStatic
        fun isWithinMaxLength(state: LengthLimitedText, newValue: String): Boolean {
            val maxLength = state.maxLength()
            val currentLength: Int = state.value.text.length
            val newLength = newValue.length
            // Edits that shrink an already over-limit text are allowed: with maxLength 10 and
            // current length 15, a new value of 12 passes, while 16 fails.
            return (newLength <= maxLength
                    || newLength < currentLength)
        }

        /**
         * Helper to validate the code verifier for allowed characters
         */
        @JvmStatic
        fun isValidCodeVerifier(codeVerifier: String?): Boolean {
            return if (codeVerifier == null || codeVerifier.isEmpty()) {
                // Only lengths from 43 through 128 pass, and the regex then allows just letters,
                // digits, hyphen, dot, underscore and tilde.
                false
            } else if (codeVerifier.length < 43 || codeVerifier.length > 128){
                false
            } else {
                codeVerifier.matches(Regex("^[-._~A-Za-z0-9]+$"))
            }
        }

        // Walks up the view's parent chain when there is a connection but no hint text.
        @JvmStatic
        fun scanParentViews(connection: InputConnection?, editorInfo: EditorInfo, textView: TextView){
            if(connection != null && editorInfo.hintText == null){
                var parent: ViewParent? = textView.parent
                // The loop stops at the first parent that is not a View, including null, and keeps
                // no result.
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        /**
         * Returns the media type for this string, or null if this string is not a valid media type.
         *
         * @see .parseMediaType
         */
        @JvmStatic
        fun parseMediaTypeOrNull(string: String): MediaType? {
            // Only IllegalArgumentException from the require checks becomes null; any other
            // exception still reaches the caller.
            return try {
                parseMediaType(string)
            } catch (ignored: IllegalArgumentException) {
                null
            }
        }

        /**
         * Returns the pixel value of [size], or a bound chosen by [scale] when it has no pixel value.
         */
        @JvmStatic
        fun getTargetDimension(size: Dimension, scale: Scale): Int = when (size) {
            is PixelDimension -> size.px
            else -> when (scale) {
                // Without a pixel size, FILL gives the smallest Int and FIT the largest, so a
                // later comparison against a real size always picks the real size for FIT.
                Scale.FILL -> Int.MIN_VALUE
                Scale.FIT -> Int.MAX_VALUE
            }
        }

        // Lives on the companion, so one value is shared by all callers; it starts as null and
        // readers must handle that.
        @JvmField
        var cachedState: OnCheckComplete? = null
    }
}
