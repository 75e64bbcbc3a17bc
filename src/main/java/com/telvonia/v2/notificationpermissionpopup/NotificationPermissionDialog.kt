/*
 * Shows a bottom sheet asking for the notification-posting permission and reports the outcome to
 * the parent fragment manager as a fragment result under REQUEST_KEY. The result carries a boolean
 * under IS_PERMISSION_GRANTED_RESULT_KEY. The button starts the system permission request, whose
 * callback posts the granted flag and then dismisses. The close image and cancelling the sheet
 * both post false and dismiss. Listeners read the flag from the bundle with the companion keys.
 */
package com.telvonia.v2.notificationpermissionpopup

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.velvevex.core.base.BottomSheetPeekHeightState
import com.telvonia.v2.databinding.DialogNotificationPermissionBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationPermissionDialog : Hilt_NotificationPermissionDialog<DialogNotificationPermissionBinding>(DialogNotificationPermissionBinding::inflate) {

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED; launching it later from the button click is allowed.
     */
    private val resultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(IS_PERMISSION_GRANTED_RESULT_KEY to isGranted))
            dismiss()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().run {
            imageView.setOnClickListener {
                dismiss()
                parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(IS_PERMISSION_GRANTED_RESULT_KEY to false))
            }
            button.setOnClickListener {
                resultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Cancelling the sheet is reported the same way as refusing: the result is false.
     */
    override fun onCancel(dialog: DialogInterface) {
        dismiss()
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(IS_PERMISSION_GRANTED_RESULT_KEY to false))
    }

    override fun isTrackingEnabled() = false

    override fun getPeekHeightState() = BottomSheetPeekHeightState.WRAP

    override fun onFirstViewCreated() {}

    companion object {
        const val REQUEST_KEY = "NOTIFICATION_PERMISSION_REQUEST_KEY"
        const val IS_PERMISSION_GRANTED_RESULT_KEY = "NOTIFICATION_PERMISSION_IS_PERMISSION_GRANTED_RESULT_KEY"
    }
}
