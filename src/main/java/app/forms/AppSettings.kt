package app.forms

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity

// Moved here from app/forms/ViewExtensionsKt.kt (out of the build) for the permission dialogs that open the app's settings.
fun FragmentActivity.openAppSettings() {
    val intent = Intent()
    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
    // The package URI points the settings screen at this app's own details page.
    intent.data = Uri.fromParts("package", packageName, null)
    startActivity(intent)
}
