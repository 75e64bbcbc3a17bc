/*
 * Pairs one search suggestion with the typed keyword for an autocomplete row.
 */
package app.search2

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import app.search.SearchSuggestion
import com.telvonia.androidcore.viewextensions.queryhighlighter.QueryHighlighter
import search.normalize.TextNormalizer

data class SearchAutoCompleteItemViewState(
    val searchSuggestion: SearchSuggestion,
    val searchKeyword: String
) {
    /**
     * Declared in the body, so it stays out of equals, hashCode and copy; it colors matched
     * characters black.
     */
    val queryHighlighter = QueryHighlighter(
        span = ForegroundColorSpan(Color.BLACK),
        queryNormalizer = TextNormalizer.DEFAULT,
        mode = QueryHighlighter.Mode.CHARACTERS
    )
}
