/*
 * Wraps one PopularSuggestionGroup as the view state for popular suggestions.
 */
package app.suggestion

import suggestiondata.PopularSuggestionGroup

data class PopularSuggestionItemsViewState(
    val popularSuggestion: PopularSuggestionGroup
)
