/*
 * Creates an HMS fused location client from the App context once, at construction; the request and
 * callback start null and stay mutable.
 */
package app.navigation.dialog

import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import com.velvevex.telvonia.App

class LocationHolder(context: App) {

    var locationRequest: LocationRequest? = null
    var locationCallback: com.huawei.hms.location.LocationCallback? = null
    val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
}
