/*
 * Forwards the parameter list unchanged to productsRepository.getProducts and returns its result
 * as Any.
 */
package com.telvonia.v2.search.domain.suggestion.previouslyviewedproducts

class GetPreviouslyViewedProductsMapper(
    private val useCase: PreviouslyViewedProductsUseCase
) : (List<Any>) -> Any {
    override fun invoke(params: List<Any>): Any {
        return useCase.productsRepository.getProducts(params)
    }
}
