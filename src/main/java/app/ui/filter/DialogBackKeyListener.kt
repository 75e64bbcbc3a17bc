package app.ui.filter

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
// The other kinds' dialogs (see onKey):
// import com.velvevex.checkout.ui.payment.creditcard.SecurePaymentDialog
// import com.velvevex.checkout.ui.payment.creditcardv2.ui.masterpass3d.MasterPass3DSecureDialog
// import com.telvonia.v2.deliverypreferenceselection.lansatix.LansaTixDialogFragment
// import com.telvonia.v2.plp.filterDetail.FilterDetailFragment
import com.telvonia.v2.plp.quickFilter.list.QuickFilterBottomDialogFragment
// import app.util3.AppUiUtils
// import reporting.ErrorReporter

// mode değerine göre ilgili dialog'un geri tuşu davranışını uygular.
class DialogBackKeyListener(
    val dialog: DialogFragment,
    val mode: Int
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog1: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // mode must match the dialog's class, or the cast throws ClassCastException.
        when (mode) {
            // Kinds 0, 2 and 3 are second forms of FilterDetailFragment's, LansaTixDialogFragment's and
            // SecurePaymentDialog's own back key listeners, which the dialogs set themselves (kind 3 reads an
            // isBackEnabled and onComplete that neither its view model nor its callback has); the last kind's
            // MasterPass3DSecureDialog is the Compose card screen's (creditcardv2, out as a second copy):
            // 0 -> {
            //     val fragment = dialog as FilterDetailFragment
            //     // Only the back release is handled. Consuming it keeps the dialog's own back
            //     // handling from also running.
            //     if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            //         fragment.filterDetailViewModel.emitSelectionEvent()
            //         AppUiUtils.findNavController(fragment).popBackStack()
            //         return true
            //     }
            //     return false
            // }
            1 -> {
                val fragment = dialog as QuickFilterBottomDialogFragment
                if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
                    fragment.filterViewModel.emitSelectionEvent()
                    fragment.dismiss()
                    return true
                }
                return false
            }
            // (kinds 2, 3 and the last: see kind 0)
            // 2 -> {
            //     val fragment = dialog as LansaTixDialogFragment
            //     if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            //         fragment.onBackNavigation()
            //         return true
            //     }
            //     return false
            // }
            // 3 -> {
            //     val fragment = dialog as SecurePaymentDialog
            //     // Any action but ACTION_DOWN counts, a null event too. Back is always consumed
            //     // here, even when neither branch runs.
            //     if (event?.action != KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            //         if (!fragment.viewModel.isBackEnabled) {
            //             fragment.showBackWarningMessage()
            //         } else if (fragment.viewModel.isCompleted) {
            //             fragment.listener?.onComplete()
            //         }
            //         return true
            //     }
            //     return false
            // }
            // else -> {
            //     val fragment = dialog as MasterPass3DSecureDialog
            //     // Here only events that are not a release count, the reverse of the modes above.
            //     if (event?.action == KeyEvent.ACTION_UP) return false
            //     if (keyCode != KeyEvent.KEYCODE_BACK) return false
            //     val viewModel = fragment.viewModel
            //     // The first back press sets initialized and reports backWarningEvent, and every
            //     // later one reports closeEvent. Both are consumed.
            //     if (viewModel.initialized) {
            //         ErrorReporter.report(viewModel.closeEvent)
            //         return true
            //     }
            //     viewModel.initialized = true
            //     ErrorReporter.report(viewModel.backWarningEvent)
            //     return true
            // }
            else -> return false
        }
    }
}
