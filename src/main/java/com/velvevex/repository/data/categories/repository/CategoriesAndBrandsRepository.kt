package com.velvevex.repository.data.categories.repository

import datasource.AdapterDiffDispatcher
import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource
import com.velvevex.repository.data.categories.source.remote.model.BrandsResponse
import com.velvevex.repository.data.categories.source.remote.model.CategoriesResponse
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.entities.BaseApiResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CategoriesAndBrandsRepository(
    private val apiService: AdapterDiffDispatcher,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Emits one value per collection. A non-successful response goes through handleErrorResponse.
     * A success with no data or no "L1" list emits Result.Success(null), not an error.
     */
    fun fetchCategories(storeIdDto: StoreIdDto) = LocalFirstOfflineRepositoryResource.fetchFlow(
        flow {
            val apiResponse = apiService.fetchCategories(storeIdDto)
            if (!apiResponse.isSuccessful) {
                handleErrorResponse<Any>(apiResponse).also {
                    emit(it)
                }
            } else {
                // The null-safe chain means an empty body still gives a Success.
                Result.Success(
                    (apiResponse.body() as BaseApiResponse<CategoriesResponse>).data?.layerOneCategories?.toPresentation()
                ).also {
                    emit(it)
                }
            }
        }
    ).flowOn(ioDispatcher)

    /**
     * Same shape as fetchCategories. The topBrands list is dropped and only brands is emitted.
     * flowOn moves the upstream work onto ioDispatcher.
     */
    fun fetchBrands(storeIdDto: StoreIdDto) = LocalFirstOfflineRepositoryResource.fetchFlow(
        flow {
            val apiResponse = apiService.fetchBrands(storeIdDto)
            if (!apiResponse.isSuccessful) {
                handleErrorResponse<Any>(apiResponse).also {
                    emit(it)
                }
            } else {
                Result.Success(
                    (apiResponse.body() as BaseApiResponse<BrandsResponse>).data?.brands
                ).also {
                    emit(it)
                }
            }
        }
    ).flowOn(ioDispatcher)

}
