package livedata

import androidx.lifecycle.MutableLiveData

/**
 * A new MutableLiveData holding this value.
 */
fun <T> T.toLiveData(): MutableLiveData<T> = MutableLiveData(this)
