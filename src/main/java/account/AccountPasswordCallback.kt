/*
 * Routes one of three callbacks from the change-password screen according to the targetIndex fixed
 * at construction. Index 0 takes a BaseResponseMessage, shows it and navigates back. Index 1 hands
 * ErrorData to the fragment's error handler. Any other index reacts to a ViewState by toggling the
 * progress bar and submit button. Each branch casts its argument, so an argument of another type
 * throws ClassCastException.
 */
package account

import app.ui.binding.ChangePasswordBinding
import app.checkout.state.ErrorData
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ViewState
import callback.Callback
import com.velvevex.account.ui.personal.password.AccountPersonalChangePasswordFragment
import com.velvevex.repository.model.entities.BaseResponseMessage

class AccountPasswordCallback(
    private val fragment: AccountPersonalChangePasswordFragment,
    private val targetIndex: Int
) : Callback {

    override fun invoke(o: Any?): Any {
        when (targetIndex) {
            0 -> {
                val res = o as BaseResponseMessage
                this.fragment.showResponseMessage(res)
                // The safe call skips navigation when the fragment has no activity, for example
                // after it is detached.
                this.fragment.activity?.onBackPressed()
            }
            1 -> {
                val it = o as ErrorData
                this.fragment.handleError(it)
            }
            else -> {
                val viewState = o as ViewState
                // LoadingState shows the progress bar (0 is View.VISIBLE) and disables submit so a
                // second request cannot start. IdleState hides it (4 is View.INVISIBLE, which
                // keeps its layout space) and re-enables submit. Any other ViewState changes
                // nothing.
                if (viewState is LoadingState) {
                    val accountPersonalChangePasswordFragment = this.fragment
                    (accountPersonalChangePasswordFragment.getBinding() as ChangePasswordBinding).loadingLayout.progressBar.setVisibility(0)
                    (accountPersonalChangePasswordFragment.getBinding() as ChangePasswordBinding).submitButton.setEnabled(false)
                } else if (viewState is IdleState) {
                    val accountPersonalChangePasswordFragment2 = this.fragment
                    (accountPersonalChangePasswordFragment2.getBinding() as ChangePasswordBinding).loadingLayout.progressBar.setVisibility(4)
                    (accountPersonalChangePasswordFragment2.getBinding() as ChangePasswordBinding).submitButton.setEnabled(true)
                }
            }
        }
        return Unit
    }
}
