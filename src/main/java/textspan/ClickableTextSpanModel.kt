/*
 * Groups optional clickable text with colorRes and the ClickableLinkSpan that handles clicks on
 * it.
 */
package textspan

import app.checkout.ui.ClickableLinkSpan

data class ClickableTextSpanModel(
    val clickableText: String?,
    val colorRes: Int,
    val clickableSpan: ClickableLinkSpan
)
