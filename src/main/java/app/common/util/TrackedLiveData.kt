package app.common.util

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData class that can track whether a vale has been set at all.
 */
open class TrackedLiveData<T> : MutableLiveData<T>() {
    /**
     * Set by postValue and setValue and cleared on delivery, so a value is forwarded at most once.
     */
    val hasBeenSet = AtomicBoolean(false)

    /**
     * With several observers, only the first to run gets each value, because that delivery clears
     * the flag.
     */
    final override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Forward a value only if it was set since the last delivery.
        super.observe(owner, Observer<T> { value ->
            if (hasBeenSet.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        })
    }

    /**
     * The flag is set before the super call, so any delivery it triggers already sees true.
     */
    final override fun postValue(value: T) {
        hasBeenSet.set(true)
        super.postValue(value)
    }

    final override fun setValue(value: T) {
        hasBeenSet.set(true)
        super.setValue(value)
    }
}
