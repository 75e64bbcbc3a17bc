package app.search.suggestion

/** One-off actions of the search suggestion screen. */
sealed class SearchSuggestionAction
