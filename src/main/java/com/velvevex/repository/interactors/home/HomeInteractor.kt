/*
 * Loads the module list for the selected store and emits it to the collector. It fetches the full
 * home list, or a category landing list when the params carry a category id. On success it puts a
 * store selection module and a search module at the front and marks the chosen category as
 * selected. Error results pass through unchanged, and the elapsed time is logged.
 */
package com.velvevex.repository.interactors.home

import android.util.Log

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.AllModulesDto
import com.velvevex.repository.model.dto.CategoryLandingDto
import com.velvevex.repository.model.entities.home.BaseModuleEntity
import com.velvevex.repository.model.entities.home.CategoryModuleEntity
import com.velvevex.repository.model.entities.home.StoreSelectionModule
import com.velvevex.repository.model.entities.search.SearchModuleEntity
import com.velvevex.repository.shared.SharedValues
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.sources.NetworkSource

import app.checkout.state.ErrorResult
import app.core.data.model.result.LoadResult
import common.Params
import result.SuccessResult

import javax.inject.Inject

import kotlinx.coroutines.flow.FlowCollector

class HomeInteractor : BaseInteractor<List<BaseModuleEntity>, HomeInteractor.HomeInteractorParams>() {

    @Inject
    lateinit var networkSource: NetworkSource

    @Inject
    lateinit var sharedValues: SharedValues

    @Inject
    lateinit var storeInfoWrapper: StoreInfoWrapper

    override suspend fun run(
        collector: FlowCollector<LoadResult<List<BaseModuleEntity>>>,
        params: HomeInteractorParams
    ) {
        // With no selected store the method returns before fetching, so the collector receives
        // nothing.
        val storeId = storeInfoWrapper.selectedStoreId ?: return
        val startTime = System.currentTimeMillis()
        // A non-null categoryLandingParams selects the category landing request with its
        // categoryId; null falls back to the all-modules request. Both requests pass an empty
        // string as their last argument.
        val fetchResult: LoadResult<List<BaseModuleEntity>> = params.categoryLandingParams?.let {
            networkSource.fetch(CategoryLandingDto(storeId, it.categoryId, ""))
        } ?: run {
            networkSource.fetch(AllModulesDto(storeId, ""))
        }

        // Only SuccessResult and ErrorResult are emitted; any other result type is not passed to
        // the collector.
        if (fetchResult is SuccessResult) {
            // storeInfoData must already hold a value here. Inserting at index 0 and then index 1
            // leaves store selection first and search second, ahead of the fetched modules.
            val storeInfoEntity = storeInfoWrapper.storeInfoData.value!!
            val myMarketsEntity = sharedValues.marketsEntity

            (fetchResult.data as MutableList<BaseModuleEntity>).add(0, StoreSelectionModule(storeInfoEntity, myMarketsEntity))
            (fetchResult.data as MutableList<BaseModuleEntity>).add(1, SearchModuleEntity())
            // In landing mode only, each CategoryModuleEntity gets isSelected set on the first
            // category whose identifier equals categoryId. If no category matches, that module is
            // left as fetched.
            params.categoryLandingParams?.let { landingParams ->
                fetchResult.data.forEach { module ->
                    if (module is CategoryModuleEntity) {
                        module.typeData.categories
                            .firstOrNull { it.identifier == landingParams.categoryId }
                            ?.isSelected = true
                    }
                }
            }
            collector.emit(fetchResult)
        } else if (fetchResult is ErrorResult) {
            collector.emit(fetchResult)
        }
        // The logged duration in milliseconds covers the fetch and the post-processing.
        Log.d("Allmodules", "${System.currentTimeMillis() - startTime}")
    }

    data class HomeInteractorParams(var categoryLandingParams: CategoryLandingParams? = null) : Params {
        override fun toString(): String = "Params(categoryLandingParams=$categoryLandingParams)"
    }

    data class CategoryLandingParams(val categoryId: String): Params

}
