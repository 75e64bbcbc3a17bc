/*
 * Serves as an observer callback for ResetPasswordFragment, with mode choosing which value type it
 * expects and what it does with it. Mode 0 toggles the progress indicator and mode 2 forwards
 * errors to handleError. The remaining modes pass a message to handleSuccess, and then either open
 * a help link or leave the screen and open a link built from the message.
 */
package app.auth2

import android.view.View
import app.checkout.state.ErrorData
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ViewState
import app.ui.helpers3.UiHelpers
import com.velvevex.authentication.ui.resetpassword.ResetPasswordFragment
import com.velvevex.repository.model.entities.BaseResponseMessage

class ResetPasswordStateHandler(
    private val fragment: ResetPasswordFragment,
    // Chooses which of the fragment's observers this instance serves
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // The cast throws if the observed value is not a ViewState; states other than
                // loading and idle leave the indicator unchanged.
                val state = p1 as ViewState
                with(fragment) {
                    when (state) {
                        is LoadingState -> binding.loadingInclude.progress.visibility = View.VISIBLE
                        is IdleState -> binding.loadingInclude.progress.visibility = View.GONE
                        else -> Unit
                    }
                }
            }

            1 -> {
                val message = p1 as BaseResponseMessage?
                with(fragment) {
                    handleSuccess(message)
                    UiHelpers.openHelpLink(this)
                }
            }

            2 -> {
                val errorData = p1 as ErrorData
                with(fragment) {
                    handleError(errorData)
                }
            }

            3 -> {
                val message = p1 as BaseResponseMessage?
                with(fragment) {
                    handleSuccess(message)
                    // Leaves the screen first and then opens the link built from the message
                    // content; a null message or content throws only after handleSuccess has
                    // already run.
                    activity?.onBackPressed()
                    UiHelpers.openLinkWithParam(this, message?.content!!)
                }
            }

            else -> {
                val message = p1 as BaseResponseMessage?
                with(fragment) {
                    handleSuccess(message)
                    activity?.onBackPressed()
                    UiHelpers.openLinkWithParam(this, message?.content!!)
                }
            }
        }
    }
}
