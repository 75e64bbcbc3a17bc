/*
 * Carries the product header info plus the brand, name and image for the page header.
 */
package app.pdp.productinfo2

import com.telvonia.v2.pdp.domain.model.ProductHeaderInfo

data class ProductInfoListPageViewState (
    val productHeaderInfo: ProductHeaderInfo,
    val brand: String?,
    val productName: String,
    val imageUrl: String?
)
