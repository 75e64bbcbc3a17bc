/*
 * Wraps a saved card item as a CardEntity that carries a reward banner state. The banner state is
 * read through getParams and replaced through withParams.
 */
package checkout.payment2

import cards.CardEntity
import checkout.savedcards.SavedCardItem
import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.CheckoutPaymentCardType
import reward.BaseBannerState

data class CraftgateSavedCard(
    val selectedCard: SavedCardItem,
    val rewardState: BaseBannerState
) : CardEntity(
    selectedCard.bankName,
    CheckoutPaymentCardType.NEW_CARD,
    selectedCard.cardNumber,
    selectedCard.cardType
) {
    override fun getParams(): BaseBannerState {
        return rewardState
    }

    override fun withParams(newRewardState: BaseBannerState): CardEntity {
        // copy returns a new instance and leaves this one's reward state unchanged.
        return copy(rewardState = newRewardState)
    }
}
