/*
 * Immutable holder of nullable price, promotion price text and stock flag.
 */
package product.detail

import com.velvevex.repository.model.entities.PriceEntity

data class ProductDetailBottomBoxViewState(
    val priceEntity: PriceEntity?,
    val promotionPriceText: String?,
    val isInStock: Boolean?
)
