/*
 * Logs out. When the user is logged in and the stored checkout flag is true, the cart is cleared
 * first in viewModelScope, with logout passed to clearCheckoutCart as the task. Otherwise logout
 * runs at once.
 */
package com.velvevex.telvonia

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ClearCheckoutCartAction(private val viewModel: MainViewModel) : () -> Unit {

    override fun invoke() {
        val task = {
            viewModel.logout()
        }
        if (
            viewModel.tokenInfo.isLogin() &&
            viewModel.preferencesHolder.preferences.getBoolean("is_app_in_checkout_process", false)
        ) {
            viewModel.viewModelScope.launch {
                viewModel.clearCheckoutCart(task)
            }
        } else {
            task()
        }
    }
}
