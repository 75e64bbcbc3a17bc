/*
 * Turns three home-screen HTTP calls into flows of ApiResult for the rest of the app. Each public
 * method takes the same path: call HomeApiService, sort the Retrofit response first by HTTP status
 * and then by the code carried inside the body, report any IOException to Crashlytics and map it
 * to an error, then emit one result. Each flow then goes through the private remote helper, which
 * retypes it for the shared remote operator and passes a per-method showLoading flag. The class
 * holds no state beyond homeService, so collecting one flow does not affect another.
 */
package com.velvevex.repository.data.homeV2.repository

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.velvevex.repository.data.homeV2.source.remote.HomeApiService
import com.velvevex.repository.data.homeV2.source.remote.model.request.WidgetRequest
import com.velvevex.repository.data.homeV2.source.remote.model.request.WidgetsRequest
import com.velvevex.repository.data.homeV2.source.remote.model.response.HomeResponse
import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetContentResponse
import com.velvevex.repository.data.remote
import com.velvevex.repository.network.interceptor.NetworkConnectionInterceptor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.checkout.state.Result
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
import java.io.IOException

/**
 * Each fetch wraps one HomeApiService call in a cold flow that emits exactly one ApiResult per
 * collection. Only IOException is caught, so any other exception reaches the collector.
 */
@Suppress("UNCHECKED_CAST")
class HomeRepositoryImpl(
    private val homeService: HomeApiService
) : HomeRepository {
    /**
     * Returns a cold flow, so nothing is requested until it is collected, and every new collection
     * repeats the request.
     */
    override fun fetchProductsWidget(request: WidgetRequest): Flow<ApiResult<WidgetContentResponse>> =
        flow<ApiResult<WidgetContentResponse>> {
            // The whole outcome is built as one value inside the try. Emission happens only after
            // the try, so an exception thrown by a downstream collector during emit is never
            // caught here as if it were a network failure.
            val result: ApiResult<WidgetContentResponse> = try {
                val homeResponse = homeService.fetchProductsWidget(request)
                // isSuccessful covers HTTP 2xx statuses only. Any other status skips the body
                // entirely and is mapped by the when below.
                if (homeResponse.isSuccessful) {
                    val data = homeResponse.body()
                    if (data != null) {
                        // A 2xx response can still carry a failing code in its body. For example,
                        // HTTP 200 with body code 500 becomes ApiErrorResult with the body's
                        // message, and only 200, 201 and 204 count as success.
                        if (data.code == 200 || data.code == 201 || data.code == 204) {
                            // The unchecked cast, allowed by the class-level suppression, only
                            // retypes the result to this flow's element type.
                            SuccessResult(data.data, data.message) as ApiResult<WidgetContentResponse>
                        } else {
                            ErrorResult(ApiErrorResult(data.message))
                        }
                    } else {
                        ErrorResult(EmptyBodyResult())
                    }
                } else {
                    // Statuses 401 and 403 share one result. Any status not listed here, such as
                    // 500, falls to UnknownErrorResult.
                    when (homeResponse.code()) {
                        400 -> ErrorResult(BadRequestResult())
                        401, 403 -> ErrorResult(UnauthorizedResult())
                        606 -> ErrorResult(ErrorCode606Result())
                        999 -> ErrorResult(ErrorCode999Result())
                        else -> ErrorResult(UnknownErrorResult())
                    }
                }
            } catch (exception: IOException) {
                // Every caught IOException is reported before it is mapped, so a lost connection
                // is recorded as well as other I/O failures.
                Firebase.crashlytics.recordException(exception)
                if (
                    exception is NetworkConnectionInterceptor.NoConnectionException
                ) {
                    ErrorResult(NotLoggedInResult())
                } else {
                    ErrorResult(ExceptionResult())
                }
            }
            // Exactly one value leaves this block on every path. Only an exception that is not an
            // IOException ends the flow without it.
            emit(result)
        }.remote(false)

    /**
     * Follows the same steps as fetchProductsWidget. It is the only method here that passes true
     * to remote, so only this flow may begin with a LoadingState before its result.
     */
    override fun fetchWidgets(request: WidgetsRequest): Flow<ApiResult<HomeResponse>> =
        flow<ApiResult<HomeResponse>> {
            val result: ApiResult<HomeResponse> = try {
                val homeResponse = homeService.fetchWidgets(request)
                if (homeResponse.isSuccessful) {
                    val data = homeResponse.body()
                    if (data != null) {
                        if (data.code == 200 || data.code == 201 || data.code == 204) {
                            SuccessResult(data.data, data.message) as ApiResult<HomeResponse>
                        } else {
                            ErrorResult(ApiErrorResult(data.message))
                        }
                    } else {
                        ErrorResult(EmptyBodyResult())
                    }
                } else {
                    when (homeResponse.code()) {
                        400 -> ErrorResult(BadRequestResult())
                        401, 403 -> ErrorResult(UnauthorizedResult())
                        606 -> ErrorResult(ErrorCode606Result())
                        999 -> ErrorResult(ErrorCode999Result())
                        else -> ErrorResult(UnknownErrorResult())
                    }
                }
            } catch (exception: IOException) {
                Firebase.crashlytics.recordException(exception)
                if (
                    exception is NetworkConnectionInterceptor.NoConnectionException
                ) {
                    ErrorResult(NotLoggedInResult())
                } else {
                    ErrorResult(ExceptionResult())
                }
            }
            emit(result)
        }.remote(true)

    /**
     * This is the same pipeline as fetchProductsWidget with the banners endpoint and
     * remote(false). A change to the status or body-code mapping has to be made in all three
     * methods to keep their results consistent.
     */
    override fun fetchBannersWidget(request: WidgetRequest): Flow<ApiResult<WidgetContentResponse>> =
        flow<ApiResult<WidgetContentResponse>> {
            val result: ApiResult<WidgetContentResponse> = try {
                val homeResponse = homeService.fetchBannersWidget(request)
                if (homeResponse.isSuccessful) {
                    val data = homeResponse.body()
                    if (data != null) {
                        if (data.code == 200 || data.code == 201 || data.code == 204) {
                            SuccessResult(data.data, data.message) as ApiResult<WidgetContentResponse>
                        } else {
                            ErrorResult(ApiErrorResult(data.message))
                        }
                    } else {
                        ErrorResult(EmptyBodyResult())
                    }
                } else {
                    when (homeResponse.code()) {
                        400 -> ErrorResult(BadRequestResult())
                        401, 403 -> ErrorResult(UnauthorizedResult())
                        606 -> ErrorResult(ErrorCode606Result())
                        999 -> ErrorResult(ErrorCode999Result())
                        else -> ErrorResult(UnknownErrorResult())
                    }
                }
            } catch (exception: IOException) {
                Firebase.crashlytics.recordException(exception)
                if (
                    exception is NetworkConnectionInterceptor.NoConnectionException
                ) {
                    ErrorResult(NotLoggedInResult())
                } else {
                    ErrorResult(ExceptionResult())
                }
            }
            // The result is emitted outside the try for the same reason as in the other two
            // fetches.
            emit(result)
        }.remote(false)

    /**
     * [remote] for these flows: each value emitted is a [Result] as well as an [ApiResult]
     * (SuccessResult, ErrorResult), and the LoadingState it may put first passes through as well.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Flow<ApiResult<T>>.remote(showLoading: Boolean): Flow<ApiResult<T>> =
        (this as Flow<Result>).remote(showLoading) as Flow<ApiResult<T>>
}
