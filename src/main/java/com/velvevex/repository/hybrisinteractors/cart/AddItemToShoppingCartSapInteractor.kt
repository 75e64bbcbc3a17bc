package com.velvevex.repository.hybrisinteractors.cart

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.entities.cart.AddItemToShoppingCartResponse
import com.velvevex.repository.model.hybrisdto.AddItemsToCartSapDto
import com.velvevex.repository.sources.NetworkSource

import core.app.data.entity.result.BaseRequest
import core.app.data.entity.result.LoadResult

import kotlinx.coroutines.flow.FlowCollector

import javax.inject.Inject

class AddItemToShoppingCartSapInteractor @Inject constructor() : BaseInteractor<LoadResult<AddItemToShoppingCartResponse>, AddItemToShoppingCartSapInteractor.AddItemRequest>() {

    @Inject
    lateinit var networkSource : NetworkSource

    override suspend fun run(collector: FlowCollector<LoadResult<AddItemToShoppingCartResponse>>, request: AddItemRequest) {
        val result = networkSource.doAddItemsToShopCartSap(request.dto)
        // The network result is forwarded as is, whether it succeeded or failed.
        collector.emit(result)
    }

    class AddItemRequest : BaseRequest {

        /**
         * Must be assigned before the request reaches run; reading it unset throws
         * UninitializedPropertyAccessException.
         */
        lateinit var dto: AddItemsToCartSapDto

    }

}
