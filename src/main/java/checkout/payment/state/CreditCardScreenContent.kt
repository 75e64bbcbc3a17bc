/*
 * Restart callback that re-runs CreditCardScreen with the arguments held in its fields, taking the
 * composer from the first argument. changed is ORed with 1 before updateChangedFlags, changed1
 * goes through updateChangedFlags as is, and flags is passed without adjustment. The second
 * argument is only cast to Int.
 */
package checkout.payment.state

import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardActions
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardScreen
import com.velvevex.common.v2.composestatelayout.StateLayoutHolder
import composeruntime.ComposeUtils
import composeui.ComposeModifier

class CreditCardScreenContent(
    val modifier: ComposeModifier,
    val contentState: StateLayoutHolder,
    val viewState: CheckoutMainViewState,
    val onNavigateBack: () -> Unit,
    val onSubmit: () -> Unit,
    val onInfoClick: () -> Unit,
    val onCardSelected: () -> Unit,
    val cardSection: CreditCardRoute,
    val inputHandler: CreditCardInputHandler,
    val paymentSection: CreditCardRoute,
    val summarySection: CreditCardRoute,
    val footerHandler: CreditCardInputHandler,
    val bottomHandler: CreditCardInputHandler,
    val focusRequester: CreditCardActions,
    val sheetHandler: CreditCardInputHandler,
    val onRetry: () -> Unit,
    val keyboardController: CreditCardActions,
    val changed: Int,
    val changed1: Int,
    val flags: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as androidx.compose.runtime.d_2
        p2 as Int
        // For example, changed 4 becomes 5 here, so the mask given to updateChangedFlags always
        // has its lowest bit set.
        val changedForScreen = ComposeUtils.updateChangedFlags(changed or 1)
        val changedForContent = ComposeUtils.updateChangedFlags(changed1)
        CreditCardScreen(modifier, contentState, viewState, onNavigateBack, onSubmit, onInfoClick, onCardSelected, cardSection, inputHandler, paymentSection, summarySection, footerHandler, bottomHandler, focusRequester, sheetHandler, onRetry, keyboardController, composer, changedForScreen, changedForContent, flags)
    }
}
