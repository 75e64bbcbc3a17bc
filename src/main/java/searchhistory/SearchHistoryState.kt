package searchhistory

import model.SearchHistoryItem

/** The search history section: the stored terms, newest first. */
data class SearchHistoryState(val items: List<SearchHistoryItem>)
