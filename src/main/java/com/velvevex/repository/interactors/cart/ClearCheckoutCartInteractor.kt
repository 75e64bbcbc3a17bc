/*
 * Clears the checkout cart of the selected store and, on success, records that the app is no
 * longer in the checkout process. The store id, cart id and market POS code are read from
 * storeUseCase when run executes. The result of the clear call is emitted once, whether it
 * succeeds or fails.
 */
package com.velvevex.repository.interactors.cart

import app.checkout.state.Failure
import app.checkout.state.Request
import result.ApiResult
import app.checkout.state.Success
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.ClearCheckoutCartDto
import com.velvevex.repository.sources.NetworkSource
import app.common.runnable.StorePreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector

class ClearCheckoutCartInteractor @Inject constructor() : BaseInteractor<Any?, Request>() {
    @Inject
    internal lateinit var networkSource: NetworkSource

    @Inject
    internal lateinit var storeUseCase: StoreUseCase

    @Inject
    internal lateinit var prefManager: StorePreferences

    /** The callers' request; the ids sent are read from the selected store when the call runs. */
    class ClearCheckoutCartRequest(val dto: ClearCheckoutCartDto) : Request

    override suspend fun run(flowCollector: FlowCollector<ApiResult<Any?>>, params: Request) {
        // A missing store or cart id becomes an empty string and the call is still made.
        // CartInteractor, by contrast, stops when an id is null.
        val storeId = storeUseCase.getSelectedStoreId() ?: ""
        val cartId = storeUseCase.getSelectedCartId() ?: ""
        val marketPosCode = storeUseCase.getMarketPosCode()
        val dto = ClearCheckoutCartDto(storeId, cartId, pickUpStore = marketPosCode)
        val result = networkSource.clearCheckoutCart(dto)
        if (result is Success) {
            // The flag is written before the success is emitted, so a collector reacting to the
            // result already reads false. A failure leaves the flag as it was.
            prefManager.prefs.edit().putBoolean("is_app_in_checkout_process", false).apply()
            flowCollector.emit(result)
        } else if (result is Failure) {
            flowCollector.emit(result)
        }
    }
}
