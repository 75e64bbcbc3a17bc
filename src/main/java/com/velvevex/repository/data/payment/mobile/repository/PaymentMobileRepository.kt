/*
 * Finalizes a mobile payment by wrapping the apiHolder.api call in a cold Flow, passing it through
 * remote2 and running it on the injected dispatcher.
 */
package com.velvevex.repository.data.payment.mobile.repository

import result.ApiResult
import com.velvevex.repository.data.payment.mobile.source.remote.model.request.FinalizeMobilePaymentRequest
import com.velvevex.repository.data.payment.mobile.source.remote.model.response.FinalizeMobilePaymentResponse
import com.velvevex.repository.data.remote2
import service.ApiServiceHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PaymentMobileRepository(
    private val apiHolder: ApiServiceHolder,
    private val dispatcher: CoroutineDispatcher
) {

    fun finalizeMobilePayment(
        request: FinalizeMobilePaymentRequest
    ): Flow<ApiResult<FinalizeMobilePaymentResponse>> {
        // The request is sent only when a collector starts, and again for each new collection;
        // flowOn below moves this block and remote2 onto dispatcher.
        return flow {
            val result = apiHolder.api.finalizeMobilePayment(request)
            emit(result)
        }
            .remote2()
            .flowOn(dispatcher)
    }

}
