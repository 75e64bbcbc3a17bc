/*
 * Carries a product's main info as the detail screen's view state.
 */
package app.productdetail2

import product.state.ProductMainInfo

data class ProductDetailMainInfoViewState(
    val productMainInfo: ProductMainInfo
)
