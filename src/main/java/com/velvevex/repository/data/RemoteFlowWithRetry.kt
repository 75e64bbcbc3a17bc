package com.velvevex.repository.data

import app.checkout.state.Result
import com.velvevex.repository.model.entities.BaseApiResponse
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retry
import retrofit2.Response

/**
 * A remote call's reply as a repository's Result: LoadingState, then Success or Failure as
 * [asResource] maps it. A call that throws is made again, up to twice, while [shouldRetry] allows.
 */
fun Flow<Response<out BaseApiResponse<*>>>.remoteFlowWithRetry(
    shouldRetry: (Throwable) -> Boolean = { it is IOException },
): Flow<Result> = retry(2) { shouldRetry(it) }.asResource(saveCall = true)
