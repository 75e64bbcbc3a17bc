/*
 * Handles each result of a reset-token check and reports an invalid token through the view model's
 * tokenError. If a success says isTokenValid is false, tokenError gets the response message. If
 * the result is an ApiErrorResult, tokenError gets that error's message. A valid token leaves
 * tokenError unchanged. Other failures go to handleFailure, and ErrorResult2 goes to
 * handleErrorResult.
 */
package com.velvevex.authentication.ui.resetpassword

import result.ApiErrorResult
import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.resetpassword.CheckTokenValidityEntity

class CheckTokenValidityCollector(private val viewModel: ResetPasswordViewModel): FlowCollector<ApiResult<Any?>> {

    override suspend fun emit(value: ApiResult<Any?>) {
        // This is cleared before the result is inspected, so the app link is dropped on every
        // outcome, valid or not.
        viewModel.sharedValues.appLink = null
        val tokenError = viewModel.tokenError
        when (value) {
            is SuccessResult<Any?> -> {
                val model = value.data as CheckTokenValidityEntity
                val message = value.message
                if (!model.isTokenValid) {
                    tokenError.value = message
                }
            }
            is ErrorResult<Any?> -> {
                val reason = value.failureReason
                when (reason) {
                    is ApiErrorResult -> tokenError.value = reason.message
                    else -> viewModel.handleFailure(reason)
                }
            }
            is ErrorResult2 -> viewModel.handleErrorResult(value)
        }
    }
}
