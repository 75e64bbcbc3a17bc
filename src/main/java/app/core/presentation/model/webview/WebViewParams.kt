package app.core.presentation.model.webview

/**
 * What the in-app web page shows: the page at url, under title. The toolbar shows displayTitle,
 * which is the toolbarTitle given, else the title.
 */
data class WebViewParams(val title: String, val url: String, val toolbarTitle: String = "") {
    val displayTitle: String
        get() = toolbarTitle.ifEmpty { title }
}
