/*
 * Runs one of two no-argument actions, picked by kind: 0 calls p on the fragment's navigation
 * controller and returns Unit, and any other kind returns x from the parent fragment's child
 * fragment manager.
 */
package app.uploadinvoice.ui

import app.common.action.NoArgAction
import app.util3.AppUiUtils
import com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice.UploadInvoiceFragment

class UploadInvoiceCallback(
    private val fragment: UploadInvoiceFragment,
    private val kind: Int
) : NoArgAction {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                AppUiUtils.findNavController(fragment).p()
                return Unit
            }
            else -> {
                return fragment.requireParentFragment().childFragmentManager.x!!
            }
        }
    }
}
