/*
 * Forwards each cart request to CartOperationsApiService and returns whatever the service returns.
 * Only fetchPreviewCart builds a request itself, from the store id and the pick-up store. The
 * other methods hand over the object they receive.
 */
package com.velvevex.repository.data.cartoperations.source.remote

import com.velvevex.repository.data.cartoperations.source.remote.model.AddItemToCartRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.CartAllItemSelectionRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.CartItemSelectionRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.CartPreviewRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.DeleteItemFromCartRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.MergeCartRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.ZensaRioRequest
import com.velvevex.repository.model.dto.DeliveryModeDto
import com.velvevex.repository.model.dto.ValidateCartDto

/**
 * CartOperationsRepository's way to the cart endpoints; the graph sets [apiService] before use.
 */
class CartOperationsRemoteDataSource {
    /**
     * Reading this before the graph assigns it throws UninitializedPropertyAccessException, so
     * every call here depends on that assignment happening first.
     */
    lateinit var apiService: CartOperationsApiService

    /**
     * pickUpStore may be null and goes into CartPreviewRequest as given.
     */
    suspend fun fetchPreviewCart(storeId: String, pickUpStore: String?) =
        apiService.fetchPreviewCart(CartPreviewRequest(storeId, pickUpStore))

    suspend fun updateOrAddItemInCart(request: AddItemToCartRequest) = apiService.updateOrAddItemInCart(request)

    // The request carries the store id too.
    suspend fun deleteItemFromCart(storeId: String, request: DeleteItemFromCartRequest) =
        apiService.deleteItemFromCart(request)

    suspend fun deleteExcludedItemFromCart(storeId: String, request: DeleteItemFromCartRequest) =
        apiService.deleteExcludedItemFromCart(request)

    /**
     * excludeAllEntries and includeAllEntries share CartAllItemSelectionRequest, and
     * excludeCartEntry and includeCartEntry share CartItemSelectionRequest, so only the method
     * chosen decides whether entries are excluded or included.
     */
    suspend fun excludeAllEntries(request: CartAllItemSelectionRequest) = apiService.excludeAllEntries(request)

    suspend fun excludeCartEntry(request: CartItemSelectionRequest) = apiService.excludeCartEntry(request)

    suspend fun includeAllEntries(request: CartAllItemSelectionRequest) = apiService.includeAllEntries(request)

    suspend fun includeCartEntry(request: CartItemSelectionRequest) = apiService.includeCartEntry(request)

    suspend fun mergeCartItems(request: MergeCartRequest) = apiService.mergeCarts(request)

    suspend fun fetchZensaRio(request: ZensaRioRequest) = apiService.fetchZensaRio(request)

    /**
     * setDeliveryMode and validateCart take DTOs from the shared dto package, not request models
     * of this source.
     */
    suspend fun setDeliveryMode(dto: DeliveryModeDto) = apiService.setDeliveryMode(dto)

    suspend fun validateCart(dto: ValidateCartDto) = apiService.validateCart(dto)
}
