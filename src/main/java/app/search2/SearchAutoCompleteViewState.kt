package app.search2

/**
 * Equality compares both fields, so the same items under a new keyword form a different state.
 */
data class SearchAutoCompleteViewState(
    val itemList: List<SearchAutoCompleteItemViewState>,
    val searchKeyword: String
)
