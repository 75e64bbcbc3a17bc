/*
 * Fills in a dialog's view state for the credit card fragment. dialogType decides which builder
 * type the argument is cast to and which texts and buttons are set. Type 0 sets up a one-button
 * message dialog, type 1 the saved-card deletion prompt, and any other type a message dialog whose
 * buttons are CreditCardActionLambda instances.
 */
package checkout.payment.state

import com.velvevex.checkout.R
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CardDeleteAction
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardFragment
import com.velvevex.common.v2.compose.dialogs.TextPosition
import app.compose.lambdas2.DialogFragmentState
import app.compose.lambdas2.DialogViewStateBuilder

class DialogConfigLambda(
    val dialogType: Int,
    val fragment: CreditCardFragment,
    val content: String,
) : (Any?) -> Unit {
    /**
     * Defaults to type 1, so content is handed to CardDeleteAction rather than shown as text.
     */
    constructor(fragment: CreditCardFragment, content: String) : this(1, fragment, content)

    override fun invoke(dialogState: Any?) {
        when (dialogType) {
            0 -> {
                // Passing a DialogFragmentState to type 0, or a builder to the other types, fails
                // the cast.
                val builder = dialogState as DialogViewStateBuilder
                builder.message = content
                builder.messageEnabled = true
                builder.cancelable = false
                builder.buttonText = fragment.getString(R.string.continue_btn)
            }
            1 -> {
                val dialogViewState = dialogState as DialogFragmentState
                // Both two-button dialogs set cancelable to false; their cancel buttons use ids 5
                // and 3, which only pop the back stack.
                dialogViewState.cancelable = false
                dialogViewState.title(fragment.getString(R.string.delete_saved_card))
                dialogViewState.messagePosition = TextPosition.CENTER
                dialogViewState.negativeText(fragment.getString(R.string.cancel))
                dialogViewState.positiveText(fragment.getString(R.string.yes_delete))
                dialogViewState.onNegativeClick = CreditCardActionLambda(fragment, 5)
                dialogViewState.onPositiveClick = CardDeleteAction(1, fragment, content)
            }
            else -> {
                val dialogViewState = dialogState as DialogFragmentState
                dialogViewState.cancelable = false
                dialogViewState.message = content
                dialogViewState.messagePosition = TextPosition.CENTER
                dialogViewState.messageEnabled = true
                dialogViewState.negativeText(fragment.getString(R.string.cancel))
                dialogViewState.positiveText(fragment.getString(R.string.yes_delete))
                dialogViewState.onNegativeClick = CreditCardActionLambda(fragment, 3)
                // Id 4 pops the dialog and then calls onDialogConfirmed on the fragment's view
                // model.
                dialogViewState.onPositiveClick = CreditCardActionLambda(fragment, 4)
            }
        }
    }
}
