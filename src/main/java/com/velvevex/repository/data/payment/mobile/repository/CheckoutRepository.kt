/*
 * Wraps the remote finalize call in a cold Flow that sends one HTTP POST each time it is
 * collected, and runs that call on the injected dispatcher.
 */
package com.velvevex.repository.data.payment.mobile.repository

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
    private val remoteSource: PaymentMobileApiService,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun finalizeMobilePayment(
        request: FinalizeMobilePaymentRequest
    ): Flow<Response<BaseApiResponse<FinalizeMobilePaymentResponse>>> =
        flow {
            // Emits the raw Retrofit Response, so HTTP errors arrive as a value to inspect, while
            // network or parsing exceptions reach the collector.
            emit(remoteSource.finalizeMobilePayment(request))
        }.flowOn(ioDispatcher)
}
