package com.velvevex.repository.interactors.product

import params.ProductDetailRequest
import app.checkout.state.Result
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.ProductDetailDto
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector

class GetProductDetailInteractor : BaseInteractor<Result<ProductDetailDto?>, ProductDetailRequest>() {

    /**
     * Must be assigned before run is called; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkSource: NetworkSource

    override suspend fun run(
        collector: FlowCollector<Result<ProductDetailDto?>>, request: ProductDetailRequest
    ) {
        val result = networkSource.fetchProductDetail(request.dto)
        // Exactly one value is emitted per request.
        collector.emit(result)
    }
}
