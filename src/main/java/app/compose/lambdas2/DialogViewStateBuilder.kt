package app.compose.lambdas2

import functions.NoArgAction
import functions.Callback
import com.velvevex.common.v2.compose.dialogs.TextPosition
import com.velvevex.common.v2.compose.dialogs.WebViewContent

/**
 * Mutable starting values for dialog state: empty strings for title, text and searchHint, nulls
 * for optional parts, and both flags false.
 */
open class DialogViewStateBuilder {
    var title: String? = ""
    // CancelRefundMapper (a Callback, not in the build: the card payment's view states are missing) is what callers set.
    var `source`: Callback? = null
    var text: String = ""
    var urlContent: WebViewContent.UrlContent? = null
    var resultHolder: NoArgAction? = null
    var titleTextPosition: TextPosition? = null
    var showCloseButton: Boolean = false
    var contentTextPosition: TextPosition? = null
    var contentImage: Int? = null
    var searchHint: String? = ""
    var isListVisible: Boolean = false
}
