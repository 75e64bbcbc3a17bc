/*
 * Pairs a load status with which search type panel is visible.
 */
package app.search.suggestion

import app.checkout.state.EmbroideryStatus
import searchtype.SearchType

data class SearchSuggestionPageViewState(
    val status : EmbroideryStatus, val visibleSearchType : SearchType
)
