/*
 * Clears pickup info in a coroutine, letting the store wrapper adjust the store type, then saves
 * null to preferences.
 */
package com.velvevex.telvonia

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MainViewModel.deletePickupData() {
    viewModelScope.launch {
        storeInfoWrapper.clearPickupInfoAndUpdateStoreTypeIfNeeded()
        preferences.save(null)
    }
}
