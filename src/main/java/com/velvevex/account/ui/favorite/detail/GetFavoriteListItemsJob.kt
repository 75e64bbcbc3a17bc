package com.velvevex.account.ui.favorite.detail

import com.velvevex.repository.hybrisinteractors.favorite.GetFavoriteListItemsSapInteractor
import com.velvevex.repository.model.dto.WishListDetailDto

/**
 * Fetches one page of a favorite list. Nothing is requested without a token or a selected store.
 */
suspend fun AccountFavoriteDetailViewModel.getFavoriteListItemsJob(
    page: Int, productListId: String
) {
    // Page 1 starts over, so pagination from an earlier load is dropped before the request.
    if (page == 1) {
        paginationResponse = null
    }
    if (tokenInfoWrapper.getTokenLiveData().value != null) {
        val storeId = storeInfoWrapper.getSelectedStoreId() ?: return

        val essentialParams = GetFavoriteListItemsSapInteractor.GetFavoriteListItemsSapInteractorRequest(
            request = WishListDetailDto(
               productListId = productListId,
                storeId = storeId,
                page = page,
            )
        )
        getFavoriteListItemsSapInteractor.execute(essentialParams)
            .collect(GetFavoriteListItemsCollector(this, page))
    }
}
