/*
 * Holds a product's price and its optional promotion text, which counts as present only when
 * non-empty.
 */
package app.ui.price

import com.velvevex.repository.model.entities.PriceEntity

data class ProductPriceViewState(
    val priceEntity: PriceEntity?,
    val promotionPriceText: String?
) {

    val hasPromotionPriceText : Boolean
        get () {
            return !promotionPriceText.isNullOrEmpty()
        }
}
