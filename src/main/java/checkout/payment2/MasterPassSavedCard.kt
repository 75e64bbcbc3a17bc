/*
 * Adapts a MasterPass card item into a CardEntity that carries a reward banner state, which can be
 * swapped.
 */
package checkout.payment2

import cards.CardEntity
import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.CheckoutPaymentCardType
import payment.masterpass.MasterPassCardItem
import reward.BaseBannerState

/**
 * orEmpty turns a null name, masked PAN or type code into an empty string, so the base class never
 * receives null.
 */
data class MasterPassSavedCard(
    val selectedCard: MasterPassCardItem,
    val rewardState: BaseBannerState
) : CardEntity(
    selectedCard.name.orEmpty(),
    CheckoutPaymentCardType.NEW_CARD,
    selectedCard.maskedPan.orEmpty(),
    selectedCard.cardTypeCode.orEmpty()
) {
    override fun getParams(): BaseBannerState {
        return rewardState
    }

    override fun withParams(newRewardState: BaseBannerState): CardEntity {
        return copy(rewardState = newRewardState)
    }
}
