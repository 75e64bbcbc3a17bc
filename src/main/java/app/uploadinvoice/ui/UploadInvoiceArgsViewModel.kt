package app.uploadinvoice.ui

import androidx.lifecycle.ViewModel
import app.upload.UploadInvoiceArguments

/**
 * Hands the confirmed return or exchange from CancelationAndRefundFragment to UploadInvoiceFragment.
 * Both take it from the parent fragment (the navigation host), so it outlives the navigation
 * between them.
 */
class UploadInvoiceArgsViewModel : ViewModel() {
    var args: UploadInvoiceArguments? = null
}
