/*
 * Loads the favorite list: run casts the request to a FavoriteDtoRequest, passes its favorite
 * field to the network source and emits the returned RequestResult once.
 */
package com.velvevex.repository.interactors.account.favorite

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.sources.NetworkSource
import favorite.FavoriteDtoRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.Request
import state.RequestResult

class GetFavoriteListInteractor : BaseInteractor() {

    /**
     * Must be injected before run is called; reading an uninitialized lateinit property throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var networkSource: NetworkSource

    override suspend fun run(flow: FlowCollector<RequestResult>, request: Request) {
        val dtoRequest = request as FavoriteDtoRequest
        fetchFavorites(flow, dtoRequest)
    }

    private suspend fun fetchFavorites(flow: FlowCollector<RequestResult>, request: FavoriteDtoRequest) {
        flow.emit(networkSource.getFavoriteList(request.favorite))
    }
}
