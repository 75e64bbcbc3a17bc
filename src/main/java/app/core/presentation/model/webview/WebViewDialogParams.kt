package app.core.presentation.model.webview

/**
 * What the full-screen web dialog shows: the page at url, under title.
 */
data class WebViewDialogParams(val title: String, val url: String)
