/*
 * Describes one cart item change by product id, quantity, pickup code and an add-only flag.
 */
package app.cart2

data class TempCartItemRequest(
    val productId: String,
    val quantity: Int,
    val storePickUpPosCode: String,
    val isOnlyAddItem: Boolean,
)
