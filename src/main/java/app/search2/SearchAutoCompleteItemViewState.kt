package app.search2

import app.search.SearchSuggestion

data class SearchAutoCompleteItemViewState(
    val searchSuggestion: SearchSuggestion,
    val searchKeyword: String
) {
    // Left out until QueryHighlighter and search.normalize.TextNormalizer (its MultiMapper) are in the build:
    // /**
    //  * Declared in the body, so it is left out of equals, hashCode and copy, and each instance
    //  * builds its own.
    //  */
    // val queryHighlighter = QueryHighlighter(
    //     span = ForegroundColorSpan(Color.BLACK),
    //     queryNormalizer = TextNormalizer.DEFAULT,
    //     mode = QueryHighlighter.Mode.CHARACTERS
    // )
}
