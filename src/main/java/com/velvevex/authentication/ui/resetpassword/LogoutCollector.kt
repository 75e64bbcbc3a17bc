/*
 * Handles a logout result. On success it clears the access and refresh tokens from the user
 * session, then asks the view model to check token validity again. Failures go to handleFailure or
 * handleErrorResult.
 */
package com.velvevex.authentication.ui.resetpassword

import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.login.TokenEntity

class LogoutCollector(private val viewModel: ResetPasswordViewModel) : FlowCollector<ApiResult<Any?>> {

    override suspend fun emit(value: ApiResult<Any?>) {
        when (value) {
            is SuccessResult<Any?> -> {
                val model = value.data as TokenEntity
                // Both tokens are nulled before checkTokenValidity runs, so that call starts with
                // a session that holds neither token.
                viewModel.userSession.setAccessToken(null)
                viewModel.userSession.setRefreshToken(null)
                viewModel.checkTokenValidity()
            }
            is ErrorResult<Any?> -> {
                val reason = value.failureReason
                viewModel.handleFailure(reason)
            }
            is ErrorResult2 -> viewModel.handleErrorResult(value)
        }
    }
}
