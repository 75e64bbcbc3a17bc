/*
 * Runs a dialog action chosen by kind. Kind 0 calls p on the dialog's navigation controller. Other
 * kinds use the view model's exitConfirmationRequested flag, which keeps its value between calls,
 * so two calls in a row lead to cancellation.
 */
package app.checkout.masterpass

import app.events.ErrorReporter
import app.util3.AppUiUtils
import com.velvevex.checkout.ui.payment.creditcardv2.ui.masterpass3d.MasterPass3DSecureDialog

internal class MasterPass3DSecureDialogAction(
    private val dialog: MasterPass3DSecureDialog,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> AppUiUtils.findNavController(dialog).p()
            else -> {
                // The first request asks for confirmation, a repeated one cancels the dialog.
                val viewModel = dialog.viewModel
                if (viewModel.exitConfirmationRequested) {
                    ErrorReporter.send(viewModel.cancelEvent)
                } else {
                    // The flag is set before the event is sent, so the next call takes the cancel
                    // branch.
                    viewModel.exitConfirmationRequested = true
                    ErrorReporter.send(viewModel.showExitConfirmationEvent)
                }
            }
        }
    }
}
