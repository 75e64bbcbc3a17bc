package app.common.runnable

import androidx.activity.result.ActivityResultCallback
import app.core2.CoreHelper
import com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice.ReadFilePermissionSettingsRedirectListener
import com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice.UploadInvoiceFragment
import com.velvevex.categories.R
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment

/**
 * DelegatingCallback's kind 15, on its own (DelegatingCallback stays out): the answer to the
 * invoice upload's request to read files. Granted, the PDF picker opens; refused, a dialog offers
 * the app's settings, where the permission can be given.
 */
internal class ReadFilePermissionCallback(private val target: UploadInvoiceFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        val allGranted = result
        val fragment = target
        if (allGranted) {
            fragment.importPdfFilePicker.launch("application/pdf")
        } else {
            // The settings dialog's text and its button; the dialog keeps its default cancelable.
            CoreHelper.newSelriViaDialog(
                fragment.getString(R.string.delegating_callback_string_00be),
                positiveButtonText = fragment.requireContext().getString(R.string.base_error_message),
                listener = ReadFilePermissionSettingsRedirectListener(fragment),
            ).show(fragment.childFragmentManager, SelriViaDialogFragment::class.java.toString())
        }
    }
}
