/*
 * Manages the user's liked list for the selected store. getLikedList fetches the list and caches
 * its first wishlist in shared values; addToLikedList and removeToLikedList send changes against
 * that cached list and mirror them into its product ids. Each flow method emits LoadingState, then
 * at most one network result, then IdleState, and runs on Dispatchers.IO. Add and remove emit only
 * those two states until getLikedList has filled the cache.
 */
package com.velvevex.repository.interactors.account.favorite

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.FavoriteDto
import com.velvevex.repository.model.dto.ProductAddFavoriteDto
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.account.favorite.FavoriteProductIds
import com.velvevex.repository.model.entities.account.favorite.LikedList
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import app.checkout.state.ErrorResult
import result.ApiResult
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import common.Params
import result.SuccessResult
import app.checkout.state.ViewState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LikedListInteractor : BaseInteractor<Any, LikedListInteractor.EmptyParams>() {

    @Inject
    lateinit var networkSource: NetworkSource

    @Inject
    lateinit var storeInfoWrapper: StoreInfoWrapper

    @Inject
    lateinit var sharedValues: SharedValues

    /**
     * Emits nothing; all work happens in the three flow methods below.
     */
    override suspend fun run(flow: FlowCollector<ApiResult<Any>>, params: EmptyParams) {
    }

    class EmptyParams : Params

    fun getLikedList(): Flow<Any> = flow {
        emit(LoadingState())
        val storeId = storeInfoWrapper.selectedStoreId
        // Without a selected store, no request is made and the flow goes straight from
        // LoadingState to IdleState.
        if (storeId != null) {
            val request = FavoriteDto(storeId)
            val response = networkSource.getLikedList(request)
            // A result that is neither SuccessResult nor ErrorResult is not emitted.
            if (response is SuccessResult) {
                // Only the first wishlist is cached. A null or empty wishlists list sets the cache
                // to null, which makes later add and remove calls skip the network.
                sharedValues.likedList = response.data.wishlists?.firstOrNull()?.let { LikedList(it.count, null, it.id, it.name) }
                emit(response)
            } else if (response is ErrorResult) {
                emit(response)
            }
        }
        emit(IdleState())
    }.flowOn(Dispatchers.IO)

    fun addToLikedList(productId: String): Flow<Any> = flow {
        emit(LoadingState())
        val storeId = storeInfoWrapper.selectedStoreId
        if (storeId != null) {
            sharedValues.likedList?.let { likedList ->
                val request = ProductAddFavoriteDto(likedList.id.orEmpty(), productId, storeId)
                val response = networkSource.addFavoriteProduct(request)
                if (response is SuccessResult) {
                    (likedList.favoriteListProductIds as? MutableList)?.add(FavoriteProductIds(productId))
                    emit(response)
                } else if (response is ErrorResult) {
                    emit(response)
                }
            }
        }
        emit(IdleState())
    }.flowOn(Dispatchers.IO)

    fun removeToLikedList(productId: String): Flow<Any> = flow {
        emit(LoadingState())
        val storeId = storeInfoWrapper.selectedStoreId
        if (storeId != null) {
            sharedValues.likedList?.let { likedList ->
                val request = ProductAddFavoriteDto(likedList.id.orEmpty(), productId, storeId)
                val response = networkSource.removeFavoriteProduct(request)
                if (response is SuccessResult) {
                    (likedList.favoriteListProductIds as? MutableList)?.removeAll {
                        it.id == productId
                    }
                    emit(response)
                } else if (response is ErrorResult) {
                    emit(response)
                }
            }
        }
        emit(IdleState())
    }.flowOn(Dispatchers.IO)

}
