/*
 * Single-type counterpart of the V2 view model: it relays states and errors from the factory's
 * current source through switchMap and builds the paged list on first access. getDataSourceFactory
 * must return one shared instance so the relays and pagedList follow the same sources.
 */
package com.velvevex.core.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.common.core.paging.factory.BasePagingDataSourceFactory
import app.common.data.model.result.CartActionResult
import app.checkout.state.ViewState

abstract class BasePagingViewModel<T : Any> : ViewModel() {

    abstract fun getPagingConfig(): PagedList.Config
    abstract fun getDataSourceFactory(): BasePagingDataSourceFactory<T>

    /**
     * Mixes initial-load and later-page states in one stream.
     */
    val stateData: LiveData<ViewState> by lazy {
        Transformations.switchMap(getDataSourceFactory().mutableLiveData) {
            it.stateData
        }
    }

    val errorData: LiveData<CartActionResult> by lazy {
        Transformations.switchMap(getDataSourceFactory().mutableLiveData) {
            it.errorData
        }
    }

    val pagedList: LiveData<PagedList<T>> by lazy {
        LivePagedListBuilder(getDataSourceFactory(), getPagingConfig()).build()
    }

    /**
     * Cancels the current source's loads and starts a reload from page 1, or does nothing if no
     * source has been created.
     */
    fun invalidateDataSource() {
        getDataSourceFactory().mutableLiveData.value?.invalidate()
    }
}
