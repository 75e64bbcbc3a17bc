/*
 * A stateless function that returns a search result's wrapped item, untyped.
 */
package app.search.suggestion

import searchresult.SearchResultItem

object ValueExtractor : (SearchResultItem) -> Any? {
    override fun invoke(result : SearchResultItem) : Any? {
        return result.item
    }
}
