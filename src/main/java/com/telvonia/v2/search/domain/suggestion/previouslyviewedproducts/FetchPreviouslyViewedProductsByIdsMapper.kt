/*
 * Maps nullable widget product responses one-to-one into product contents through the search use
 * case's product mapper, keeping input order.
 */
package com.telvonia.v2.search.domain.suggestion.previouslyviewedproducts

import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetProductContentResponse
import searchusecase.SearchUseCase

class FetchPreviouslyViewedProductsByIdsMapper(
    private val useCase: SearchUseCase
) : (List<WidgetProductContentResponse>?)-> List<Any> {
    override fun invoke(input: List<WidgetProductContentResponse>?): List<Any> {
        val domainProducts = input?.map {
            useCase.productMapper.toProductContent(it, null)
        }

        // A null input yields an empty list, never null.
        return domainProducts.orEmpty()
    }
}
