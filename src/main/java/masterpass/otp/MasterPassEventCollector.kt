/*
 * Collects a flow for the OTP bottom sheet, with `id` choosing what each emission does. Id 0
 * ignores the emitted value, posts an empty success result under a fixed key and closes the sheet.
 * Every other id expects a MasterPassOtpEvent and shows it as a toast.
 */
package masterpass.otp

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.velvevex.common.v2.dialog.masterpassotp.MasterPassOtpBottomDialog
import app.helpers.showToast
import kotlinx.coroutines.flow.FlowCollector

class MasterPassEventCollector(private val dialog: MasterPassOtpBottomDialog, private val id: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (id) {
            0 -> {
                val receiverLocal = dialog
                // The result is posted before `dismiss`, while the sheet is still attached to the
                // fragment manager that delivers it to the listener.
                receiverLocal.setFragmentResult("MasterPassOtpBottomDialogSuccess", bundleOf())
                receiverLocal.dismiss()
            }
            else -> {
                val receiverLocal = dialog
                // The cast throws on anything that is not a MasterPassOtpEvent. Since `when` is
                // used here as a statement, an event of any other subtype does nothing.
                when (val event = value as MasterPassOtpEvent) {
                    is ShowResourceErrorMessage -> {
                        val contextLocal = receiverLocal.requireContext()
                        val errorMessageId = event.messageResId
                        // The resource id is turned into text through the fragment, so it follows
                        // the app's current locale.
                        val stringResultLocal = receiverLocal.getString(errorMessageId)
                        contextLocal.showToast(stringResultLocal)
                    }
                    is ShowResourceCodeMessage -> {
                        // Handled exactly like a resource error message: the text is looked up,
                        // then toasted.
                        val contextLocal = receiverLocal.requireContext()
                        val errorMessageId = event.messageResId
                        val stringResultLocal = receiverLocal.getString(errorMessageId)
                        contextLocal.showToast(stringResultLocal)
                    }
                    is ShowMasterPassToastErrorMessage -> {
                        val contextLocal = receiverLocal.requireContext()
                        // Server-supplied text is shown as is, with no resource lookup.
                        contextLocal.showToast(event.message)
                    }
                }
            }
        }
    }
}
