/*
 * Handles one page of wishlist-detail results. On success it stores the pagination info, stamped
 * with the requested page number, and updates the view model's favorite items. Errors go to
 * postError or handleFailure.
 */
package com.velvevex.account.ui.favorite.detail

import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.account.favorite.WishListDetailEntity
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.ErrorResult
import result.SuccessResult

class GetFavoriteListItemsCollector<T> constructor(
    private val viewModel: AccountFavoriteDetailViewModel,
    private val pageNumber: Int,
) : FlowCollector<T> {
    override suspend fun emit(result: T) {
        when (result) {
            is SuccessResult<*> -> {
                result.data.let {
                    // Pagination is copied with currentPage set to the requested page, so a null
                    // response or missing pagination leaves it null.
                    viewModel.pagination = (result.data as WishListDetailEntity?)?.widgetPaginationResponse?.copy(currentPage = pageNumber)
                    // The first page replaces the list, later pages are combined with the loaded products
                    val fullList = if (pageNumber == 1) {
                        (result.data as WishListDetailEntity?)?.products ?: emptyList()
                    } else {
                        // Example: with 20 items already loaded, a page 2 holding 10 products
                        // gives 30. A null current list counts as empty.
                        viewModel.favoriteItems.value.orEmpty() + ((result.data as WishListDetailEntity?)?.products
                            ?: emptyList())
                    }
                    viewModel.favoriteItems.value = WishListDetailEntity(
                            products = fullList
                        ).products
                }
            }
            is ErrorResult -> { viewModel.postError(result.error)
            }
            is ErrorResult2 -> {
                viewModel.handleFailure(result)
            }
        }
    }
}
