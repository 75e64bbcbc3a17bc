package com.velvevex.account.ui.notificationpreferences

import kotlinx.coroutines.flow.FlowCollector
import ui.notificationpreferences.NotificationPreferencesViewModel
import result.ApiResult
import state.Failure
import app.checkout.state.Success
import app.checkout.state.ViewState

class NotificationPreferenceResultCollector constructor(private val viewModel: NotificationPreferencesViewModel) :
    FlowCollector<ApiResult> {
    override suspend fun emit(value: ApiResult) {
        handleResult(value)
    }

    private fun handleResult(result: ApiResult) {
        // Each result goes to its own view model method. A result matching none of these types is
        // dropped.
        when (result) {
            is Success -> {
                viewModel.postResult(result.data, result.responseData)
            }
            is Failure -> {
                viewModel.postError(result.error)
            }
            is ViewState -> {
                viewModel.postState(result)
            }
        }
    }
}
