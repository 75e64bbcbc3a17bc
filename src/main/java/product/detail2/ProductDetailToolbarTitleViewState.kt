/*
 * Carries an optional image URL, brand and product name as one immutable value.
 */
package product.detail2

data class ProductDetailToolbarTitleViewState(
    val imageUrl: String?,
    val brand: String?,
    val productName: String?
) {
}
