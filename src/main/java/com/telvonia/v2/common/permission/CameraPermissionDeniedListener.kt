/*
 * Handles the buttons of a camera-permission-denied dialog: the negative button reports the
 * failure and the positive one sends the user to app settings.
 */
package com.telvonia.v2.common.permission

import app.forms.openAppSettings
import camera.CameraState
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener
import com.telvonia.v2.search.ui.barcode.scanner.SearchWithBarcodeScannerFragment
import kotlinx.coroutines.channels.a_2
import reporting.ErrorReporter

class CameraPermissionDeniedListener(private val state: CameraState) :
    SelriViaDialogListener() {

    override fun onNegativeClick() {
        ErrorReporter.report(state.extras as a_2)
    }

    override fun onPositiveClick() {
        // The owner must be the barcode scanner fragment attached to an activity, or the cast or
        // requireActivity throws.
        with(
            state.owner as SearchWithBarcodeScannerFragment
        ) {
            requireActivity().openAppSettings()
        }
    }
}
