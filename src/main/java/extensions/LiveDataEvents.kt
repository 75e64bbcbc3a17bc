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

/**
 * Runs [goHome] each time [flag] turns true (SharedValues.isGoHomeScreenIfResponse606: a checkout
 * answered with code 606 goes home), for as long as this owner is alive.
 */
fun LifecycleOwner.observeGoHome(flag: LiveData<Boolean?>, goHome: () -> Unit) {
    flag.observe(this) { if (it == true) goHome() }
}
