/*
 * Holds reward points as text together with a currency; points default to "0".
 */
package app.checkout.model

data class CheckoutReward(
    val rewardPoint: String = "0",
    val currency: String = ""
)
