package com.velvevex.account.ui.favorite.main

import androidx.lifecycle.MutableLiveData
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.model.entities.account.favorite.FavoriteListEntity

/**
 * loadingState starts true and errorState starts unset. loadData() changes neither.
 */
class AccountFavoriteMainViewModel : BaseViewModel() {

    val loadingState = MutableLiveData(true)
    val errorState = MutableLiveData<Boolean>()

    override suspend fun loadData() {
    }
}
