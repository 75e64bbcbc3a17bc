/*
 * Hands a clicked payment summary item to the listener: case 0 cancels the gift payment, and any
 * other case posts a description dialog event, using an empty string when the description is null.
 */
package app.compose.lambdas

import functions.Callback
import app.checkout3.PaymentSummaryItem
import checkout.payment.state.ShowPaymentSummaryItemDescriptionDialog
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardActions

class CardInfoCallback(val listener: CreditCardActions?, val caseIndex : Int):Callback {
    override fun invoke(p: Any?) {
        // Throws when p is null or is not a PaymentSummaryItem, before the listener is checked.
        val paymentSummaryItem = p as PaymentSummaryItem
        when (caseIndex) {
            0 -> listener?.cancelVelvevexGiftPayment(paymentSummaryItem)
            else -> listener?.let { listener ->
                listener.fragment.viewModel.eventChannel.l(ShowPaymentSummaryItemDescriptionDialog(paymentSummaryItem.description.orEmpty()))
            }
        }

    }

}
