/*
 * Converts the web page's three arguments to and from a Bundle or a SavedStateHandle, always under
 * the keys "title", "url" and "toolbarTitle". The two readers throw IllegalArgumentException when
 * title or url is absent or null, checking title first, while an absent toolbarTitle becomes an
 * empty string.
 */
package app.core.ui.navigation.webview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the page: its title and the address to load (both required), and the toolbar's title.
 */
data class WebViewFragmentArgs(val title: String, val url: String, val toolbarTitle: String = "") : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", title)
        result.putString("url", url)
        // toolbarTitle is written even when empty, so toBundle followed by fromBundle gives back
        // an equal object.
        result.putString("toolbarTitle", toolbarTitle)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            val title = requireNotNull(bundle.getString("title")) { "Argument \"title\" is missing and does not have an android:defaultValue" }
            val url = requireNotNull(bundle.getString("url")) { "Argument \"url\" is missing and does not have an android:defaultValue" }
            // A missing or null toolbarTitle falls back to "", the same value as the constructor
            // default.
            return WebViewFragmentArgs(title, url, bundle.getString("toolbarTitle").orEmpty())
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewFragmentArgs {
            val title = requireNotNull(savedStateHandle.get<String>("title")) { "Argument \"title\" is missing and does not have an android:defaultValue" }
            val url = requireNotNull(savedStateHandle.get<String>("url")) { "Argument \"url\" is missing and does not have an android:defaultValue" }
            return WebViewFragmentArgs(title, url, savedStateHandle.get<String>("toolbarTitle").orEmpty())
        }
    }
}
