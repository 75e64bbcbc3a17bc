/*
 * Holds the state of the favorite list dialog and starts its two server calls. loadData fetches
 * the lists for the selected store and passes them to a collector with action 0, which removes the
 * current favorites list and posts the rest. saveFavoriteItem sends the pending item id together
 * with the shared list id and passes the answer to a collector with action 1. A null pendingItemId
 * or list id is sent as an empty string.
 */
package app.favorite2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import params.ProductAddFavoriteParams
import com.velvevex.repository.model.dto.ProductAddFavoriteDto
import app.di.AppResources
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.domain.favoriteV2.FavoriteUseCase
import com.velvevex.repository.hybrisinteractors.favorite.FavoriteSapInteractor
import com.velvevex.repository.interactors.common.AddFavoriteItemInteractor
import com.velvevex.repository.model.dto.FavoriteDto
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.account.favorite.Wishlists
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import app.favorites.update.GetFavoriteListItemsSapRequest

class FavoriteViewModel(

    private val favoriteInteractor: FavoriteSapInteractor,
    private val storeInfo: StoreInfoWrapper,
    val sharedValues: SharedValues,
    tokenInfoWrapper: TokenInfoWrapper,
    val eventLogger: AppResources,
    private val commonInteractor: AddFavoriteItemInteractor,
    favoriteUseCase: FavoriteUseCase
) : BaseViewModel() {

    /**
     * Read once at construction; the collector compares wishlist ids against this value to leave
     * that list out.
     */
    val favoriteListId = favoriteUseCase.favoriteRepository.favoritesListId
    var pendingItemId: String? = null
    var pendingPosition: Int? = null
    /**
     * Replaced by the dialog callback whenever a non-null list arrives.
     */
    var wishlists: List<Wishlists> = mutableListOf()
    val favoriteItemLiveData: MutableLiveData<Any> = MutableLiveData()
    val messageLiveData2: MutableLiveData<BaseResponseMessage?> = MutableLiveData()
    val loadingLiveData = MutableLiveData<Boolean>()

    override suspend fun loadData() {
        // With no selected store id no request is made and nothing is collected, so no state or
        // result is posted.
        storeInfo.selectedStoreId?.let { favoriteInteractor.invoke(GetFavoriteListItemsSapRequest(FavoriteDto(it))) }
            ?.collect(FavoriteFlowCollector(this, 0))
    }

    /** Adds the pending product to the list chosen in the dialog; the server's answer closes it. */
    fun saveFavoriteItem() {
        // Launched in viewModelScope, so the collection is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            commonInteractor(ProductAddFavoriteParams(ProductAddFavoriteDto(sharedValues.favoriteListId.orEmpty(), pendingItemId.orEmpty())))
                .collect(FavoriteFlowCollector(this@FavoriteViewModel, 1))
        }
    }
}
