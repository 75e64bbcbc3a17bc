/*
 * Reacts to edits in a MasterPass field, where kind picks card-number handling (0) or CVV handling
 * (any other value). Both paths first call sendPaymentDataCallback with the view state and both
 * delegates, then hand the field's text to the input handler.
 */
package app.checkout.newcard

import android.content.Context
import com.masterpass.attributes.MasterPassEditText
import com.masterpass.attributes.MasterPassEditTextListener
import checkout.payment.state.CreditCardInputHandler
import com.velvevex.checkout.ui.payment.creditcardv2.ui.cardinformation.newcard.sendPaymentDataCallback
import O.H_2

class CardNumberTextListener(
    private val listener: CreditCardInputHandler?,
    private val editText: MasterPassEditText,
    private val context: Context,
    private val viewState: NewCardInformationViewState,
    private val cardNumberDelegate: H_2,
    private val cvvDelegate: H_2,
    private val kind: Int
) : MasterPassEditTextListener {

    override fun onEditTextChanged() {
        when (kind) {
            0 -> {
                context.sendPaymentDataCallback(listener, viewState, cardNumberDelegate, cvvDelegate, null)
                // The validate() result is passed along with the number, so the handler gets the
                // field's validity together with its text.
                listener?.updateCardNumber(editText.editableText.toString(), editText.validate())
            }
            else -> {
                context.sendPaymentDataCallback(listener, viewState, cardNumberDelegate, cvvDelegate, null)
                listener?.updateCvv(editText.editableText.toString())
            }
        }
    }
}
