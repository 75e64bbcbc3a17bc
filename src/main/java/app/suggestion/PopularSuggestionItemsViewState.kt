package app.suggestion

import suggestions.PopularSuggestionGroup

/**
 * Data class wrapper; equality and copy follow the single popularSuggestion group.
 */
data class PopularSuggestionItemsViewState(
    val popularSuggestion: PopularSuggestionGroup
)
