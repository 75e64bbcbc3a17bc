package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observes the one-shot events of [liveData] (refresh requests, navigation events) for as long as
 * this owner is alive, handing each to [observer].
 */
fun <T> LifecycleOwner.observeEvent(liveData: LiveData<T>, observer: (T) -> Any?) {
    liveData.observe(this) { observer(it) }
}

/** True only for a flag that is present and true. */
fun toBooleanFlag(flag: Boolean?): Boolean = flag == true
