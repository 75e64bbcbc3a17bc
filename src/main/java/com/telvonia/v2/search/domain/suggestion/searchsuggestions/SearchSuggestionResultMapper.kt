package com.telvonia.v2.search.domain.suggestion.searchsuggestions

import com.telvonia.v2.search.data.source.remote.model.response.suggestion.SearchSuggestionResponse
import suggestion.SearchSuggestionItem
import suggestion.SearchSuggestionResult

class SearchSuggestionResultMapper(
    private val useCase: SearchSuggestionUseCase,
    private val query: String
) : (SearchSuggestionResponse?) -> SearchSuggestionResult {
    override fun invoke(input: SearchSuggestionResponse?): SearchSuggestionResult {
        // Null entries still become items, with empty name and deeplink; suggestionTypeText may
        // stay null.
        val suggestions: List<SearchSuggestionItem> = input?.suggestions?.map { response ->
            SearchSuggestionItem(
                name = response?.name.orEmpty(),
                deeplink = response?.deeplink.orEmpty(),
                suggestionTypeText = response?.suggestionTypeText
            )
        }.orEmpty()

        val products: List<Any> = input?.suggestionProducts?.map {
            useCase.productMapper.toProduct(it, null)
        }.orEmpty()
        // The query comes from the constructor, not the response.
        return SearchSuggestionResult(query = query, suggestions, products)
    }
}
