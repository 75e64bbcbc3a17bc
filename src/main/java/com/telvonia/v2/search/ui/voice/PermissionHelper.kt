package com.telvonia.v2.search.ui.voice

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * A screen's permission (the voice screen's microphone, the barcode scanner's camera): asks for it
 * and reports a grant on [grantedFlow] (a refusal on [rationaleFlow] with [permissionRationale],
 * where the screen has one, or on [deniedFlow]). Built in onViewCreated, before the fragment
 * starts, so it can register for the system's answer.
 */
class PermissionHelper(
    private val fragment: Fragment,
    private val permissionRationale: PermissionRationale? = null,
    private val permission: String = Manifest.permission.RECORD_AUDIO
) {
    private val granted = Channel<Unit>(Channel.CONFLATED)
    val grantedFlow = granted.receiveAsFlow()

    private val rationale = Channel<PermissionRationale>(Channel.CONFLATED)
    /** The permission refused, where the system would still ask again: the rationale to show. */
    val rationaleFlow = rationale.receiveAsFlow()
    private val denied = Channel<Unit>(Channel.CONFLATED)
    /** The permission refused for good. */
    val deniedFlow = denied.receiveAsFlow()

    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        when {
            isGranted -> granted.trySend(Unit)
            permissionRationale != null && fragment.shouldShowRequestPermissionRationale(permission) -> rationale.trySend(permissionRationale)
            else -> denied.trySend(Unit)
        }
    }

    fun isGranted(): Boolean = ContextCompat.checkSelfPermission(
        fragment.requireContext(), permission
    ) == PackageManager.PERMISSION_GRANTED

    fun checkAndRequestPermission() {
        if (isGranted()) granted.trySend(Unit) else launcher.launch(permission)
    }

    /** Opens the app's page of the system settings, where the permission can be turned on. */
    fun launchSystemDialog() {
        fragment.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", fragment.requireContext().packageName, null))
        )
    }
}
