/*
 * Holds the cart amount compared against the purchase and free-delivery thresholds, plus an info
 * message and a market flag.
 */
package app.order2

data class OrderRequirementViewState(
    val infoMessage: String,
    val currentCartAmount: Double,
    val minimumPurchaseAmount: Double,
    val freeDeliveryThreshold: Double,
    val isMarketSelected: Boolean,
) {

    fun isFreeDeliveryReached(): Boolean {
        return this.currentCartAmount >= this.freeDeliveryThreshold
    }
}
