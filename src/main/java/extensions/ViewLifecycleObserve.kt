package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

/** Observes [liveData] while this fragment's view lives, handing each value to [action]. */
fun <T> Fragment.getResult(liveData: LiveData<T>, action: (T) -> Any?) = viewLifecycleOwner.observe(liveData, action)
