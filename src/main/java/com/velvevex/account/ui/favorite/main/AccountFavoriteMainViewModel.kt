package com.velvevex.account.ui.favorite.main

import androidx.lifecycle.MutableLiveData
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.model.entities.account.favorite.FavoriteListEntity

/**
 * isLoading starts true and isEmpty starts unset. load() changes neither.
 */
class AccountFavoriteMainViewModel : BaseViewModel<FavoriteListEntity>() {

    val isLoading = MutableLiveData(true)
    val isEmpty = MutableLiveData<Boolean>()

    override suspend fun load() {
    }
}
