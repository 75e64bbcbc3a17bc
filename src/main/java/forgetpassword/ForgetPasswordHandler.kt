/*
 * Reacts to forget password screen events: toggling the progress overlay, leaving the screen with
 * a login result, showing messages or errors, swapping the form for the confirmation card, and
 * starting the resend countdown. The countdown length comes from two stored preferences, the time
 * of the last request and a wait length, so the timer covers only what remains of that wait.
 */
package forgetpassword

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.checkout.state.ErrorData
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ViewState
import app.common3.FragmentResultHelper
import app.databinding.ForgetPasswordBinding
import app.forms.hideKeyboard
import com.velvevex.authentication.ui.forgetpassword.ForgetPasswordFragment
import com.velvevex.repository.model.entities.BaseResponseMessage
import time.TimeUtils

// Shared callback for the forget password screen; kind selects which reaction runs.
class ForgetPasswordHandler(
    val fragment: ForgetPasswordFragment,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Every kind returns Unit. value is cast to the type its kind expects, so an argument of another
     * type throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val viewState = value as ViewState
                // Only loading and idle change the overlay; any other state leaves its visibility
                // as it was.
                when (viewState) {
                    is LoadingState -> {
                        (fragment.getBinding() as ForgetPasswordBinding).progressViewBinding.root.visibility = View.VISIBLE
                    }
                    is IdleState -> {
                        (fragment.getBinding() as ForgetPasswordBinding).progressViewBinding.root.visibility = View.GONE
                    }
                    else -> {}
                }
            }
            1 -> {
                // The screen is popped first, then true is sent under "key" as the fragment result
                // for the login key.
                fragment.findNavController().popBackStack()
                val result = true
                FragmentResultHelper.sendFragmentResult(
                    bundleOf("key" to result),
                    fragment,
                    "forget_password_fragment_user_is_login_key"
                )
            }
            2 -> {
                fragment.showResponseMessage(value as BaseResponseMessage)
            }
            3 -> {
                hideKeyboard(fragment)
                val binding = fragment.getBinding() as ForgetPasswordBinding
                binding.container.visibility = View.GONE
                binding.cardView.visibility = View.VISIBLE
            }
            4 -> {
                fragment.handleError(value as ErrorData)
            }
            else -> {
                fragment.setResendButtonState(true)
                val lastTimestamp =
                    fragment.viewModel.preferenceStore.preferences.getLong(
                        "last_forgot_password_time",
                        0L
                    )
                val defaultValue =
                    fragment.viewModel.preferenceStore.preferences.getLong(
                        "default_time_value_for_forgot_password",
                        0L
                    )
                // Remaining time is last request plus wait minus now: last 1000000, wait 60000 and
                // now 1030000 give 30000 ms. When neither preference is stored both read 0, so
                // timeout is negative.
                val timeout = (lastTimestamp + defaultValue) - System.currentTimeMillis()
                val duration = TimeUtils.toCountdownDuration(timeout)
                // The timer is kept on the fragment, replacing any earlier reference, and started
                // at once.
                fragment.countDownTimer = ForgetPasswordCountDownTimer(fragment, duration)
                fragment.countDownTimer?.start()
            }
        }
        return Unit
    }

}
