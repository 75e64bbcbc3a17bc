/*
 * Runs one favorites operation per instance: run uses the constructor index to pick a helper,
 * casts the shared Request to that helper's request type and passes its payload to NetworkSource,
 * emitting the returned ApiResult to the collector unchanged. A request whose type does not match
 * the index fails the cast with ClassCastException before any network call. networkSource must be
 * assigned before run is called.
 */
package com.velvevex.repository.hybrisinteractors.favorite

import app.checkout.state.Request
import result.ApiResult
import app.favorites.update.AddFavoriteListSapRequest
import app.favorites.update.DeleteFavoriteItemSapRequest
import app.favorites.update.DeleteFavoriteListItemSapRequest
import app.favorites.update.GetFavoriteListItemsSapRequest
import app.favorites.update.GetWishListDetailSapRequest
import app.favorites.update.UpdateFavoriteListItem
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector

// caseIndex selects which favorite operation this instance performs
class FavoriteSapInteractor(private val caseIndex: Int) : BaseInteractor<Any?, Request>() {

    /**
     * Indexes 0 to 4 map to fixed operations; every other value, negative ones included, falls
     * through to the update case, so caseIndex 9 runs updateFavoriteListSap.
     */
    override suspend fun run(
        collector: FlowCollector<ApiResult<Any?>>,
        request: Request
    ): Unit = when (caseIndex) {

        0 -> addFavoriteListSap(collector, request as AddFavoriteListSapRequest)

        1 -> deleteFavoriteItemSap(collector, request as DeleteFavoriteItemSapRequest)

        2 -> deleteFavoriteListItemSap(collector, request as DeleteFavoriteListItemSapRequest)

        3 -> getFavoriteListItemsSap(collector, request as GetFavoriteListItemsSapRequest)

        4 -> getWishListDetailSap(collector, request as GetWishListDetailSapRequest)

        else -> updateFavoriteListSap(collector, request as UpdateFavoriteListItem)

    }

    /**
     * Set after construction; reading it before assignment throws
     * UninitializedPropertyAccessException inside whichever helper runs.
     */
    lateinit var networkSource: NetworkSource

    private suspend fun addFavoriteListSap(
        collector: FlowCollector<ApiResult<Any?>>,
        request: AddFavoriteListSapRequest
    )  =
        collector.emit(networkSource.addFavoriteListSap(request.dto))


    private suspend fun deleteFavoriteItemSap(
        collector: FlowCollector<ApiResult<Any?>>,
        request: DeleteFavoriteItemSapRequest
    ) =
        collector.emit(networkSource.deleteFavoriteItemSap(request.dto))

    private suspend fun deleteFavoriteListItemSap(
        collector: FlowCollector<ApiResult<Any?>>,
        request: DeleteFavoriteListItemSapRequest
    ) =
        collector.emit(networkSource.deleteFavoriteListItem(request.dto))

    private suspend fun getFavoriteListItemsSap(
        collector: FlowCollector<ApiResult<Any?>>,
        request: GetFavoriteListItemsSapRequest
    ) =
        collector.emit(networkSource.getFavoriteList(request.dto))

    /**
     * Index 4 calls getFavoriteListItems while index 3 calls getFavoriteList, so the two getter
     * indexes reach different NetworkSource methods.
     */
    private suspend fun getWishListDetailSap(
        collector: FlowCollector<ApiResult<Any?>>,
        request: GetWishListDetailSapRequest
    ) =
        collector.emit(networkSource.getFavoriteListItems(request.dto))

    /**
     * This request type carries its payload as updateFavoriteListDto rather than dto.
     */
    private suspend fun updateFavoriteListSap(
        collector: FlowCollector<ApiResult<Any?>>,
        request: UpdateFavoriteListItem
    ) =
        collector.emit(networkSource.updateFavoriteList(request.updateFavoriteListDto))

}
