/*
 * Sends a DeeplinkRequest to the deeplink service and emits exactly one Result describing the
 * reply, through a flow given to remoteFlow. A successful HTTP reply is unpacked by its envelope
 * code, and an unsuccessful one is mapped by status number. IOExceptions are logged to Crashlytics
 * and turned into error results. Unlike the social-login fetch, a success here must carry non-null
 * data, which is why the result is typed ApiResult<DeeplinkResponse> rather than a nullable
 * payload.
 */
package com.velvevex.repository.data.deeplink.repository

import result.ApiErrorResult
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
import result.ApiResult
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.velvevex.repository.data.deeplink.source.remote.DeeplinkApiService
import com.velvevex.repository.data.deeplink.source.remote.model.DeeplinkRequest
import com.velvevex.repository.data.deeplink.source.remote.model.DeeplinkResponse
import com.velvevex.repository.data.remoteFlow
import app.checkout.state.Result
import com.velvevex.repository.network.interceptor.NetworkConnectionInterceptor
import apiservice.ApiServiceHolder
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.flow

class DeeplinkRepository(
    private val apiHolder: ApiServiceHolder
) {

    /**
     * The request is passed through unchanged as deeplinkRequest and is not checked here, so
     * whatever the caller builds is what the service receives.
     */
    fun fetchDeeplinkByWebUrl(request: DeeplinkRequest) =
        remoteFlow(
            operation =
            flow<Result> {
                // Each branch of this try expression yields its own result, so result is set on
                // every path that does not throw before the single emit.
                val result: ApiResult<DeeplinkResponse> = try {
                    val response =
                        apiHolder.getApiService<DeeplinkApiService>().fetchDeeplinkByWebUrl(deeplinkRequest = request)

                    if (response.isSuccessful) {
                        val body = response.body()

                        if (body != null) {
                            // Only body codes 200, 201 and 204 count as success; for example, HTTP
                            // 200 with a body code of 422 becomes ApiErrorResult carrying
                            // body.message.
                            when (body.code) {
                                HttpURLConnection.HTTP_OK,
                                HttpURLConnection.HTTP_CREATED,
                                HttpURLConnection.HTTP_NO_CONTENT -> {
                                    // Null data gives an empty-body error instead of a null
                                    // success. The catch below handles only IOException.
                                    val data = body.data
                                    if (data != null) {
                                        SuccessResult(
                                            data = data,
                                            message = body.message
                                        )
                                    } else {
                                        ErrorResult(EmptyBodyResult())
                                    }
                                }
                                else -> {
                                    ErrorResult(ApiErrorResult(body.message))
                                }
                            }
                        } else {
                            // This is the same EmptyBodyResult used for null data above, so a
                            // caller cannot tell a missing body from a body with no data.
                            ErrorResult(EmptyBodyResult())
                        }
                    } else {
                        // For example, a 403 yields UnauthorizedResult just as a 401 does, a 606
                        // yields ErrorCode606Result, and a 502 falls through to
                        // UnknownErrorResult.
                        when (response.code()) {
                            HttpURLConnection.HTTP_BAD_REQUEST -> {
                                ErrorResult(BadRequestResult())
                            }
                            HttpURLConnection.HTTP_UNAUTHORIZED,
                            HttpURLConnection.HTTP_FORBIDDEN -> {
                                ErrorResult(UnauthorizedResult())
                            }
                            606 -> {
                                ErrorResult(ErrorCode606Result())
                            }
                            999 -> {
                                ErrorResult(ErrorCode999Result())
                            }
                            else -> {
                                ErrorResult(UnknownErrorResult())
                            }
                        }
                    }
                } catch (e: IOException) {
                    // The exception is recorded before it is classified, so lost connections are
                    // reported to Crashlytics too.
                    Firebase.crashlytics.recordException(e)
                    // A NoConnectionException becomes NotLoggedInResult, and every other
                    // IOException becomes the generic ExceptionResult.
                    when (e) {
                        is NetworkConnectionInterceptor.NoConnectionException -> {
                            ErrorResult(NotLoggedInResult())
                        }
                        else -> {
                            ErrorResult(ExceptionResult())
                        }
                    }
                }

                // The cast is needed because result is typed as ApiResult while the flow emits
                // Result.
                emit(result as Result)
            },
            isStateLess = true
        )
}
