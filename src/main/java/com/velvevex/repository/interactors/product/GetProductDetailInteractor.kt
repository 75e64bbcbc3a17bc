/*
 * Fetches a product's detail from the network for the given request and passes that one ApiResult,
 * as returned, into the flow collector that BaseInteractor supplies to run.
 */
package com.velvevex.repository.interactors.product

import com.velvevex.repository.model.entities.product_detail.ProductDetailEntity
import result.ApiResult
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.ProductDetailDto
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector

class GetProductDetailInteractor : BaseInteractor<ProductDetailEntity, ProductDetailDto>() {

    /**
     * Must be assigned before run is called, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkSource: NetworkSource

    override suspend fun run(
        collector: FlowCollector<ApiResult<ProductDetailEntity>>, request: ProductDetailDto
    ) {
        val result = networkSource.fetchProductDetail(request)
        collector.emit(result)
    }
}
