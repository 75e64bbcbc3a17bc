/*
 * Sends one cancel-gift-payment-type request through the checkout payment API and hands the result
 * to a collector. Nothing is cached, so each collect makes a fresh call with the same stored
 * request.
 */
package com.velvevex.repository.data.checkout.repository

import com.velvevex.repository.data.checkout.source.remote.CheckoutPaymentApiService
import com.velvevex.repository.data.checkout.source.remote.model.payment.CancelVelvevexGiftPaymentTypeRequest
import datasource.AdapterDiffDispatcher
import kotlinx.coroutines.flow.FlowCollector

class CancelVelvevexGiftPaymentTypeFlow(private val holder: CheckoutPaymentRepository, private val request: CancelVelvevexGiftPaymentTypeRequest) {

    // Resolved from the repository's data source each time the flow is collected
    private val checkoutPaymentApiService
        get() = (holder.sourceHolder as AdapterDiffDispatcher).service as CheckoutPaymentApiService

    suspend fun collect(collector: FlowCollector<Any?>) {
        // Emits once per call. A failed cast or a failed request throws out of collect without
        // emitting anything.
        collector.emit(checkoutPaymentApiService.cancelVelvevexGiftPaymentType(request))
    }


}
