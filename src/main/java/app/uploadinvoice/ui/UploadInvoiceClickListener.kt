/*
 * Handles clicks on the upload-invoice screen, picked by kind: 0 navigates up, and any other kind
 * opens a PDF file picker. Below SDK 33 the picker first needs the read-external-storage
 * permission, so a missing grant starts the permission request instead of the picker.
 */
package app.uploadinvoice.ui

import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice.UploadInvoiceFragment

internal class UploadInvoiceClickListener(
    private val fragment: UploadInvoiceFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                NavHostFragment.findNavController(fragment).navigateUp()
            }
            else -> {
                // Below Android 13 the storage permission must be granted before picking a file
                if (Build.VERSION.SDK_INT < 33) {
                    val context = fragment.requireContext()
                    val f = fragment

                    val hasPermission =
                        ContextCompat.checkSelfPermission(
                            context,
                            "android.permission.READ_EXTERNAL_STORAGE",
                        ) == 0
                    // checkSelfPermission returns 0, which is PackageManager.PERMISSION_GRANTED,
                    // only when the permission is held.
                    if (!hasPermission) {
                        f.readFilePermissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE")
                        // Returns early so the picker is not launched on this click while the
                        // permission request is pending.
                        return
                    }
                }

                // The MIME type limits the choice to PDF documents.
                fragment.importPdfFilePicker.launch("application/pdf")
            }
        }
    }
}
