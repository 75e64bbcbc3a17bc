/*
 * Exposes the two review API calls as cold flows. Each flow emits the single Retrofit response it
 * gets and is wrapped by the shared `toApiResult` or `toEmptyApiResult` helper. The request runs
 * on the injected dispatcher, and nothing is sent until a collector subscribes.
 */
package com.telvonia.v2.productreview.data.repository

import com.velvevex.repository.data.toApiResult
import com.velvevex.repository.data.toEmptyApiResult
import com.telvonia.v2.productreview.data.source.remote.ProductReviewApiService
import com.telvonia.v2.productreview.data.source.remote.model.request.ProductReviewRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ProductReviewRepository @Inject constructor(
    private val apiService: ProductReviewApiService,
    private val ioDispatcher: CoroutineDispatcher
) {
       /**
        * `flowOn` moves only the upstream, meaning the network call, onto `ioDispatcher`, while
        * collection stays in the caller's context.
        */
       fun fetchCriteriaForPublication() = toApiResult(flow {
           emit(apiService.reviewPublishCriteria())
       }, true).flowOn(ioDispatcher)

    /**
     * The request object is captured and sent as the POST body each time the returned flow is
     * collected.
     */
    fun submitReviewRatingForm(productReviewRequest: ProductReviewRequest) = toEmptyApiResult(flow {
        emit(apiService.submitReviewRatingForm(productReviewRequest))
    }, true).flowOn(ioDispatcher)
}
