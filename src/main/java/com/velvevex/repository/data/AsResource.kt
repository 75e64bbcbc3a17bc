package com.velvevex.repository.data

import app.checkout.state.LoadingState
import app.checkout.state.Result
import app.network.ResponseMapCollector
import com.velvevex.repository.model.entities.BaseApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Turns each Retrofit reply into a [Result] as ResponseMapCollector does: a success holds the
 * body's data (or what [mapper] makes of the whole body), any other reply its error, an HTTP 388
 * the server's message. A call the user started ([saveCall]) shows [LoadingState] first.
 */
@Suppress("UNCHECKED_CAST")
fun Flow<Response<out BaseApiResponse<*>>>.asResource(
    saveCall: Boolean = false,
    mapper: ((Any?) -> Any?)? = null
): Flow<Result> = flow {
    if (saveCall) emit(LoadingState())
    collect(ResponseMapCollector(this as FlowCollector<Any?>, mapper, 1))
}

/** [asResource] with the body handed to [action]. */
fun Flow<Response<out BaseApiResponse<*>>>.asResourceWithAction(
    saveCall: Boolean = false,
    action: (Any?) -> Any?
): Flow<Result> = asResource(saveCall, action)

/** [asResource] for replies whose data may be missing: with no [action] the body is kept whole. */
fun Flow<Response<out BaseApiResponse<*>>>.asResourceWithOptionalAction(
    saveCall: Boolean = false,
    action: ((Any?) -> Any?)? = null
): Flow<Result> = asResource(saveCall, action ?: { it })
