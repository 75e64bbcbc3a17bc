/*
 * Receives each ApiResult emitted from a flow and hands it to NotificationPreferencesViewModel by
 * kind: successes go to postResult, failures to postError and view-state results to postState.
 */
package com.velvevex.account.ui.notificationpreferences

import kotlinx.coroutines.flow.FlowCollector
import ui.notificationpreferences.NotificationPreferencesViewModel
import result.ApiResult
import app.checkout.state.Failure
import com.velvevex.repository.model.entities.login.TokenEntity
import app.checkout.state.Success
import app.checkout.state.ViewState
import com.velvevex.repository.model.entities.BaseResponseMessage

class NotificationPreferenceResultCollector constructor(private val viewModel: NotificationPreferencesViewModel) :
    FlowCollector<ApiResult<TokenEntity>> {
    override suspend fun emit(value: ApiResult<TokenEntity>) {
        handleResult(value)
    }

    private fun handleResult(result: ApiResult<TokenEntity>) {
        // Branches are tried in order, so a result that matches several types takes the first one;
        // a result that matches none is dropped.
        when (result) {
            is Success -> {
                // The message is passed only when it is a BaseResponseMessage; any other type
                // arrives as null.
                viewModel.postResult(result.data, result.message as? BaseResponseMessage)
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
