/*
 * Loads wishlists for the selected store and holds the wishlist choice and save outcome that
 * SaveFavoriteItemCoroutine and SaveFavoriteItemCollector use. loadData wraps the store id in a
 * FavoriteDto, runs GetFavoriteListInteractor, and hands the flow to a FavoriteListCollector built
 * on this model. A later save reads selectedWishlist, runs addFavoriteInteractor, and has its
 * collector write saveResult or pass errors to the base handlers.
 */
package com.velvevex.common.dialog.favorite

import androidx.lifecycle.MutableLiveData

import com.velvevex.account.ui.favorite.mylist.FavoriteListCollector

import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.account.favorite.GetFavoriteListInteractor
import com.velvevex.repository.interactors.common.AddFavoriteItemInteractor
import com.velvevex.repository.model.dto.FavoriteDto
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.account.favorite.Wishlists
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import provider.ResourceProvider

@HiltViewModel
class FavoriteListDialogViewModel @Inject constructor(
        private val favoriteListInteractor: GetFavoriteListInteractor,
        private val storeInfo: StoreInfoWrapper,
        private val sharedValues: SharedValues,
        tokenInfoWrapper: TokenInfoWrapper,
        private val tracker: ResourceProvider,
        val addFavoriteInteractor: AddFavoriteItemInteractor,
        favoriteUseCase: com.velvevex.repository.domain.favoriteV2.FavoriteUseCase2
) : BaseViewModel<List<Wishlists>>() {

    /**
     * Starts empty; the private setter allows reassignment only from inside this class.
     */
    var wishlists: List<Wishlists> = mutableListOf()
        private set

    var query: String? = null
        private set

    val selectedWishlist: MutableLiveData<Wishlists> = MutableLiveData()

    var selectedPosition: Int? = null
        private set

    val saveResult: MutableLiveData<BaseResponseMessage> = MutableLiveData()

    val messages: MutableLiveData<String> = MutableLiveData()

    /**
     * Read once at construction from favoriteUseCase, which is not kept as a field;
     * tokenInfoWrapper is not kept either.
     */
    val favoriteKey: String
    init {
        favoriteKey = favoriteUseCase.repository.getFavoriteKey()
    }

    override suspend fun loadData() {
        // With no selected store id, no request is made and nothing is emitted.
        storeInfo.selectedStoreId?.let {
            FavoriteDto(
                    merchantId = it
            ).let {
                GetFavoriteListInteractor.FavoriteListParams(it)
            }.let {
                favoriteListInteractor.execute(it)
            }.collect(FavoriteListCollector(this))
        }
    }
}
