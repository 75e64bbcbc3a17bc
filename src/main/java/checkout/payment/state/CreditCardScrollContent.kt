/*
 * Restart callback that re-runs CreditCardContent with its stored fields, reading the composer
 * from the first argument. Unlike CreditCardScreenContent, both integer masks pass through
 * updateChangedFlags here, and only changed has 1 ORed in first.
 */
package checkout.payment.state

import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardActions
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardContent
import composeruntime.ComposeUtils
import composeui.ComposeModifier

class CreditCardScrollContent(
    val modifier: ComposeModifier,
    val scrollState: androidx.compose.foundation.u_2,
    val viewState: CheckoutMainViewState,
    val scrollHandler: androidx.compose.foundation.relocation.b_2,
    val bringIntoViewRequester: androidx.compose.foundation.relocation.b_2,
    val bringIntoViewRequester1: androidx.compose.foundation.relocation.b_2,
    val onRetry: () -> Unit,
    val cardSection: CreditCardRoute,
    val inputHandler: CreditCardInputHandler,
    val paymentSection: CreditCardRoute,
    val summarySection: CreditCardRoute,
    val footerHandler: CreditCardInputHandler,
    val keyboardController: CreditCardActions,
    val onSubmit: () -> Unit,
    val focusRequester: CreditCardActions,
    val changed: Int,
    val flags: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as androidx.compose.runtime.d_2
        p2 as Int
        // For example, changed 0 goes in as 1 and 6 as 7, whereas flags 6 goes in as 6.
        val updatedChanged = ComposeUtils.updateChangedFlags(changed or 1)
        val updatedFlags = ComposeUtils.updateChangedFlags(flags)
        // The argument order must match CreditCardContent's parameters; scrollHandler fills the
        // slot that CreditCardPaddedContent fills with bringIntoViewRequester.
        CreditCardContent(modifier, scrollState, viewState, scrollHandler, bringIntoViewRequester, bringIntoViewRequester1, onRetry, cardSection, inputHandler, paymentSection, summarySection, footerHandler, keyboardController, onSubmit, focusRequester, composer, updatedChanged, updatedFlags)
    }
}
