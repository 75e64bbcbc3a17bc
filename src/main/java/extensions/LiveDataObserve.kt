package extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/**
 * Observes [liveData] for as long as this owner (a fragment, from onCreate on) is alive, handing
 * each value to [action].
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, action: (T) -> Any?) {
    liveData.observe(this) { action(it) }
}
