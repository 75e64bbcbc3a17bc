/*
 * Resets a password by wrapping the params' token and new password in a ResetPasswordDto, sending
 * it through the network source and emitting the returned result once.
 */
package com.velvevex.repository.interactors.authentication

import result.ApiResult
import common.Params
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.ResetPasswordDto
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector

class ResetPasswordInteractor :
    BaseInteractor<Any, ResetPasswordInteractor.ResetPasswordParams>() {

    /**
     * Must be assigned before run is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkSource: NetworkSource

    override suspend fun run(
        collector: FlowCollector<ApiResult<Any>>,
        params: ResetPasswordParams
    ) {
        val result = networkSource.resetPassword(
            ResetPasswordDto(
                newPassword = params.newPassword,
                token = params.token
            )
        )
        collector.emit(result)
    }

    data class ResetPasswordParams(
        val token: String,
        val newPassword: String
    ) : Params {
        /**
         * Masks both values so that printing or logging these params does not expose the token or
         * the new password.
         */
        override fun toString(): String = "Params(token=***, newPassword=***)"
    }

}
