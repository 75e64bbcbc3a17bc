/*
 * Pairs a product image URL with its name, compared by value.
 */
package app.unavailable

data class ExpressUnavailableProduct(
    val imageUrl: String,
    val productName: String
)
