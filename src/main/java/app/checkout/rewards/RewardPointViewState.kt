/*
 * Wraps a single CheckoutReward as an immutable data-class state value.
 */
package app.checkout.rewards

import app.checkout.model.CheckoutReward

data class RewardPointViewState(
    val checkoutReward: CheckoutReward
)
