package app.ui.functions

import product.state.ProductBadge

/**
 * The product page's badge strip (ProductDetailBadgesView).
 */
data class VariantsViewState(
    val badges: List<ProductBadge>
)
