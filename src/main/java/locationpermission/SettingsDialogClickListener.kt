/*
 * Handles a button on a settings prompt owned by LocationPermissionDialog. Action code 0 dismisses
 * the dialog and opens this app's system settings page. Any other code only dismisses it.
 */
package locationpermission

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.telvonia.v2.locationpermissionpopup.LocationPermissionDialog

class SettingsDialogClickListener(
    private val dialog: LocationPermissionDialog,
    private val action: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> {
                // The DialogInterface parameter shadows the field, so this.dialog is needed to
                // reach LocationPermissionDialog.
                this.dialog.run {
                    dismiss()
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        val uri =
                            Uri.fromParts("package", requireContext().packageName, null)
                        data = uri
                        startActivity(this)
                    }
                }
            }
            else -> this.dialog.dismiss()
        }
    }
}
