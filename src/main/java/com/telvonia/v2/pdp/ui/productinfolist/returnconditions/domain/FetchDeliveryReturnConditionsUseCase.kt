/*
 * Fetches a product's delivery and return conditions for the currently selected store, turning
 * each data item of the repository's flow into a Success via DeliveryReturnConditionsMapper.
 */
package com.telvonia.v2.pdp.ui.productinfolist.returnconditions.domain

import app.checkout.state.Result
import app.checkout.state.Success
import com.telvonia.v2.pdp.data.repository.ProductRepository
import com.telvonia.v2.pdp.data.source.remote.model.request.ProductDeliveryReturnConditionsRequest
import com.telvonia.v2.pdp.data.source.remote.model.response.deliveryReturnConditions.DeliveryReturnConditionsResponse
import com.velvevex.repository.data.mapData
import com.velvevex.repository.domain.store.StoreUseCase
import kotlinx.coroutines.flow.Flow

/**
 * The product's delivery and return conditions at the selected store (pdp/v1/deliveryOrReturnConditions);
 * a success holds the conditions' text (HTML), or null.
 */
class FetchDeliveryReturnConditionsUseCase(
    private val store: StoreUseCase,
    private val productRepository: ProductRepository,
) {
    /**
     * With no store selected, the request carries an empty store id instead of failing. The cast
     * passes a null response on to the mapper as null, while a value of any other type throws
     * ClassCastException.
     */
    fun fetchDeliveryReturnConditions(productId: String): Flow<Result> =
        productRepository.fetchDeliveryReturnConditions(
            ProductDeliveryReturnConditionsRequest(store.getSelectedStoreId() ?: "", productId)
        ).mapData { Success(DeliveryReturnConditionsMapper(it as DeliveryReturnConditionsResponse?)) }
}
