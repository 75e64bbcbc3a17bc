package searchtype

/** Which part of the search screen is shown: the suggestions page (history, top searches, viewed products) or the typed term's results. */
sealed class SearchType

object SuggestionsType : SearchType()

object SearchResultsType : SearchType()
