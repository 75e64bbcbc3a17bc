/*
 * Copies a card-info response from owner.checkoutCardInfo into checkout state. Kind 0 sets the
 * analytics payment info on the data state. Any other kind patches the view state's card sections,
 * installment options and rewardable flags. Each branch casts data to the state type it expects
 * and returns a copy.
 */
package actions

import checkout.payment.state.CheckoutMainDataState
import checkout.payment.state.CheckoutMainViewState
import functions.Callback

class UpdateCardInfoCallback(
    val owner: UpdateCreditCardInformationPaymentInfoAction,
    val kind: Int
) : Callback {
    override fun invoke(data: Any): Any {
        return when (kind) {
            0 -> {
                data as CheckoutMainDataState
                // A null paymentAnalyticsModel stays null; analytics info is only written into a
                // model that already exists.
                data.copy(paymentAnalyticsModel = data.paymentAnalyticsModel?.copy(analyticsPaymentInfo = owner.checkoutCardInfo.analyticsPaymentInfo))
            }
            else -> {
                data as CheckoutMainViewState

                val cardInfoViewState = data.cardInformationViewState

                var newCardInformation = cardInfoViewState.newCardInformation

                // Each card section is patched only when its own check passes; otherwise it keeps
                // its previous values.
                if (cardInfoViewState.isNewCard()) {
                    newCardInformation = newCardInformation.copy(
                        cardType = owner.checkoutCardInfo.cardType,
                        cardTypeCode = owner.checkoutCardInfo.cardTypeCode,
                        bankImageUrl = owner.checkoutCardInfo.bankShortName
                    )
                }
                var masterPassCardInformation = cardInfoViewState.masterPassCardInformation
                if (cardInfoViewState.isMasterPassCard()) {
                    // Only a saved card that is already selected gets the new type; a null
                    // selectedSavedCard stays null.
                    masterPassCardInformation = masterPassCardInformation.copy(
                        selectedSavedCard = masterPassCardInformation.selectedSavedCard?.copy(
                            cardType = owner.checkoutCardInfo.cardType,
                            cardTypeCode = owner.checkoutCardInfo.cardTypeCode
                        )
                    )
                }

                // Installment options and the two rewardable flags are replaced whatever kind of
                // card is in use.
                val installmentOptionsViewState = data.installmentOptionsViewState.copy(
                    checkoutInstallmentOptions = owner.checkoutCardInfo.installmentOptions
                )

                val newCardInfoViewState = cardInfoViewState.copy(
                    newCardInformation = newCardInformation,
                    masterPassCardInformation = masterPassCardInformation,
                    isCraftgateRewardable = owner.checkoutCardInfo.isCraftgateRewardable,
                    isMasterPassRewardable = owner.checkoutCardInfo.isMasterPassRewardable
                )
                data.copy(
                    cardInformationViewState = newCardInfoViewState,
                    installmentOptionsViewState = installmentOptionsViewState
                )
            }
        }

    }
}
