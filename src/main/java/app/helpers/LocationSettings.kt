/*
 * Tells whether location is on: true when the GPS or the network provider is enabled.
 */
package app.helpers

import android.content.Context
import android.location.LocationManager

fun isLocationEnabled(context: Context): Boolean {
    // With no location service, both checks see null and the result is false.
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    return (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) ||
            (locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true)
}
