/*
 * Runs the guest login interactor starting from a Loading value and collects its results. Success
 * hands the token and the optional response message to onSuccess, and both error result types are
 * passed to the view model's error handlers.
 */
package com.velvevex.telvonia

import app.checkout.state.ErrorResult
import result.ExceptionResult
import results.Loading
import result.SuccessResult
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.login.TokenEntity

internal suspend fun guestLogin(
    viewModel: MainViewModel,
    onSuccess: (tokenEntity: TokenEntity, message: BaseResponseMessage?) -> Unit,
) {
    viewModel.sapGuestLoginInteractor
        .execute(Loading())
        .collect { result ->
            when (result) {
                is SuccessResult -> onSuccess(result.data, result.responseMessage)
                is ErrorResult -> {
                    val errorResult = result.reason
                    // Stored token info is removed only for exception reasons, and this happens
                    // before handleError sees the reason.
                    if (errorResult is ExceptionResult) {
                        viewModel.tokenInfoWrapper.deleteTokenInfo()
                    }

                    viewModel.handleError(errorResult)
                }

                is ErrorResult2 -> viewModel.handleErrorResult(result)
            }
        }
}
