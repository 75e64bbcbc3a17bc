/*
 * Click action whose kind picks the view-model call: 0 runs onInfoClicked, any other value
 * onAgreementClicked; a null handler makes the click do nothing.
 */
package app.checkout.newcard

import android.view.View
import checkout.payment.state.CreditCardInputHandler

class ViewClickAction(
    private val listener: CreditCardInputHandler?,
    private val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> listener?.let { it.fragment.viewModel.onInfoClicked() }
            else -> listener?.let { it.fragment.viewModel.onAgreementClicked() }
        }
    }
}
