/*
 * Converts the dialog's two required arguments to and from a Bundle or a SavedStateHandle under
 * the keys "title" and "url". Both readers throw IllegalArgumentException with the given message
 * when either key is absent or null. Title is checked first, so a source missing both keys reports
 * title.
 */
package app.core.ui.navigation.webviewdialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the page: its title and the address to load. Both are required.
 */
data class WebViewDialogFragmentArgs(val title: String, val url: String) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", title)
        result.putString("url", url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewDialogFragmentArgs {
            bundle.classLoader = WebViewDialogFragmentArgs::class.java.classLoader
            val title = requireNotNull(bundle.getString("title")) { "Argument \"title\" is missing and does not have an android:defaultValue" }
            val url = requireNotNull(bundle.getString("url")) { "Argument \"url\" is missing and does not have an android:defaultValue" }
            // Any other keys in the bundle, such as "toolbarTitle", are ignored here.
            return WebViewDialogFragmentArgs(title, url)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewDialogFragmentArgs {
            val title = requireNotNull(savedStateHandle.get<String>("title")) { "Argument \"title\" is missing and does not have an android:defaultValue" }
            val url = requireNotNull(savedStateHandle.get<String>("url")) { "Argument \"url\" is missing and does not have an android:defaultValue" }
            return WebViewDialogFragmentArgs(title, url)
        }
    }
}
