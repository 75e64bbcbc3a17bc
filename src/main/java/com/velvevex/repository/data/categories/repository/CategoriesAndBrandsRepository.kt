/*
 * Exposes the category and brand endpoints as cold flows. Each collection issues one request from
 * the API service and passes the Retrofit reply through asResource. flowOn moves that request and
 * conversion onto the injected dispatcher, so collectors may stay on any thread.
 */
package com.velvevex.repository.data.categories.repository

import com.velvevex.repository.data.categories.source.remote.CategoriesAndBrandsApiService
import com.velvevex.repository.data.asResource
import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource
import com.velvevex.repository.data.categories.source.remote.model.BrandsResponse
import com.velvevex.repository.data.categories.source.remote.model.CategoriesResponse
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.entities.BaseApiResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * ioDispatcher governs only the work upstream of flowOn, that is the network call and asResource,
 * not the collector's own code.
 */
class CategoriesAndBrandsRepository(
    private val apiService: CategoriesAndBrandsApiService,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Emits one value per collection: the reply as a Result (asResource), a success holding the
     * body's data.
     */
    fun fetchCategories(storeIdDto: StoreIdDto) =
        flow { emit(apiService.fetchCategories(storeIdDto)) }.asResource().flowOn(ioDispatcher)

    /**
     * Same shape as fetchCategories but for brands: the request runs once per collection, and a
     * flow that is never collected sends nothing.
     */
    fun fetchBrands(storeIdDto: StoreIdDto) =
        flow { emit(apiService.fetchBrands(storeIdDto)) }.asResource().flowOn(ioDispatcher)

}
