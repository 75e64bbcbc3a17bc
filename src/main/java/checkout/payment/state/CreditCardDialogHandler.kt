/*
 * Builds dialog content for card screens from a stored string resource, a card string and a branch
 * index. Branches 0 and 1 cast the fragment to CreditCardFragment and the else branch to
 * SavedCreditCardsFragment. Passing the wrong fragment for the chosen index therefore throws
 * ClassCastException. Branch 0 fills a web-view dialog builder. Branches 1 and else fill the same
 * non-cancelable yes/no delete confirmation, each wired to its own screen's actions.
 */
package checkout.payment.state

import app.brivarel.CancelRefundMapper
import app.compose.lambdas2.DialogFragmentState
import app.compose.lambdas2.DialogViewStateBuilder
import callback.Callback
import com.velvevex.checkout.R
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CardDeleteAction
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardFragment
import com.velvevex.common.v2.base.OHBaseComposeFragment
import com.velvevex.common.v2.compose.dialogs.TextPosition
import com.velvevex.common.v2.compose.dialogs.WebViewContent
import com.telvonia.v2.savedcards.ui.list.DeleteMasterPassCardAction
import com.telvonia.v2.savedcards.ui.list.SavedCreditCardsFragment
import savedcards.view.SavedCreditCardsClickAction

class CreditCardDialogHandler(
    private val fragment: OHBaseComposeFragment,
    private val titleStringRes: Int,
    private val cardAccountNumber: String,
    private val targetIndex: Int
) : Callback {

    override fun invoke(o: Any?): Any {
        when (targetIndex) {
            0 -> {
                val builder = o as DialogViewStateBuilder
                val fragment = this.fragment as CreditCardFragment
                val str = this.cardAccountNumber
                builder.title = fragment.getString(this.titleStringRes)
                builder.titleTextPosition = TextPosition.CENTER
                // In this branch cardAccountNumber is used as the page URL. Callers choosing index
                // 0 must therefore pass a URL in that field.
                builder.urlContent = WebViewContent.UrlContent(str)
                builder.showCloseButton = true
                builder.source = CancelRefundMapper(22)
            }

            1 -> {
                val state = o as DialogFragmentState
                val fragment = this.fragment as CreditCardFragment
                val str = this.cardAccountNumber
                state.cancelable = false
                state.iconResId = R.drawable.ic_question_colored
                // titleStringRes must be a format string, and the card string is inserted into it.
                // For example, a resource "Delete %s?" with "**** 1234" yields "Delete ****
                // 1234?". String.format uses the default locale.
                state.description = String.format(fragment.getString(this.titleStringRes), str)
                state.textPosition = TextPosition.CENTER
                // As elsewhere, "no" goes to setMessage and "yes" to setTitle, matching the
                // negative and positive actions below.
                state.setMessage(fragment.getString(R.string.dialog_no))
                state.setTitle(fragment.getString(R.string.dialog_yes))
                val hookIndex = 2

                state.negativeAction = CreditCardActionLambda(fragment, hookIndex)
                // The delete action receives the same card string that was shown in the
                // description.
                state.positiveAction = CardDeleteAction(0, fragment, str)
            }

            else -> {
                val state = o as DialogFragmentState
                val fragment = this.fragment as SavedCreditCardsFragment
                val str = this.cardAccountNumber
                state.cancelable = false
                state.iconResId = R.drawable.ic_question_colored
                state.description = String.format(fragment.getString(this.titleStringRes), str)
                state.textPosition = TextPosition.CENTER
                state.setMessage(fragment.getString(R.string.dialog_no))
                state.setTitle(fragment.getString(R.string.dialog_yes))
                // The saved-cards screen uses its own click action for "no" and a MasterPass
                // delete for "yes", again keyed by the card string.
                state.negativeAction = SavedCreditCardsClickAction(fragment, 1)
                state.positiveAction = DeleteMasterPassCardAction(fragment, str)
            }
        }
        return Unit
    }
}
