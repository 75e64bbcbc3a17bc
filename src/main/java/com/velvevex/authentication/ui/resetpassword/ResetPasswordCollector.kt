/*
 * Handles each result of the logout call made by ResetPasswordViewModel: success clears the stored
 * store and card-token preferences, failures go to the view model's error output, and other view
 * states go to its state output.
 */
package com.velvevex.authentication.ui.resetpassword

import com.velvevex.repository.model.entities.login.TokenEntity
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import app.checkout.state.Failure
import app.checkout.state.Success
import app.checkout.state.ViewState

class ResetPasswordCollector(private val viewModel: ResetPasswordViewModel) : FlowCollector<ApiResult<TokenEntity>> {
    override suspend fun emit(result: ApiResult<TokenEntity>) {
        when (result) {
            is Success -> {
                viewModel.storeInfoWrapper.save(null)
                viewModel.ccTokenPrefHolder.setSelectedCardToken(null)
                // The token check runs only after the stored preferences are cleared, so it starts
                // from a logged-out state.
                viewModel.checkTokenValidity()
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
