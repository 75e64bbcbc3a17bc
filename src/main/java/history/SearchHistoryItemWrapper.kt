package history

import model.SearchHistoryItem

/** The click payload of a search history row: the item the row shows. */
class SearchHistoryItemWrapper(val listItem: SearchHistoryItem)
