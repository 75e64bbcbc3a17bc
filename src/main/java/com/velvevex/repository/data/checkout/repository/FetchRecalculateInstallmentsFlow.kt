/*
 * Asks the checkout payment API to recalculate installments for a CardInfoRequest, the same
 * request type the card-info flow sends, and emits the one response to the collector.
 */
package com.velvevex.repository.data.checkout.repository

import com.velvevex.repository.data.checkout.source.remote.CheckoutPaymentApiService
import com.velvevex.repository.data.checkout.source.remote.model.payment.CardInfoRequest
import datasource.AdapterDiffDispatcher
import kotlinx.coroutines.flow.FlowCollector

class FetchRecalculateInstallmentsFlow(private val holder: CheckoutPaymentRepository, private val request: CardInfoRequest) {

    // Resolved from the repository's data source each time the flow is collected
    private val checkoutPaymentApiService
        get() = (holder.sourceHolder as AdapterDiffDispatcher).service as CheckoutPaymentApiService

    suspend fun collect(collector: FlowCollector<Any?>) {
        // Nothing is emitted if the call throws, and the exception reaches whoever collects.
        collector.emit(checkoutPaymentApiService.fetchRecalculateInstallments(request))
    }


}
