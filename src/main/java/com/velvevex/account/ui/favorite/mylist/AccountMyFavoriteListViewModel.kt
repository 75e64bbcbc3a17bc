/*
 * Holds the favorite-lists screen's state and fetches the lists. sendFavoriteListRequest launches
 * in viewModelScope and runs the interactor with a request built from the selected store id. It
 * hands each emission to FavoriteListCollector, which receives this view model. loadData uses the
 * same path, and handleException2 turns a failed v2 answer into a general ErrorData.
 */
package com.velvevex.account.ui.favorite.mylist

import app.checkout.state.ErrorData
import com.velvevex.repository.interactors.base.ErrorResult2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.domain.favoriteV2.FavoriteUseCase
import app.favorites.update.GetFavoriteListItemsSapRequest
import com.velvevex.repository.hybrisinteractors.favorite.FavoriteSapInteractor
import com.velvevex.repository.model.dto.FavoriteDto
import com.velvevex.repository.model.entities.account.favorite.Wishlists
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AccountMyFavoriteListViewModel @Inject constructor(
    val favoriteInteractor: FavoriteSapInteractor,
    val storeInfoWrapper: StoreInfoWrapper,
    val tokenInfoWrapper: TokenInfoWrapper,
    val sharedValues: SharedValues,
    favoriteUseCase: FavoriteUseCase
) : BaseViewModel() {
    /**
     * Starts as true, so the screen counts as empty until a result sets it otherwise.
     */
    val isEmptyLiveData = MutableLiveData(true)
    var selectedListId: Int? = null
    var wishlists: Wishlists? = null
    var followedWishlist: Wishlists? = null
    /** The position of the list whose options were last opened. */
    var favoriteListSelected: Int? = null
    var isRequestPending = false
    /**
     * Starts as an empty list rather than null, so observers receive a non-null value from the
     * start.
     */
    val favoriteListsLiveData = MutableLiveData(ArrayList<Wishlists>())
    /**
     * Read once at construction, and a null id becomes an empty string.
     */
    val userId : String = favoriteUseCase.favoriteRepository.favoritesListId.orEmpty()
    val messageLiveData3 = MutableLiveData<Any>()

    override suspend fun loadData() {
        // Delegates so that both entry points build the same request.
        sendFavoriteListRequest()
    }


    fun sendFavoriteListRequest() {
        viewModelScope.launch {
            // A missing store id becomes an empty string. Because the work runs in viewModelScope,
            // collection is cancelled when the view model is cleared.
            favoriteInteractor.execute(GetFavoriteListItemsSapRequest(FavoriteDto(storeInfoWrapper.getSelectedStoreId().orEmpty())))
                .collect(FavoriteListCollector(this@AccountMyFavoriteListViewModel))
        }
    }

    /** A v2 answer other than the lists (the call could not run): the general error. */
    fun handleException2(result: ErrorResult2) = postError(ErrorData())
}
