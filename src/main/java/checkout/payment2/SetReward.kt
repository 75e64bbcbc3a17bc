/*
 * A banner state that carries a checkout reward and always passes 7 as its second value.
 */
package checkout.payment2

import app.checkout.model.CheckoutReward
import reward.BaseBannerState

data class SetReward(override val checkoutReward: CheckoutReward) : BaseBannerState(checkoutReward, 7)
