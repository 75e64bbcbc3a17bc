/*
 * Fetches the category list and reports it through the base ViewModel's success, error and loading
 * handlers. loadData does nothing, so data arrives only when getCategoryList is called.
 */
package com.velvevex.categories.ui.base

import androidx.lifecycle.viewModelScope
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.categories.GetCategoryList
import com.velvevex.repository.model.entities.categories.CategoryBrandEntity
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import app.checkout.state.ErrorResult
import core.data.network.result.state.LoadResult
import core.data.network.result.state.NoParams
import result.SuccessResult
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BaseCategoryBrandViewModel(private val getCategoryList: GetCategoryList, val storeInfoWrapper: StoreInfoWrapper, sharedValues: SharedValues) : BaseViewModel<CategoryBrandEntity>() {
    override suspend fun loadData() {
        //do nothing here.
    }

    var categoryBrand: CategoryBrandEntity? = null

    /**
     * Inside this method, getCategoryList(NoParams()) invokes the interactor passed to the
     * constructor, not this method, because this method takes no arguments. Each call launches a
     * new collection whose success data and message go to handleSuccess.
     */
    fun getCategoryList() {
        viewModelScope.launch {
            getCategoryList(NoParams()).collect { result ->
                when (result) {
                    is SuccessResult -> {
                        val data = result.data
                        val message = result.message
                        handleSuccess(data, message)
                    }
                    is ErrorResult -> handleError(result.error)
                    is LoadResult -> handleLoading(result)
                }
            }
        }
    }

}
