/*
 * Reacts to a failed Task by passing true to k on the MainViewModel's isEmptyLiveData; the
 * exception itself is ignored.
 */
package app.di

import com.google.android.gms.tasks.OnFailureListener
import com.velvevex.telvonia.MainViewModel

class ConstsFailureHandler(
    private val viewModel:MainViewModel
) : OnFailureListener {


    override fun onFailure(exception: java.lang.Exception) {
        viewModel.isEmptyLiveData.k(true)
    }
}
