/*
 * Passes each result of a password change to the ResetPasswordViewModel it was built with. A
 * success sends its message to handleSuccess, ErrorResult2 values go to handleErrorResult, and
 * other failures go to handleFailure. One case differs: an ApiErrorResult whose message content is
 * exactly "token expired" skips handleFailure. Instead, a fixed BaseResponseMessage with a
 * localized description is written straight into changePasswordResult.
 */
package com.velvevex.authentication.ui.resetpassword

import result.ApiErrorResult
import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.telvonia.R
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.BaseResponseMessage

class ChangePasswordCollector(private val viewModel: ResetPasswordViewModel): FlowCollector<ApiResult<Any?>> {

    override suspend fun emit(value: ApiResult<Any?>) {
        // This is a when statement with no else branch, so any other ApiResult subtype is ignored.
        when (value) {
            is SuccessResult<Any?> -> {
                val data = value.data as BaseResponseMessage
                viewModel.handleSuccess(value.message)
            }
            is ErrorResult<Any?> -> {
                val reason = value.failureReason
                when (reason) {
                    is ApiErrorResult -> {
                        // An expired reset token gets its own message instead of the generic failure handling
                        if (reason.message?.content == "token expired") {
                            // Observers of changePasswordResult get this message instead of what
                            // handleFailure would produce. The match is exact and case-sensitive,
                            // so any other wording falls through to handleFailure.
                            viewModel.changePasswordResult.value = BaseResponseMessage(
                                viewModel.resources.getString(R.string.reset_password_token_expired_error_descr),
                                "Hata",
                                "2",
                                ""
                            )
                        }
                        else {
                            viewModel.handleFailure(reason)
                        }
                    }
                    else -> {
                        viewModel.handleFailure(reason)
                    }
                }
            }
            is ErrorResult2 -> viewModel.handleErrorResult(value)
        }
    }
}
