package promotions

import product.state.ProductPromotionItem

/**
 * The product page's promotion cards (ProductPromotionsView).
 */
data class InfoViewState(
    val items: List<ProductPromotionItem>
)
