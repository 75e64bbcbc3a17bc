package model

/** One stored search term of the search history. */
data class SearchHistoryItem(val text: String?)
