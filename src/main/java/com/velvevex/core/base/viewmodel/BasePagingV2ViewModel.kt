/*
 * Exposes a paged list of T along with states, errors and raw results from whichever source the
 * factory currently holds. Each LiveData uses switchMap over the factory's mutableLiveData, so
 * when a new source is posted, observers move to that source's LiveData. Every lazy property calls
 * getDataSourceFactory separately, so it must return the same instance each time; otherwise the
 * switchMaps would follow a factory that is not feeding pagedList.
 */
package com.velvevex.core.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.common.core.paging.factory.BasePagingDataSourceFactoryV2
import app.common.data.model.result.CartActionResult
import app.checkout.state.ViewState

abstract class BasePagingV2ViewModel<R : Any, T : Any> : ViewModel() {

    abstract fun getPagingConfig(): PagedList.Config
    abstract fun getDataSourceFactory(): BasePagingDataSourceFactoryV2<R, T>

    val successData: LiveData<R> by lazy {
        Transformations.switchMap(getDataSourceFactory().mutableLiveData) {
            it.resultData
        }
    }

    /**
     * Carries only initial-load states.
     */
    val stateMainData: LiveData<ViewState> by lazy {
        Transformations.switchMap(getDataSourceFactory().mutableLiveData) {
            it.stateData
        }
    }

    /**
     * Carries only states from later pages.
     */
    val stateChildData: LiveData<ViewState> by lazy {
        Transformations.switchMap(getDataSourceFactory().mutableLiveData) {
            it.pagingStateData
        }
    }

    val errorData: LiveData<CartActionResult> by lazy {
        Transformations.switchMap(getDataSourceFactory().mutableLiveData) {
            it.errorData
        }
    }

    val pagedList: LiveData<PagedList<T>> by lazy {
        LivePagedListBuilder(getDataSourceFactory(), getPagingConfig())
            .build()
    }

    /**
     * Invalidating makes LivePagedListBuilder ask the factory for a fresh source, which reloads
     * from page 1. This does nothing if no source exists yet.
     */
    fun invalidateDataSource() {
        getDataSourceFactory().mutableLiveData.value?.invalidate()
    }
}
