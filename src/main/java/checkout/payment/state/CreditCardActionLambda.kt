/*
 * Turns a dialog button press on the credit card screen into navigation and view model calls. The
 * branch is chosen by the actionId fixed at construction, and DialogConfigLambda in this package
 * creates instances with ids 3, 4 and 5.
 */
package checkout.payment.state

import com.velvevex.checkout.R
import com.velvevex.checkout.ui.payment.PaymentFragment
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardFragment
import masterpass.MasterPassCard
import navigation.ContextExtensionKt
import app.common3.CommonUtils2

// Dialog callbacks: each closes the dialog; 1 also reports the removed MasterPass card,
// 4 confirms the pending action and the last one reports an unsuccessful payment result.
class CreditCardActionLambda(
    val fragment: CreditCardFragment,
    val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            // Ids 0, 2, 3 and 5 behave the same way: each only pops the back stack.
            0 -> {
                ContextExtensionKt.navController(fragment).popBackStack()
            }
            1 -> {
                ContextExtensionKt.navController(fragment).popBackStack()
                val viewModel = fragment.getViewModel()
                // The card named in the message is whatever d_2.R returns for the current
                // MasterPass card list; if that is null, the masked number falls back to an empty
                // string.
                val masterPassCard = kotlin.collections.d_2.R(viewModel.stateContainer.currentState().cardState.masterPass.cards) as MasterPassCard?
                val successMessage = ConstsSuccessHandler(R.string.masterpass_card_removed, masterPassCard?.maskedCardNumber ?: "")
                viewModel.successMessageEvent.publish(successMessage)
            }
            2 -> {
                ContextExtensionKt.navController(fragment).popBackStack()
            }
            3 -> {
                ContextExtensionKt.navController(fragment).popBackStack()
            }
            4 -> {
                // The dialog is popped before onDialogConfirmed runs.
                ContextExtensionKt.navController(fragment).popBackStack()
                fragment.getViewModel().onDialogConfirmed()
            }
            5 -> {
                ContextExtensionKt.navController(fragment).popBackStack()
            }
            else -> {
                // Unlike the numbered ids, this branch leaves the back stack alone and reports a
                // failed result only when paymentTypeFragment is set; otherwise it does nothing.
                val payFragment: PaymentFragment? = fragment.paymentTypeFragment
                if (payFragment != null) {
                    CommonUtils2.notifyPaymentResult(payFragment, false, null)
                }
            }
        }
    }
}
