/*
 * Adds items to the shopping cart: the caller sets the dto on an AddItemRequest, and run passes it
 * to the network source and emits the one result to the collector.
 */
package com.velvevex.repository.hybrisinteractors.cart

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.entities.cart.AddItemToShoppingCartResponse
import com.velvevex.repository.model.hybrisdto.AddItemsToCartSapDto
import com.velvevex.repository.sources.NetworkSource

import app.checkout.state.Request
import result.ApiResult

import kotlinx.coroutines.flow.FlowCollector

import javax.inject.Inject

class AddItemToShoppingCartSapInteractor @Inject constructor() : BaseInteractor<AddItemToShoppingCartResponse, AddItemToShoppingCartSapInteractor.AddItemRequest>() {

    @Inject
    lateinit var networkSource : NetworkSource

    override suspend fun run(collector: FlowCollector<ApiResult<AddItemToShoppingCartResponse>>, request: AddItemRequest) {
        // The dto must be assigned before run is called, because reading an unset lateinit
        // property throws.
        val result = networkSource.doAddItemsToShopCartSap(request.dto)
        collector.emit(result)
    }

    class AddItemRequest : Request {

        lateinit var dto: AddItemsToCartSapDto

    }

}
