/*
 * Identifies one product unavailable for express by its id, image URL and name.
 */
package checkout.delivery.timeslot

data class ExpressUnavailableProduct(
    val productId: String,
    val imageUrl: String,
    val productName: String
) {
    override fun toString(): String =
        "CheckoutExpressUnavailableProduct(productId=$productId, imageUrl=$imageUrl, productName=$productName)"
}
