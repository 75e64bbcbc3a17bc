/*
 * Reacts to values pushed to the phone verification dialog, and kind chooses the handling: 0 shows
 * or hides the progress overlay, 1 handles an error, 2 shows a response message, and 3 handles a
 * successful send or validation. Any other kind disables submit and closes the dialog. Each cast
 * assumes that an instance only receives the type its kind expects, and any other value throws
 * ClassCastException.
 */
package phoneverification

import android.view.View
import app.checkout.state.ErrorData
import app.checkout.state.LoadingState
import app.checkout.state.ViewState
import com.velvevex.common.dialog.phoneverification.PhoneVerificationBottomDialogFragment
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.checkout.SendOtpEntity
import com.velvevex.repository.model.entities.checkout.ValidateOtpEntity

// One observer of the dialog, selected by kind.
class PhoneVerificationHandler(
    private val fragment: PhoneVerificationBottomDialogFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when(kind) {
            0 -> {
                val viewState = (value as ViewState)
                // Only LoadingState shows the overlay, and every other view state hides it.
                if (viewState is LoadingState) {
                    fragment.binding.progressInclude.root.visibility = View.VISIBLE
                } else {
                    fragment.binding.progressInclude.root.visibility = View.GONE
                }
            }
            1 -> {
                fragment.handleError(value as ErrorData)
                fragment.binding.setVerified(true)
                fragment.viewModel.isRequestSuccessful.value = false
                // Cancelling and clearing the timer means the next successful send builds a new
                // one.
                fragment.countDownTimer?.cancel()
                fragment.countDownTimer = null
            }
            2 -> fragment.showResponseMessage(value as BaseResponseMessage?)
            3 -> {
                fragment.viewModel.isRequestSuccessful.value = true
                // A value of any other type only sets the success flag.
                if (value is SendOtpEntity) {
                    fragment.showLongToast(value.message)
                    fragment.binding.setVerified(false)
                    fragment.countDownTimer  = PhoneVerificationCountDownTimer(fragment)
                    fragment.countDownTimer?.start()
                } else if (value is ValidateOtpEntity) {
                    fragment.showLongToast(value.message)
                }
            }
            else -> {
                fragment.binding.submitButton.isEnabled = false
                fragment.dismiss()
            }
        }
    }
}
