/*
 * Turns a fetched payment option detail into checkout state updates for one half of the state at a
 * time. Kind 0 rebuilds the data state's analytics model and gift payment info. Any other kind
 * refreshes the view state's card, summary, submission and payment info sections. All values are
 * read from owner.paymentOptionDetail and written into copies, so the incoming state object is not
 * modified.
 */
package actions

import app.common3.CommonUtils2
import app.compose.lambdas.PaymentSummaryViewState
import ui.submission.SubmissionViewState
import checkout.payment.state.CheckoutMainDataState
import checkout.payment.state.CheckoutMainViewState
import checkout.payment.state.PaymentAnalyticsModel
import functions.Callback

class FilterDetailAdapter(val owner: InitFetchPaymentOptionDetailAction, val kind: Int) : Callback {
    override fun invoke(data: Any): Any {
        return when (kind) {
            0 -> {
                // The cast throws ClassCastException if kind 0 is given anything but a
                // CheckoutMainDataState; the view-state cast below works the same way.
                data as CheckoutMainDataState
                data.copy(
                    paymentAnalyticsModel = owner.paymentOptionDetail.let {
                        PaymentAnalyticsModel(it.analyticsParameterResponse, null, it.totalPrice)
                    },
                    giftPaymentTypeInfo = owner.paymentOptionDetail.giftPaymentTypeInfo
                )
            }
            else -> {
                data as CheckoutMainViewState

                val paymentOptionDetail = owner.paymentOptionDetail

                // Built fresh rather than copied from data, so only the summary list is taken over
                // here; the same holds for the submission state.
                val paymentSummaryViewState = PaymentSummaryViewState(
                    paymentSummaryList = paymentOptionDetail.paymentSummary.summaryList
                )

                val submissionViewState = SubmissionViewState(
                    totalPrice = paymentOptionDetail.totalPrice
                )

                val isMasterPasLinkVisible =
                    CommonUtils2.unboxOrFalse(paymentOptionDetail.paymentOptions.firstOrNull()?.only3d)

                val cardInformationViewState = data.cardInformationViewState.copy(
                    isMasterPassLinkComponentVisible = isMasterPasLinkVisible,
                    cardPaymentOptions = paymentOptionDetail.cardPaymentOptions
                )

                data.copy(
                    cardInformationViewState = cardInformationViewState,
                    paymentSummaryViewState = paymentSummaryViewState,
                    submissionViewState = submissionViewState,
                    paymentInfosViewState = data.paymentInfosViewState.copy(
                        infoList = paymentOptionDetail.paymentOptionInfoList
                    )
                )
            }
        }

    }
}
