/*
 * Exposes the OTP send and validate calls of VerificationApi as cold flows that run the request
 * only when collected and emit exactly one ApiResult each time. Both methods take the same path. A
 * successful HTTP response is judged again by the code inside its body, and a failed one by its
 * HTTP status. An IOException is recorded to Crashlytics and then mapped by its type. No state is
 * kept between calls, and each resulting flow is passed through remote(true).
 */
package com.velvevex.repository.data.verification.repository

import al.VerificationApi
import result.ApiErrorResult
import result.ApiResult
import result.BadRequestResult
import result.EmptyBodyResult
import result.ErrorCode606Result
import result.ErrorCode999Result
import app.checkout.state.ErrorResult
import result.ExceptionResult
import result.NotLoggedInResult
import result.SuccessResult
import result.UnauthorizedResult
import result.UnknownErrorResult
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.velvevex.repository.data.remote
import com.velvevex.repository.data.verification.source.remote.model.request.ReceiveOtpCodeRequest
import com.velvevex.repository.data.verification.source.remote.model.request.ValidateOtpRequest
import com.velvevex.repository.data.verification.source.remote.model.response.ReceiveOtpCodeResponse
import com.velvevex.repository.data.verification.source.remote.model.response.ValidateOtpResponse
import com.velvevex.repository.network.interceptor.NetworkConnectionInterceptor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException
import java.net.HttpURLConnection

class UserVerificationRepositoryImpl(private val verificationApi: VerificationApi) :
    UserVerificationRepository {

    /**
     * Each collection of the returned flow issues a new request, and the single result is emitted
     * once, whichever branch produced it.
     */
    override fun sendOtp(request: ReceiveOtpCodeRequest): Flow<ApiResult<ReceiveOtpCodeResponse>> {
        return flow {
            val result: ApiResult<ReceiveOtpCodeResponse> = try {
                val response = verificationApi.sendOtp(request)
                // A 2xx transport status is not enough for success: the body's own code must also
                // be 200, 201 or 204, so an HTTP 200 whose body code is 400 yields ApiErrorResult
                // with the body's message.
                if (response.isSuccessful) {
                    // A missing body on a successful response becomes EmptyBodyResult rather than
                    // a success with null data.
                    response.body()?.let { responseBody ->
                        when (responseBody.code) {
                            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_CREATED, HttpURLConnection.HTTP_NO_CONTENT -> SuccessResult(
                                data = responseBody.data,
                                message = responseBody.message
                            )
                            else -> ErrorResult(error = ApiErrorResult(responseBody.message))
                        }
                    } ?: ErrorResult(error = EmptyBodyResult())
                } else {
                    // Failed statuses map as follows: 400 to BadRequestResult, 401 and 403 both to
                    // UnauthorizedResult, 606 and 999 to their own results, and any other code to
                    // UnknownErrorResult.
                    when (response.code()) {
                        HttpURLConnection.HTTP_BAD_REQUEST -> ErrorResult(
                            BadRequestResult()
                        )
                        HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> ErrorResult(
                            UnauthorizedResult()
                        )
                        606 -> ErrorResult(ErrorCode606Result())
                        999 -> ErrorResult(ErrorCode999Result())
                        else -> ErrorResult(UnknownErrorResult())
                    }
                }
            } catch (e: IOException) {
                // Only IOException is caught here; it is logged to Crashlytics before mapping, and
                // any other exception reaches the collector.
                Firebase.crashlytics.recordException(e)
                // A missing network connection reported by the interceptor becomes
                // NotLoggedInResult; every other I/O failure becomes ExceptionResult.
                if (e is NetworkConnectionInterceptor.NoConnectionException) {
                    ErrorResult(NotLoggedInResult())
                } else {
                    ErrorResult(ExceptionResult())
                }
            }
            emit(result)
        }.remote(true)
    }

    /**
     * Same mapping as sendOtp, applied to the validation request and its ValidateOtpResponse
     * payload.
     */
    override fun validateOtp(request: ValidateOtpRequest): Flow<ApiResult<ValidateOtpResponse>> {
        return flow {
            val result: ApiResult<ValidateOtpResponse> = try {
                val response = verificationApi.validateOtp(request)
                if (response.isSuccessful) {
                    response.body()?.let { responseBody ->
                        when (responseBody.code) {
                            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_CREATED, HttpURLConnection.HTTP_NO_CONTENT -> SuccessResult(
                                data = responseBody.data,
                                message = responseBody.message
                            )
                            else -> ErrorResult(error = ApiErrorResult(responseBody.message))
                        }
                    } ?: ErrorResult(error = EmptyBodyResult())
                } else {
                    when (response.code()) {
                        HttpURLConnection.HTTP_BAD_REQUEST -> ErrorResult(
                            BadRequestResult()
                        )
                        HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> ErrorResult(
                            UnauthorizedResult()
                        )
                        606 -> ErrorResult(ErrorCode606Result())
                        999 -> ErrorResult(ErrorCode999Result())
                        else -> ErrorResult(UnknownErrorResult())
                    }
                }
            } catch (e: IOException) {
                Firebase.crashlytics.recordException(e)
                if (e is NetworkConnectionInterceptor.NoConnectionException) {
                    ErrorResult(NotLoggedInResult())
                } else {
                    ErrorResult(ExceptionResult())
                }
            }
            emit(result)
        }.remote(true)
    }
}
