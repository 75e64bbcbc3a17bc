/*
 * Fills dialog state for the credit card screen, with the branch chosen by the targetIndex given
 * at construction. Index 0 builds a non-cancelable card-delete warning. Index 1 fills a success
 * dialog for a delivery address update. Index 2 builds a yes/no confirmation whose positive action
 * resets MasterPass links. Any other index shows an error toast with the given string. The
 * argument must match the branch's expected type, otherwise the cast throws ClassCastException.
 */
package checkout.payment.state

import app.compose.lambdas2.DialogFragmentState
import app.compose.lambdas2.DialogViewStateBuilder
import callback.Callback
import com.velvevex.checkout.R
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardFragment
import com.velvevex.checkout.ui.payment.creditcardv2.ui.ResetMasterPassLinksAction
import com.velvevex.common.v2.compose.dialogs.TextPosition

class CreditCardConfirmationHandler(
    private val fragment: CreditCardFragment,
    private val targetIndex: Int
) : Callback {

    override fun invoke(o: Any?): Any {
        when (targetIndex) {
            0 -> {
                val state = o as DialogFragmentState
                val fragment = this.fragment
                state.cancelable = false
                state.setText(fragment.getString(R.string.checkout_warning_card_delete))
                state.textPosition = TextPosition.CENTER
                state.showContent = true
                state.searchHint = fragment.getString(R.string.social_event_cancel)
                // The result is routed back through CreditCardActionLambda with index 0 on the
                // same fragment.
                state.resultHolder = CreditCardActionLambda(fragment, 0)
            }

            1 -> {
                val builder = o as DialogViewStateBuilder
                val fragment = this.fragment
                builder.title = fragment.getString(R.string.oh_credit_card_delivery_address_update_success_title)
                builder.setText(fragment.getString(R.string.oh_credit_card_delivery_address_update_success_text))
                builder.showCloseButton = false
                builder.searchHint = fragment.getString(R.string.dialog_ok)
            }

            2 -> {
                val state = o as DialogFragmentState
                val fragment = this.fragment
                state.cancelable = false
                state.iconResId = R.drawable.ic_question_colored
                // The logout title string goes in as the dialog text, not through setTitle.
                state.setText(fragment.getString(R.string.checkout_logout_title))
                state.textPosition = TextPosition.CENTER
                state.showContent = true
                // Here setMessage receives the "no" string and setTitle the "yes" string. They
                // pair with negativeAction and positiveAction below.
                state.setMessage(fragment.getString(R.string.dialog_no))
                state.setTitle(fragment.getString(R.string.dialog_yes))
                state.negativeAction = CreditCardActionLambda(fragment, 1)
                state.positiveAction = ResetMasterPassLinksAction(fragment)
            }

            else -> {
                val str = o as String
                // Any index other than 0 to 2 treats the argument as the error text.
                with(this.fragment) {
                    showErrorToast(str)
                }
            }
        }
        return Unit
    }
}
