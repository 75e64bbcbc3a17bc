/*
 * Turns values from the gift-message dialog's observers into changes on the fragment, with kind
 * choosing one of four branches. Kind 0 shows a copied toast only when the flag is true. Kind 1
 * shows the response and closes the dialog. Kind 2 shows the error and brings the form back. Any
 * other kind switches between the form and the progress bar according to the view state.
 */
package app.cart.gift

import android.view.View
import app.checkout.state.ErrorData
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ViewState
import com.velvevex.cart.R
import com.velvevex.cart.ui.gift.GiftMessageDialogFragment
import com.velvevex.repository.model.entities.BaseResponseMessage

/**
 * One callback type serves several observers. kind decides how value is cast, so each kind must get a
 * value of the matching type or the cast throws.
 */
internal class GiftMessageActions(
    private val fragment: GiftMessageDialogFragment,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> if (value as Boolean) fragment.showShortToast(fragment.getString(R.string.email_copied))
            1 -> {
                fragment.showResponseMessage(value as BaseResponseMessage)
                fragment.dismiss()
            }
            2 -> {
                fragment.handleError(value as ErrorData)
                fragment.binding.formLayout.visibility = View.VISIBLE
                fragment.binding.progressBar.visibility = View.GONE
            }
            else -> when (value as ViewState) {
                is LoadingState -> {
                    fragment.binding.formLayout.visibility = View.GONE
                    fragment.binding.progressBar.visibility = View.VISIBLE
                }
                is IdleState -> {
                    fragment.binding.formLayout.visibility = View.VISIBLE
                    fragment.binding.progressBar.visibility = View.GONE
                    // Only the idle state asks the listener to reload the cart, and a null
                    // listener skips the reload.
                    fragment.listener?.let { it.reloadCart() }
                }
                else -> Unit
            }
        }
    }
}
