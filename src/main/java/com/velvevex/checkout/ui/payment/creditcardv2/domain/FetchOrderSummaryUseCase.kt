/*
 * Fetches an order summary for the selected store and market POS code, and after each success
 * starts a background cart preview refresh in the use case's own coroutine scope on the injected
 * dispatcher. Finalizing a payment first calls the finalize endpoint, applies retryOn to the
 * response's orderId, then feeds the resulting id into the summary fetch, so both paths end with
 * the same summary flow and the same refresh.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.domain

import app.checkout.state.Result
import com.velvevex.repository.data.checkout.repository.CheckoutRepository
import com.velvevex.repository.data.checkout.source.remote.model.FinalizeMobilePaymentRequest
import com.velvevex.repository.data.checkout.source.remote.model.FinalizeMobilePaymentResponse
import com.velvevex.repository.data.checkout.source.remote.model.OrderSummaryRequest
import com.velvevex.repository.data.flatMapData
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.data.retryOn
import com.velvevex.repository.domain.cartoperations.FetchCartPreviewAndSaveCartIdUseCase
import com.velvevex.repository.domain.store.StoreUseCase
import com.telvonia.androidcore.coroutines.safeLaunch
import checkout.CheckoutDependencies
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow

class FetchOrderSummaryUseCase(
    private val store: StoreUseCase,
    private val checkoutRepository: CheckoutRepository,
    private val checkoutDataSource: CheckoutDependencies,
    private val cartOperations: FetchCartPreviewAndSaveCartIdUseCase,
    ioDispatcher: CoroutineDispatcher,
) {
    /**
     * With SupervisorJob, a failed refresh child does not cancel this scope, so later summaries
     * can still launch refreshes.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    /**
     * A null selected store id is sent as an empty string, and the given payment id goes out as
     * the request's orderId.
     */
    fun fetchOrderSummary(paymentId: String) = checkoutRepository.fetchOrderSummary(
        OrderSummaryRequest(
            storeId = store.getSelectedStoreId() ?: "",
            orderId = paymentId,
            pickUpStore = store.getMarketPosCode(),
        ),
    ).onEachSuccess {
        // The refresh runs in this class's scope rather than the collector's, so it keeps going
        // after the returned flow stops being collected.
        scope.safeLaunch { cartOperations.fetchCartPreviewAndSaveCartId() }
    }

    fun finalizePaymentAndFetchOrderSummary(orderId: String): Flow<Result> {
        // The store id comes from checkoutDataSource's store, not the store field used by
        // fetchOrderSummary.
        val channelId = checkoutDataSource.store.getSelectedStoreId() ?: ""
        val requ = FinalizeMobilePaymentRequest(
            orderId,
            storeId = channelId,
        )

        // The id reaching flatMapData is cast to String?, and a null becomes "", so the summary
        // request then carries an empty orderId.
        return checkoutDataSource.repository.finalizePayment(requ)
            .retryOn { it: FinalizeMobilePaymentResponse? -> it?.orderId }
            .flatMapData { paymentId ->
                fetchOrderSummary((paymentId as String?).orEmpty())
            }
    }
}
