/*
 * Routes two results back to DeliveryToAddressFragment. When the permission result reports granted
 * but location is off, it opens the system location settings through locationSettingsLauncher. The
 * return from that screen then arrives at onActivityResult, which loads only if location has since
 * been enabled.
 */
package app.delivery

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import app.helpers.isLocationEnabled
import com.telvonia.v2.deliverypreferenceselection.deliverytoaddress.DeliveryToAddressFragment

class LocationPermissionHandler(@JvmField val fragment: DeliveryToAddressFragment) :
    FragmentResultListener,
    ActivityResultCallback<ActivityResult> {

    /**
     * The result code and data are not read. Only the current location setting decides whether to
     * load.
     */
    override fun onActivityResult(result: ActivityResult) {

        fragment.run {
            if (isLocationEnabled(requireContext())) {
                checkLocationAndLoad()
            }
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {

        fragment.run {
            // A bundle without this key reads as false, so nothing happens unless the permission
            // was reported as granted.
            if (bundle.getBoolean("LOCATION_PERMISSION_IS_PERMISSION_GRANTED_RESULT_KEY")) {
                // With permission granted and location on, the current location loads at once,
                // without the settings round trip.
                if (isLocationEnabled(requireContext())) {
                    loadCurrentLocation()
                } else {
                    locationSettingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            }
        }
    }
}
