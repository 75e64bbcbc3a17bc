/*
 * Holds a cart summary with items keyed by product id in insertion order, the totals and the cart
 * identifiers.
 */
package app.cart2

data class CartPreview(
    val quantitiesInCartByProductIds: LinkedHashMap<String, CartItem>,
    val totalPriceFormatted: String,
    val totalPrice: Double,
    val totalProductCount: Int,
    val cartId: String,
    val guid: String
)
