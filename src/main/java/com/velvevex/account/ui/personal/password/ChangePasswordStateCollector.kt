/*
 * Forwards each emitted ApiResult to the change-password view model, splitting error results from
 * successful token results.
 */
package com.velvevex.account.ui.personal.password

import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.model.entities.BaseResponseMessage
import kotlinx.coroutines.flow.FlowCollector

class ChangePasswordStateCollector<T>(private val model: AccountPersonalChangePasswordViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value must be an ApiResult or this cast throws; a result matching none of the three
        // branches below is ignored.
        when (val result = value as ApiResult<TokenEntity>) {
            is ErrorResult -> model.postError(result.error)
            is ErrorResult2 -> {
                model.onInteractorError(result)
            }
            is SuccessResult -> {
                // A message that is not a BaseResponseMessage is passed on as null.
                model.postResult(result.data, result.message as? BaseResponseMessage)
            }
        }
    }
}
