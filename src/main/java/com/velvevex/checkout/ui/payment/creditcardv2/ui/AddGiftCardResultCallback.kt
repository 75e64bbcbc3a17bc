/*
 * Handles the add-gift-card dialog's result by turning the returned summary list into a
 * PaymentSummary and pushing it through the view model. Installment options are removed first,
 * then the summary is reduced into the state container. The payment state is read only after that
 * update, and installments are recalculated from it. Finally the UI is asked to scroll to the
 * payment summary.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import com.velvevex.checkout.ui.payment.addgiftcard.AddVelvevexGiftCardBottomDialog
import com.velvevex.checkout.ui.payment.creditcardv2.domain.VelvevexGiftPaymentType
import com.velvevex.repository.model.entities.checkout.GiftCardOrChequeSummaryList
import app.ui.callbacks.ScrollToPaymentSummaryAction
import actions.RemoveInstallmentOptionsAction
import actions.UpdatePaymentSummaryAction
import kotlinx.coroutines.flow.update
import paymentstate.getPaymentState
import app.checkout3.PaymentSummary
import app.checkout3.PaymentSummaryItem

class AddGiftCardResultCallback(
    private val fragment: CreditCardFragment
) : AddVelvevexGiftCardBottomDialog.Callback() {
    override fun onResult(result: GiftCardOrChequeSummaryList?) {
        fragment.run {
            // A null result or list gives an empty item list. Each price is the amount and
            // currency joined with no space, so "50" and "TL" give "50TL". A missing part becomes
            // an empty string.
            val paymentSummary = PaymentSummary(
                summaryPriceList = result?.summaryList?.map { summary ->
                    PaymentSummaryItem(
                        gift = summary?.title.orEmpty(),
                        totalPrice = summary?.amount.orEmpty() + summary?.currency.orEmpty(),
                        eventType = VelvevexGiftPaymentType.fromEventType(summary?.eventType),
                        description = summary?.description,
                        quantity = summary?.quantity
                    )
                }.orEmpty(),
                totalPrice = result?.totalPrice,
            )
            viewModel.run {
                sendEvent(RemoveInstallmentOptionsAction)
                val updatePaymentSummary = UpdatePaymentSummaryAction(paymentSummary)
                // The reduce must run before getPaymentState below, so the installment
                // recalculation reads the state that already holds the new summary.
                stateContainer.state.update { updatePaymentSummary.reduce(it) }
                // When no payment state is present, recalculation is skipped, but the scroll event
                // is still sent.
                stateContainer.getPaymentState()
                    ?.let { paymentState ->
                        recalculateInstallments(paymentState)
                    }
                sendEvent(ScrollToPaymentSummaryAction)
            }
        }
    }
}
