/*
 * Handles clicks on views of LocationPermissionDialog. Action code 0 cancels the dialog, and any
 * other code requests fine location permission through the dialog's launcher.
 */
package locationpermission

import android.Manifest
import android.view.View
import com.telvonia.v2.locationpermissionpopup.LocationPermissionDialog

class LocationPermissionClickListener(
    private val dialog: LocationPermissionDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> dialog.dialog?.cancel()
            else -> dialog.permissionLauncher.launch(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
    }
}
