/*
 * Holds what a product card shows, plus its category name and index.
 */
package zensario

import com.velvevex.common.v2.composedesign.core.price.domain.OzdPriceStyle
import app.home.widget.WidgetProductContent

data class ZensaRioProductCardViewState(
    val widgetProductContent: WidgetProductContent?,
    val imageUrl: String,
    val productName: String,
    val priceStyle: OzdPriceStyle?,
    val categoryName: String,
    val index: Int,
) {
    /**
     * Returns a copy that differs only in widgetProductContent, and null clears it.
     */
    fun withContent(content: WidgetProductContent?): ZensaRioProductCardViewState =
        copy(widgetProductContent = content)
}
