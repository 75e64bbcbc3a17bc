package com.velvevex.repository.data.payment.mobile.repository

import app.compat.TaggedValue
import com.velvevex.repository.data.remoteFlow
import com.velvevex.repository.data.payment.mobile.source.remote.PaymentMobileApiService
import com.velvevex.repository.data.payment.mobile.source.remote.model.request.FinalizeMobilePaymentRequest
import com.velvevex.repository.data.payment.mobile.source.remote.model.response.FinalizeMobilePaymentResponse
import com.velvevex.repository.model.entities.BaseApiResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

class CheckoutRepository(
    private val remoteSource: TaggedValue,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Cold flow: no request is sent until collected, and each collection sends it again.
     * flowOn(ioDispatcher) runs the call on ioDispatcher instead of the collector's context.
     */
    fun finalizeMobilePayment(
        request: FinalizeMobilePaymentRequest
    ): Flow<Response<BaseApiResponse<FinalizeMobilePaymentResponse>>> =
        remoteFlow(
            remoteDataResource = flow {
                // Throws ClassCastException on collection if payload is not a
                // PaymentMobileApiService.
                emit((remoteSource.payload as PaymentMobileApiService).finalizeMobilePayment(request))
            },
            cacheDataConsumerImpl = false
        ).flowOn(ioDispatcher)
}
