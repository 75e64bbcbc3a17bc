/*
 * Forwards the parameter list unchanged to searchHistoryRepository.fetchSearchHistory and returns
 * its result as Any.
 */
package com.telvonia.v2.search.domain.suggestion.searchhistory

class SearchHistoryMapper(
    private val useCase: SearchHistoryUseCase
) : (List<Any>)-> Any {
    override fun invoke(params: List<Any>): Any {
        return useCase.searchHistoryRepository.fetchSearchHistory(params)
    }
}
