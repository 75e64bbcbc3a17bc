package com.velvevex.repository.data

import app.checkout.state.Result
import com.velvevex.repository.model.entities.BaseApiResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * A server call's replies as [Result]s, as [asResource] maps them; a call the user started
 * ([saveCall]) shows LoadingState first.
 */
fun toApiResult(remote: Flow<Response<out BaseApiResponse<*>>>, saveCall: Boolean): Flow<Result> =
    remote.asResource(saveCall)

/** [toApiResult] for a reply that carries no data: a success holds the whole body. */
fun toEmptyApiResult(remote: Flow<Response<out BaseApiResponse<*>>>, saveCall: Boolean): Flow<Result> =
    remote.asResourceWithOptionalAction(saveCall)
