package notifyme.dialog

import android.view.View

import app.callbacks.Callback
import app.checkout.state.ErrorData
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ViewState

import com.velvevex.common.dialog.notifyme.NotifyMeDialogFragment
import com.velvevex.repository.model.entities.BaseResponseMessage

import app.forms.notifyResult

/**
 * Handles the notify-me dialog's events, chosen by [type]: 0 toggles the progress and content views for a
 * view state, 1 handles an error, any other value shows the response message. The last two close the dialog.
 */
internal class NotifyMeCallback(
    private val fragment: NotifyMeDialogFragment,
    private val type: Int,
) : app.callbacks.Callback {

    override fun invoke(p1: Any?) {
        // p1 is cast according to type, so a value of any other type throws ClassCastException.
        when (type) {
            0 -> {
                val viewState = p1 as ViewState<*>
                // Only loading and idle states change visibility. Any other state leaves both
                // views as they were.
                when (viewState) {
                    is LoadingState -> {
                        fragment.binding.progress.visibility = View.VISIBLE
                        fragment.binding.contentLayout.visibility = View.GONE
                    }

                    is IdleState -> {
                        fragment.binding.progress.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.VISIBLE
                    }
                }
            }

            1 -> {
                val errorData = p1 as ErrorData
                // The fragment handles the error before the dialog is dismissed.
                fragment.handleError(errorData)
                fragment.dismiss()
            }

            else -> {
                // A null message is accepted and passed on unchanged.
                val message = p1 as BaseResponseMessage?
                fragment.showResponseMessage(message)
                // The result is reported before dismiss is called.
                notifyResult(fragment)
                fragment.dismiss()
            }
        }
    }
}
