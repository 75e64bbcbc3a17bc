/*
 * Holds the detail page's state. Liked products flow from the favorites holder into favoriteItems,
 * and list pages are handed to the fragment through itemsChannel. Paging is gated by
 * isLoadMoreEnabled and the pagination's next page. A delete records the item, calls the use case
 * for liked products or the interactor for a list, and posts an error if that fails. On success it
 * removes the item from favoriteItems locally, without reloading.
 */
package com.velvevex.account.ui.favorite.detail

import com.velvevex.common.marketing.MarketingManager
import app.checkout.state.ErrorData
import app.checkout.state.Failure
import com.velvevex.repository.interactors.base.ErrorResult2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.checkout.state.LoadingState
import app.common.FavoriteProductsHolder
import app.common.util.EventTrigger
import app.di.AppResources
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetPaginationResponse
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.domain.favoriteV2.FavoriteUseCase
import app.favorites.update.DeleteFavoriteListItemSapRequest
import com.velvevex.repository.hybrisinteractors.favorite.FavoriteSapInteractor
import com.velvevex.repository.model.dto.ProductAddFavoriteDto
import com.velvevex.repository.model.entities.account.favorite.WishlistProducts
import com.velvevex.repository.model.entities.account.favorite.Wishlists
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AccountFavoriteDetailViewModel @Inject constructor(
    private val favoriteInteractor: FavoriteSapInteractor,
    val storeInfoWrapper: StoreInfoWrapper,
    val tokenInfoWrapper: TokenInfoWrapper,
    resources: AppResources,
    val sharedValues: SharedValues,
    private val tinkHelper: MarketingManager,
    val wishlistInteractor: FavoriteSapInteractor,
    private val favoriteUseCase: FavoriteUseCase,
    private val favoritesHolder: FavoriteProductsHolder
) : BaseViewModel() {
    /**
     * Reset to null by removeSelectedItem; the fragment observes it to redraw the empty state.
     */
    val removeFavoriteResult: MutableLiveData<LoadingState?> = MutableLiveData<LoadingState?>()
    val listUpdateEvent: EventTrigger = EventTrigger()
    val favoriteUpdateEvent: EventTrigger = EventTrigger()
    /**
     * Written by the favorites holder flow and by removeSelectedItem.
     */
    val favoriteItems: MutableLiveData<List<WishlistProducts>?> = MutableLiveData<List<WishlistProducts>?>()
    var isDeleting: Boolean = false
    var listId: String? = null

    // Whether the list items are the liked products rather than the products of a favorite list
    var isLikedList: Boolean = false
    var isFirstLoad: Boolean = true
    /**
     * Without a capacity the channel is a rendezvous channel, so a send suspends until the
     * fragment collects. receiveAsFlow gives each list to only one collector.
     */
    private val itemsChannel = Channel<List<WishlistProducts>?>()
    val itemsFlow: Flow<List<WishlistProducts>?> = itemsChannel.receiveAsFlow()

    override suspend fun loadData() {
        postState(LoadingState())
        // Every emission replaces favoriteItems. Setting value directly relies on viewModelScope
        // running on the main dispatcher.
        val favoritesFlow = favoritesHolder.favoritesFlow
        favoritesFlow
            .onEach { favoriteItems.value = it }
            .safeLaunchIn(viewModelScope)
    }

    var wishlist: Wishlists? = null
    var deleteItemIndex: Int? = null
    var deleteItem: WishlistProducts? = null

    var pagination: WidgetPaginationResponse? = null
    var isLoadMoreEnabled: Boolean = false

    fun shouldLoadMore(): Boolean {
        // Next page 3 with load more enabled gives true. A null pagination, a null next page, or a
        // next page of 1 gives false.
        val hasNextPage = pagination?.getNextPage() != null && pagination?.getNextPage() != 1
        return isLoadMoreEnabled && hasNextPage
    }

    fun onRequestNextPage() {
        // Without pagination the request falls back to page 1.
        getFavoriteListItems(page = pagination?.getNextPage() ?: 1)
    }

    fun getFavoriteListItems(page: Int) {
        // Nothing happens while listId is null. Each call launches its own coroutine.
        listId?.let { id ->
            viewModelScope.launch {
                getFavoriteListItemsJob(page, id)
            }
        }
    }

    fun setDeleteItemPropertiesAndStartDelete(index: Int, favoriteItem: WishlistProducts) {
        deleteItemIndex = index
        deleteItem = favoriteItem
        viewModelScope.launch {
            // Holds the last value the flow emitted, which is then checked for the two failure
            // types.
            var result: Any? = null
            // The liked products (no list id) go through the first commit's use case, which also drops the id the device keeps.
            if (isLikedList) favoriteUseCase.removeFavoriteProduct(favoriteItem.productId.orEmpty()).collect { result = it }
            else favoriteInteractor.execute(DeleteFavoriteListItemSapRequest(ProductAddFavoriteDto(listId.orEmpty(), favoriteItem.productId.orEmpty(), storeInfoWrapper.getSelectedStoreId().orEmpty()))).collect { result = it }
            // A delete that failed shows the error and keeps the item on the list.
            when (val failed = result) {
                is Failure -> return@launch postError(failed.error)
                is ErrorResult2 -> return@launch handleFailure(failed)
            }
            // Set again after the suspending call, because a second delete started meanwhile may
            // have overwritten these fields.
            deleteItemIndex = index
            deleteItem = favoriteItem
            removeSelectedItem()
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // REMOVE FROM FAVORITES
    ///////////////////////////////////////////////////////////////////////////
    fun removeSelectedItem() {
        // Remove the deleted item from the current list
        val newList: MutableList<WishlistProducts>? = favoriteItems.value?.toMutableList()
        // Removes the first element equal to deleteItem; if it is absent or the list is null,
        // nothing changes.
        newList?.remove(deleteItem)
        favoriteItems.value = newList
        // Reset the pending deletion
        deleteItemIndex = null
        deleteItem = null
        removeFavoriteResult.value = null
    }

    /** A v2 answer other than the items (the call could not run): the general error. */
    fun handleFailure(result: ErrorResult2) = postError(ErrorData())
}
