/*
 * Clears stored token info and starts pickup-data deletion in viewModelScope without waiting for
 * it. It then calls withGuestToken with a callback that is told whether a login existed.
 */
package com.velvevex.telvonia

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

suspend fun MainViewModel.removeAndUpdateToken() {
    // Read before the delete, so the callback gets the login state from before removal.
    val hasTokenInfo = tokenInfoWrapper.isLogin()
    tokenInfoWrapper.deleteTokenInfo()
    viewModelScope.launch {
        deletePickupData()
    }
    withGuestToken(RemoveAndUpdateTokenCallback(this, hasTokenInfo))
}
