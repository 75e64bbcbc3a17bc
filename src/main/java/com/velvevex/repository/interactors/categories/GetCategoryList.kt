/*
 * Fetches the category list for the selected store. The store id is read from the store info
 * wrapper, wrapped in a CategoriesDto and sent through the network source, and a Success or
 * Failure result is emitted to the collector. A missing store id stops the call with a
 * MissingStoreError failure before any request is made.
 */
package com.velvevex.repository.interactors.categories

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.CategoriesDto
import com.velvevex.repository.model.entities.categories.CategoryBrandEntity
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import app.checkout.state.Failure
import core.app.platform.entity.result.MissingStoreError
import core.app.platform.entity.result.NoParams
import app.checkout.state.Result
import app.checkout.state.Success
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector

class GetCategoryList @Inject constructor() :
    BaseInteractor<CategoryBrandEntity, NoParams>() {

    @Inject
    lateinit var networkSource: NetworkSource

    @Inject
    lateinit var storeInfoWrapper: StoreInfoWrapper

    override suspend fun run(
        collector: FlowCollector<Result<CategoryBrandEntity>>,
        param: NoParams
    ) {

        // store id validation
        val storeId = storeInfoWrapper.selectedStoreId ?: run {
            // emit returns Unit, so returning its call ends run here after emitting exactly one
            // failure.
            return collector.emit(Failure(MissingStoreError()))
        }

        val categoriesDto = CategoriesDto(storeId)

        val result = networkSource.getCategoryList(categoriesDto)

        // Only the Success and Failure branches emit, so a result of any other type produces no
        // value.
        when (result) {
            is Success -> {
                collector.emit(result)
            }
            is Failure -> {
                collector.emit(result)
            }
        }
    }
}
