/*
 * Immutable aggregate of the checkout sub-view states, one property per section, combined with a
 * visibility flag for the gift card.
 */
package checkout.payment.state

import app.checkout.state.LoadingStateAlt
import app.checkout3.CheckoutInstallmentOptions
import app.compose.lambdas.PaymentSummaryViewState
import app.installment.InstallmentOptionsViewState
import app.payment5.PaymentOptionInfoListViewState
import cardinformation.CardInformationViewState
import checkout.payment.cardsummary.CardSummaryViewState
import ui.submission.SubmissionViewState

/**
 * Every property has a default, so an empty constructor gives the starting state: status at
 * LoadingStateAlt.initial, payment infos empty, both agreement flags false, gift card hidden; use
 * copy to change one section.
 */
data class CheckoutMainViewState(
    val statusViewState: PaymentStatusViewState = PaymentStatusViewState(LoadingStateAlt.initial),
    val cardInformationViewState: CardInformationViewState = CardInformationViewState(),
    val installmentOptionsViewState: InstallmentOptionsViewState = InstallmentOptionsViewState(CheckoutInstallmentOptions()),
    val paymentSummaryViewState: PaymentSummaryViewState = PaymentSummaryViewState(),
    val paymentInfosViewState: PaymentOptionInfoListViewState = PaymentOptionInfoListViewState(emptyList()),
    val agreementViewState: CardSummaryViewState = CardSummaryViewState(false, false),
    val submissionViewState: SubmissionViewState = SubmissionViewState(),
    val isVelvevexGiftCardVisible : Boolean = false
)
