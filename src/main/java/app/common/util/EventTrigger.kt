package app.common.util

/**
 * An event that carries no value: each call is delivered once, to the first observer that runs
 * (see TrackedLiveData).
 */
class EventTrigger : TrackedLiveData<Unit?>() {
    fun call() {
        value = null
    }
}
