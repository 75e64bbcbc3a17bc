/*
 * Exposes each cart operation as a cold flow that makes one call on the remote data source and
 * emits its result, then passes that flow to one of the shared asResource, asResourceWithAction or
 * asResourceWithOptionalAction converters. The methods share no mutable state and need no call
 * order. Nothing reaches the network until a caller collects the returned flow, and collecting it
 * twice repeats the call. Six of the chains end with flowOn(ioDispatcher), which moves the remote
 * call and the converter above it onto that dispatcher; the rest add no dispatcher here.
 */
package com.velvevex.repository.data.cartoperations.repository

import com.velvevex.repository.data.asResource
import com.velvevex.repository.data.asResourceWithAction
import com.velvevex.repository.data.asResourceWithOptionalAction
import com.velvevex.repository.data.cartoperations.source.remote.model.AddItemToCartRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.CartAllItemSelectionRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.CartItemSelectionRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.CartPreviewRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.DeleteItemFromCartRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.ZensaRioRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.MergeCartRequest
import com.velvevex.repository.model.dto.DeliveryModeDto
import com.velvevex.repository.model.dto.ValidateCartDto
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.data.cartoperations.source.remote.CartOperationsRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.store.info.StoreInfoHolder

class CartOperationsRepository(
    private val remoteDataSource: CartOperationsRemoteDataSource,
    private val localDataSource: StoreInfoHolder,
    private val tokenInfoWrapper: TokenInfoWrapper,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun fetchPreviewCart(request: CartPreviewRequest) =
        flow {
            // Only storeId and pickUpStore are taken from the request; the request object itself is
            // not passed on.
            emit(remoteDataSource.fetchPreviewCart(request.storeId, request.pickUpStore))
        }.asResource(saveCall = false)

    /**
     * Adding or updating items, like deletion below, passes saveCall = true, while the preview,
     * merge, delivery-mode and validation calls pass false.
     */
    fun updateOrAddItemInCart(request: AddItemToCartRequest) =
        flow {
            emit(remoteDataSource.updateOrAddItemInCart(request))
        }.asResource(saveCall = true)

    fun deleteItemFromCart(request: DeleteItemFromCartRequest) =
        flow {
            // The store id is passed on its own and also travels inside the full request object.
            emit(remoteDataSource.deleteItemFromCart(request.storeId, request))
        }.asResource(saveCall = true)

    fun deleteExcludedItemFromCart(request: DeleteItemFromCartRequest) =
        flow {
            // The converter on the next line gets the lambda { it }, which returns its argument
            // unchanged, and flowOn then runs both this call and the converter on ioDispatcher.
            emit(remoteDataSource.deleteExcludedItemFromCart(request.storeId, request))
        }.asResourceWithOptionalAction { it }.flowOn(ioDispatcher)

    /**
     * The four include and exclude calls share one shape: a single emit, then asResourceWithAction
     * with false and an identity lambda, then flowOn(ioDispatcher).
     */
    fun excludeAllEntries(request: CartAllItemSelectionRequest) =
        flow { emit(remoteDataSource.excludeAllEntries(request)) }.asResourceWithAction(false) { it }.flowOn(ioDispatcher)

    fun excludeCartEntry(request: CartItemSelectionRequest) =
        flow { emit(remoteDataSource.excludeCartEntry(request)) }.asResourceWithAction(false) { it }.flowOn(ioDispatcher)

    fun includeAllEntries(request: CartAllItemSelectionRequest) =
        flow { emit(remoteDataSource.includeAllEntries(request)) }.asResourceWithAction(false) { it }.flowOn(ioDispatcher)

    fun includeCartEntry(request: CartItemSelectionRequest) =
        flow { emit(remoteDataSource.includeCartEntry(request)) }.asResourceWithAction(false) { it }.flowOn(ioDispatcher)

    fun mergeCarts(request: MergeCartRequest) = flow {
        // The repository method mergeCarts maps to mergeCartItems on the data source.
        emit(remoteDataSource.mergeCartItems(request))
    }.asResource(saveCall = false)

    /**
     * Unlike deleteExcludedItemFromCart, this call passes false to asResourceWithOptionalAction
     * instead of a lambda.
     */
    fun fetchZensaRio(request: ZensaRioRequest) = flow { emit(remoteDataSource.fetchZensaRio(request)) }
        .asResourceWithOptionalAction(false).flowOn(ioDispatcher)

    fun setDeliveryMode(dto: DeliveryModeDto) = flow {
        emit(remoteDataSource.setDeliveryMode(dto))
    }.asResource(saveCall = false)

    fun validateCart(dto: ValidateCartDto) = flow { emit(remoteDataSource.validateCart(dto)) }
        .asResource(saveCall = false)
}
