/*
 * Loads the detail of a wish list: run gives the wrapped WishListDetailDto to the network source's
 * getFavoriteListItems and emits the WishListDetailEntity result as is.
 */
package com.velvevex.repository.hybrisinteractors.favorite

import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.WishListDetailDto
import com.velvevex.repository.model.entities.account.favorite.WishListDetailEntity
import com.velvevex.repository.sources.NetworkSource

class GetFavoriteListItemsSapInteractor :
    BaseInteractor<WishListDetailEntity, GetFavoriteListItemsSapInteractor.GetFavoriteListItemsSapInteractorRequest>() {

    /**
     * Assign before run; reading it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var networkSource: NetworkSource

    override suspend fun run(
        flow: FlowCollector<ApiResult<WishListDetailEntity>>,
        request: GetFavoriteListItemsSapInteractorRequest
    ) {
        flow.emit(networkSource.getFavoriteListItems(request.dto))
    }

    /**
     * Wraps the DTO as the Params type that the base interactor is parameterised with.
     */
    class GetFavoriteListItemsSapInteractorRequest(val dto: WishListDetailDto) : Params
}
