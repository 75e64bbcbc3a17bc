/*
 * Asks the authentication service whether social login is available and emits one Result for the
 * outcome, through a flow handed to remoteFlow. The reply is judged twice: the HTTP status picks
 * between reading the envelope and mapping the status number, and inside a successful reply the
 * envelope's own code picks success or API error. IOExceptions go to Crashlytics and become error
 * results, while any other exception is not caught here.
 */
package com.velvevex.repository.data.authentication.repository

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
import com.velvevex.repository.data.authentication.source.remote.AuthenticationApiService
import com.velvevex.repository.data.authentication.source.remote.model.SocialLoginPlatformsConfigResponse
import com.velvevex.repository.data.remoteFlow
import app.checkout.state.Result
import com.velvevex.repository.network.interceptor.NetworkConnectionInterceptor
import apiservice.ApiServiceHolder
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.flow

class AuthenticationRepository(
    private val apiHolder: ApiServiceHolder
) {

    fun fetchSocialLoginPlatformsConfig() =
        remoteFlow(
            operation =
            flow<Result> {
                // The try is used as an expression, and every branch, including both catch
                // branches, ends in a result, so result is always assigned before the emit.
                val result: ApiResult<SocialLoginPlatformsConfigResponse?> = try {
                    val response = apiHolder.getApiService<AuthenticationApiService>().checkSocialLogin()
                    if (response.isSuccessful) {
                        val body = response.body()

                        if (body != null) {
                            // The envelope code is separate from the HTTP status; for example, an
                            // HTTP 200 reply whose body code is 500 reaches the else branch and
                            // becomes an ApiErrorResult with the server's message.
                            when (body.code) {
                                HttpURLConnection.HTTP_OK,
                                HttpURLConnection.HTTP_CREATED,
                                HttpURLConnection.HTTP_NO_CONTENT -> {
                                    // A body whose data is null still yields a SuccessResult
                                    // carrying null.
                                    SuccessResult(
                                        data = body.data,
                                        message = body.message
                                    )
                                }
                                else -> {
                                    ErrorResult(ApiErrorResult(body.message))
                                }
                            }
                        } else {
                            ErrorResult(EmptyBodyResult())
                        }
                    } else {
                        // Failed statuses map by number: 400 to bad request, 401 and 403 both to
                        // unauthorized, the nonstandard 606 and 999 to their own results, and
                        // anything else, such as 404 or 500, to UnknownErrorResult.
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
                    Firebase.crashlytics.recordException(e)
                    // NoConnectionException is caught by this block because it is an IOException;
                    // it becomes NotLoggedInResult, while any other IOException, such as a socket
                    // timeout, becomes ExceptionResult.
                    when (e) {
                        is NetworkConnectionInterceptor.NoConnectionException -> {
                            ErrorResult(NotLoggedInResult())
                        }
                        else -> {
                            ErrorResult(ExceptionResult())
                        }
                    }
                }

                // This is the only value the flow emits; the cast lets the ApiResult be emitted
                // into a flow of Result.
                emit(result as Result)
            },
            isStateLess = true,
        )
}
