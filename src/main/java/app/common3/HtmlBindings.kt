package app.common3

import android.text.Html
import android.widget.TextView

/** The HTML text binding adapter, moved from ViewBindings.kt (a grab-bag that can't compile). */
object HtmlBindings {
    @JvmStatic
    fun setHtmlText(textView: TextView, text: String?) {
        if (text == null) {
            return
        }
        // Flag value 63 is FROM_HTML_MODE_COMPACT. This two-argument overload needs API 24 or
        // higher.
        textView.setText(Html.fromHtml(text, 63))
    }
}
