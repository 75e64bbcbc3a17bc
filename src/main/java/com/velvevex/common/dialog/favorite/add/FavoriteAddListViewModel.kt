/*
 * Holds the state of the create-or-rename list screen and turns its actions into favorite-list
 * requests. updateFavoriteListFragment has to run first: it decides the mode, prefilling the name
 * in edit mode and clearing editedWishlist in new-list mode. saveList then checks the trimmed name
 * and the selected store. It sends an update when editedWishlist is set or an add otherwise, while
 * sendDeleteRequest deletes the edited list; each request's flow is collected on viewModelScope.
 */
package com.velvevex.common.dialog.favorite.add

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvevex.R
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.hybrisinteractors.favorite.FavoriteSapInteractor
import com.velvevex.repository.model.dto.AddFavoriteListDto
import com.velvevex.repository.model.dto.DeleteFavoriteDto
import com.velvevex.repository.model.hybrisdto.AddFavoriteListSapDto
import app.favorite.add.FavoriteAddFlowCollector
import app.favorites.update.AddFavoriteListSapRequest
import app.favorites.update.DeleteFavoriteItemSapRequest
import app.favorites.update.UpdateFavoriteListItem
import com.velvevex.repository.model.entities.account.favorite.Wishlists
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import kotlinx.coroutines.launch
import app.di.AppResources

/**
 * Add requests go through saveInteractor, updates through updateInteractor and deletes through
 * deleteInteractor.
 */
class FavoriteAddListViewModel(
    private val saveInteractor: FavoriteSapInteractor,
    private val updateInteractor: FavoriteSapInteractor,
    private val deleteInteractor: FavoriteSapInteractor,
    private val storeInfoWrapper: StoreInfoWrapper,
    tokenInfoWrapper: TokenInfoWrapper,
    private val resourceProvider: AppResources,
    val sharedValues: SharedValues,
    var editedWishlist: Wishlists?
) : BaseViewModel() {

    /**
     * Holds the list name: prefilled in edit mode and read back, trimmed, by saveList.
     */
    val nameLiveData = MutableLiveData<String>()
    val emptyFieldErrorLiveData = MutableLiveData<String>()
    val titleLiveData = MutableLiveData<String>()
    /**
     * Starts true in edit mode and false in new-list mode.
     */
    val saveEnabledLiveData = MutableLiveData<Boolean>()
    val closeLiveData = MutableLiveData<Any>()
    val deleteVisibleLiveData = MutableLiveData<Any>()
    val toastLiveData = MutableLiveData<Any>()

    override suspend fun loadData() {
    }

    fun updateFavoriteListFragment(newListFragmentCondition: Boolean) {
        if (newListFragmentCondition.not()) {
            nameLiveData.value = editedWishlist?.name
            titleLiveData.value = resourceProvider.getStringResource(R.string.edit_list)
            saveEnabledLiveData.value = true
        } else {
            titleLiveData.value = resourceProvider.getStringResource(R.string.create_new_list)
            // With editedWishlist cleared, saveList takes the add path and sendDeleteRequest sends
            // nothing.
            editedWishlist = null
            saveEnabledLiveData.value = false
        }
    }

    fun saveList() {
        // Trimming makes a blank name count as empty, e.g. "   " becomes "" and only the error is
        // shown.
        val listName = nameLiveData.value?.trim()

        if (listName.isNullOrEmpty()) {
            emptyFieldErrorLiveData.value =
                resourceProvider.getStringResource(R.string.fill_in_the_empty_field)
            return
        }

        // Without a selected store id nothing is sent and no error is set.
        storeInfoWrapper.getSelectedStoreId()?.let { selectedStoreId ->
            val addFavoriteListDto = AddFavoriteListDto(
                id = editedWishlist?.id,
                name = nameLiveData.value!!.trim(),
                storeId = selectedStoreId
            )
            // An existing wishlist is renamed under its id; otherwise a new list is created.
            if (editedWishlist != null) {
                viewModelScope.launch {
                    updateList(myRequest = addFavoriteListDto, saveInteractor, updateInteractor)
                }
            } else {
                viewModelScope.launch {
                    addList(myRequest = addFavoriteListDto, saveInteractor, updateInteractor)
                }
            }
        }
    }

    fun sendDeleteRequest() {
        viewModelScope.launch {
            // Does nothing when there is no edited list or it has no id; a missing store id is
            // sent as an empty string.
            editedWishlist?.id?.let { id ->
                deleteList(
                    myRequest = DeleteFavoriteDto(id = id.toString(), storeId = storeInfoWrapper.getSelectedStoreId().orEmpty()),
                    saveInteractor = saveInteractor,
                    updateInteractor = updateInteractor,
                    deleteInteractor = deleteInteractor
                )
            }
        }
    }

    // Each request's results go to the add (0), delete (1) or update (2) handling of FavoriteAddFlowCollector.
    private suspend fun addList(
        myRequest: AddFavoriteListDto,
        saveInteractor: FavoriteSapInteractor,
        updateInteractor: FavoriteSapInteractor
    ) {
        // The add request carries only the name and store id, since in new-list mode there is no
        // list id.
        saveInteractor.execute(AddFavoriteListSapRequest(AddFavoriteListSapDto(myRequest.name, myRequest.storeId)))
            .collect(FavoriteAddFlowCollector(this, 0))
    }

    private suspend fun updateList(
        myRequest: AddFavoriteListDto,
        saveInteractor: FavoriteSapInteractor,
        updateInteractor: FavoriteSapInteractor
    ) {
        // The whole DTO, including the edited list's id, goes into the update request.
        updateInteractor.execute(UpdateFavoriteListItem(myRequest)).collect(FavoriteAddFlowCollector(this, 2))
    }

    private suspend fun deleteList(
        myRequest: DeleteFavoriteDto,
        saveInteractor: FavoriteSapInteractor,
        updateInteractor: FavoriteSapInteractor,
        deleteInteractor: FavoriteSapInteractor
    ) {
        deleteInteractor.execute(DeleteFavoriteItemSapRequest(myRequest)).collect(FavoriteAddFlowCollector(this, 1))
    }
}
