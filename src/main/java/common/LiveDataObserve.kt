package common

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

/** Observes [liveData] for as long as the fragment's view lives. */
fun <T> Fragment.observe(liveData: LiveData<T>, observer: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner) { observer(it) }
}
