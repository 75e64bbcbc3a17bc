package com.telvonia.v2.locationpermissionpopup

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.telvonia.v2.R
import com.telvonia.v2.databinding.DialogLocationPermissionBinding
import dagger.hilt.android.AndroidEntryPoint
import locationpermission.LocationPermissionClickListener
import locationpermission.SettingsDialogClickListener

/**
 * Asks for the fine location permission before the delivery-to-address screen reads the current
 * location. The answer goes back under REQUEST_KEY to the fragment that showed this dialog
 * (DeliveryToAddressFragment listens on its child fragment manager).
 */
@AndroidEntryPoint
class LocationPermissionDialog :
    Hilt_LocationPermissionDialog<DialogLocationPermissionBinding>(DialogLocationPermissionBinding::inflate) {

    /**
     * Registered while the fragment is constructed, because registerForActivityResult must run
     * before the fragment reaches STARTED. A permanent denial (no rationale to show any more)
     * offers the app's settings page instead.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.location_permission_settings_message)
                    .setPositiveButton(R.string.location_permission_settings, SettingsDialogClickListener(this, 0))
                    .setNegativeButton(R.string.location_permission_cancel, SettingsDialogClickListener(this, 1))
                    .show()
            } else {
                dismiss()
            }
            parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(IS_PERMISSION_GRANTED_RESULT_KEY to isGranted))
        }

    override fun getScreenName() = "Konum İzni"

    override fun observeDataChanges() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().run {
            imageView.setOnClickListener(LocationPermissionClickListener(this@LocationPermissionDialog, 0))
            button.setOnClickListener(LocationPermissionClickListener(this@LocationPermissionDialog, 1))
        }
    }

    /**
     * Back press, a touch outside or the close icon (which cancels the dialog) report a denial.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(IS_PERMISSION_GRANTED_RESULT_KEY to false))
    }

    companion object {
        const val REQUEST_KEY = "LOCATION_PERMISSION_REQUEST_KEY"
        const val IS_PERMISSION_GRANTED_RESULT_KEY = "LOCATION_PERMISSION_IS_PERMISSION_GRANTED_RESULT_KEY"
    }
}
