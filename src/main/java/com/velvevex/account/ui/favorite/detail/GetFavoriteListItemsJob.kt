/*
 * Requests one page of a wishlist's items for the selected store. The results go to
 * GetFavoriteListItemsCollector, which merges them into the view model's list.
 */
package com.velvevex.account.ui.favorite.detail

import app.favorites.update.GetWishListDetailSapRequest
import com.velvevex.repository.model.dto.WishListDetailDto

suspend fun AccountFavoriteDetailViewModel.getFavoriteListItemsJob(
    page: Int, productListId: String
) {
    // Page 1 starts a fresh load, so stale pagination is cleared before the request.
    if (page == 1) {
        pagination = null
    }
    if (tokenInfoWrapper.tokenLiveData.value != null) {
        // Without a token or a selected store, no request is made.
        val storeId = storeInfoWrapper.getSelectedStoreId() ?: return

        val essentialParams = GetWishListDetailSapRequest(
            dto = WishListDetailDto(
               listId = productListId,
                storeId = storeId,
                page = page,
            )
        )
        wishlistInteractor.execute(essentialParams)
            .collect(GetFavoriteListItemsCollector(this, page))
    }
}
