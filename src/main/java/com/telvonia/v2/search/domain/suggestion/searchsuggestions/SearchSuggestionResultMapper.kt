/*
 * Builds a SearchSuggestionResult from a nullable response, pairing the query fixed at
 * construction with mapped suggestions and products.
 */
package com.telvonia.v2.search.domain.suggestion.searchsuggestions

import com.telvonia.v2.search.data.source.remote.model.response.suggestion.SearchSuggestionResponse
import app.search.SearchSuggestion
import searchusecase.SearchUseCase
import suggestion.SearchSuggestionResult

class SearchSuggestionResultMapper(
    private val useCase: SearchUseCase,
    private val query: String
) : (SearchSuggestionResponse?) -> SearchSuggestionResult {
    override fun invoke(input: SearchSuggestionResponse?): SearchSuggestionResult {
        // A null response or list gives no suggestions; a null entry is not skipped but yields a
        // suggestion with empty name and deepLink.
        val suggestions: List<SearchSuggestion> = input?.suggestions?.map { response ->
            SearchSuggestion(
                name = response?.name.orEmpty(),
                deepLink = response?.deeplink.orEmpty(),
                suggestionTypeText = response?.suggestionTypeText
            )
        }.orEmpty()

        // A null response or product list gives an empty product list.
        val products = input?.suggestionProducts?.map {
            useCase.productMapper.toProductContent(it, null)
        }.orEmpty()
        return SearchSuggestionResult(query = query, suggestions, products)
    }
}
