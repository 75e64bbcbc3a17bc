package ui.notificationpreferences

import app.checkout.state.ErrorData
import app.checkout.state.LoadingState
import app.checkout.state.ViewState
import com.velvevex.account.ui.notificationpreferences.NotificationPreferencesFragment
import com.velvevex.common.utils.hideProgressDialog
import com.velvevex.common.utils.showProgressDialog

/**
 * One class serves two roles chosen by kind. value must be ErrorData for kind 0 and a ViewState
 * otherwise, or the cast fails.
 */
class NotificationPreferencesCallback(
	val fragment: NotificationPreferencesFragment,
	val kind: Int
) : (Any?) -> Any? {

	override fun invoke(value: Any?): Any? {
	// kind 0 handles errors; any other kind shows or hides the progress dialog for the view state
	if (kind == 0) {
			val data = value as ErrorData
			fragment.handleError(data)
			return Unit
		}
		// Every state except LoadingState dismisses the dialog, so both success and error close
		// it.
		when (value as ViewState) {
			is LoadingState -> fragment.showProgressDialog(true)
			else -> fragment.hideProgressDialog()
		}
		return Unit
	}


}
