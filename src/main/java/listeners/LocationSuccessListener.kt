package listeners

import android.location.Location
import app.navigation.dialog.LocationHolder
import com.huawei.hmf.tasks.OnSuccessListener

/**
 * The location client's success callback (kind 3: the address page's "use my location"): a known
 * last location goes to [handler] as a (latitude, longitude) pair; with none, nothing happens.
 */
class LocationSuccessListener(
    private val kind: Int,
    private val handler: (Any?) -> Unit,
    private val holder: LocationHolder,
) : OnSuccessListener<Location?> {
    override fun onSuccess(result: Location?) {
        result?.let { handler(Pair(it.latitude, it.longitude)) }
    }
}
