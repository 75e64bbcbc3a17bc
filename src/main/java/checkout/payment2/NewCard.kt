/*
 * Holds the details typed in for a new card, plus its reward banner state, as a CardEntity.
 */
package checkout.payment2

import cards.CardEntity
import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.CheckoutPaymentCardType
import reward.BaseBannerState

/**
 * The base class gets empty strings as its first and fourth arguments.
 */
data class NewCard(
    override val cardNumber: String,
    override val cardName: String,
    override val cardType: String,
    val cardOwner: String,
    val cardExpiryMonth: String,
    val cardExpiryYear: String,
    val cardCvv: String,
    val isCardRewardable: Boolean,
    val bankShortName: String?,
    val rewardState: BaseBannerState
) : CardEntity(
    "",
    CheckoutPaymentCardType.NEW_CARD,
    cardNumber,
    ""
) {
    override fun getParams(): BaseBannerState {
        return rewardState
    }

    /**
     * Returning NewCard rather than CardEntity lets callers keep the concrete type without a cast.
     */
    override fun withParams(newRewardState: BaseBannerState): NewCard {
        return copy(rewardState = newRewardState)
    }
}
