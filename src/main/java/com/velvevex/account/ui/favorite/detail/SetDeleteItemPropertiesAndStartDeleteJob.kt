/*
 * Deletes the selected product from the current wishlist once a list id, a selected product, a
 * token and a store id are all present. It either calls the delete interactor and collects with
 * DeleteFavoriteCollector, or runs the local favorite use case in viewModelScope, which tracks the
 * removal and posts the result.
 */
package com.velvevex.account.ui.favorite.detail

import androidx.lifecycle.viewModelScope
import collector.DeleteFavoriteCollector
import com.velvevex.repository.data.onEachSuccess
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.hybrisinteractors.favorite.DeleteFavoriteListItemSapInteractor
import com.velvevex.repository.model.dto.ProductAddFavoriteDto
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun AccountFavoriteDetailViewModel.setDeleteItemPropertiesAndStartDeleteJob() {
    // Any missing prerequisite ends the call silently, with no request and no error.
    val productListId = wishlistId ?: return
    val selected = selectedProduct ?: return

    if (tokenInfoWrapper.getTokenLiveData().value == null) return

    val storeId = storeInfoWrapper.getSelectedStoreId() ?: return

    if (!useLocalDelete) {
        val request = DeleteFavoriteListItemSapInteractor.DeleteFavoriteListItemSapRequest(
            request = ProductAddFavoriteDto(
                productListId = productListId,
                productId = selected.productId!!,
                storeId = storeId
            )
        )
        deleteFavoriteListItemSapInteractor.execute(request)
            .collect(DeleteFavoriteCollector(this, selected))
    } else {
        // The holder flag is set while the delete runs and cleared once it completes
        safeLaunchIn(favoriteUseCase.deleteFavorite(selected.productId!!)
            .onEachSuccess {
                val message = it!!
                selected.productId?.let {
                    marketingManager.trackRemoveFromFavorites(it)
                }
                // Tracking runs before the result is posted.
                deleteResultLiveData.value = message
            }.onStart {
                // isDeleting stays true from flow start until completion, whether the flow
                // succeeds or fails.
                deleteStateHolder.isDeleting = true
            }.onCompletion {
                deleteStateHolder.isDeleting = false
            }, viewModelScope)
    }
}
