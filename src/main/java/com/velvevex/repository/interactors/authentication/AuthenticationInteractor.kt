/*
 * Routes account authentication calls to the network source, and each call emits its result to the
 * collector. The kind set at construction fixes which call run makes, so one instance serves only
 * one operation.
 */
package com.velvevex.repository.interactors.authentication

import app.auth.request.ChangePasswordParams
import app.auth.request.ForgetParams
import app.auth.request.TokenParams
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.ResetPasswordDto
import com.velvevex.repository.model.dto.TokenDto
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.Failure
import app.checkout.state.Request
import result.ApiResult
import app.checkout.state.Success

class AuthenticationInteractor(@JvmField val kind: Int) : BaseInteractor<Any?, Request>() {

  override suspend fun run(collector: FlowCollector<ApiResult<Any?>>, request: Request) {
    // 0 checks a token, 1 requests a forgotten password, and every other value resets the
    // password. The request is cast to the matching params type, and that cast throws on a
    // mismatch.
    return when (kind) {
      0 -> checkTokenValidity(collector, request as TokenParams)
      1 -> forgetPassword(collector, request as ForgetParams)
      else -> resetPassword(collector, request as ChangePasswordParams)
    }
  }

  suspend fun checkTokenValidity(
    emitter: FlowCollector<ApiResult<Any?>>,
    params: TokenParams
  ) {
    // Only the raw token string is sent, wrapped in a TokenDto.
    val response = networkSource.checkTokenValidity(TokenDto(params.token))
    emitter.emit(response)
  }

  suspend fun forgetPassword(
    emitter: FlowCollector<ApiResult<Any?>>,
    params: ForgetParams
  ) {
    val response = networkSource.forgetPassword(params.forgetDto)

    // Only Success and Failure are emitted. Any other result type falls through the when, so this
    // call ends with no value emitted.
    when (response) {
      is Success -> emitter.emit(response)
      is Failure -> emitter.emit(response)
    }
  }

  suspend fun resetPassword(
    emitter: FlowCollector<ApiResult<Any?>>,
    params: ChangePasswordParams
  ) {
    // The new password and the token from the params are combined into a single ResetPasswordDto.
    val response = networkSource.resetPassword(
        ResetPasswordDto(params.newPassword, params.token)
    )
    emitter.emit(response)
  }

  @Inject
  lateinit var networkSource: NetworkSource
}
