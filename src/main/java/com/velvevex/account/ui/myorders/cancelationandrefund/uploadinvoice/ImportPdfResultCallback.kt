/*
 * Hands the Uri chosen in the picker to the fragment's PDF import, run on an IO coroutine in the
 * fragment's lifecycle scope.
 */
package com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ImportPdfResultCallback (
        val fragment: UploadInvoiceFragment
        ): ActivityResultCallback<Uri?> {
    override fun onActivityResult(uri: Uri?) {
        // A null result brings no import and no coroutine.
        uri?.let {
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                fragment.importPdfFile(it)
            }
        }
    }

}
