/*
 * Dispatches one observed value by funcSelector. Selector 1 reacts to connectivity, and any value
 * other than 0 or 1 handles launcher shortcuts. Both of these paths cast the value to Boolean and
 * throw ClassCastException on any other type.
 */
package com.velvevex.telvonia

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainActivityObserver(private val activity: MainActivity, private val funcSelector: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (funcSelector) {
            0 -> activity.lifecycleScope.launch {

            }

            1 -> handleInternetConnection(value as Boolean)

            else -> handleShortcuts(value as Boolean)
        }
    }

    private fun handleInternetConnection(isConnected: Boolean) {
        if (isConnected) {
            // The refresh is only launched here, so the error state on the next line is cleared
            // before the refresh finishes.
            activity.mainViewModel.viewModelScope.launch { activity.mainViewModel.removeAndUpdateToken() }
            activity.mainViewModel.sharedValues.isTokenUpdateError.value = null
        }
    }

    private fun handleShortcuts(dataLoaded: Boolean) {
        // Only the actions listed below go on. Any other action returns without handling a
        // shortcut.
        if (dataLoaded && activity.intent.action != null) {
            when (activity.intent.action) {
                "all_campaign", "cart" -> {

                }
                "help" -> {

                }
                "category" -> {

                }
                else -> return
            }
            var suggestJob: Job? = null
            // A job is only created when no store is selected.
            if (activity.mainViewModel.storeInfoWrapper.getSelectedStoreId() == null) {
                suggestJob = activity.mainViewModel.viewModelScope.launch {

                }
            }
            // With a pending job, the shortcut runs in a coroutine after join. Without one, it
            // runs synchronously on this call.
            if (suggestJob != null) {
                activity.mainViewModel.viewModelScope.launch {
                    suggestJob?.join()
                    activity.handleShortcutIntent()
                }
            } else {
                activity.handleShortcutIntent()
            }
        }
    }
}
