/*
 * Holds one search suggestion: its name, deep link and optional type text.
 */
package app.search

data class SearchSuggestion(
    val name: String,
    val deepLink: String,
    val suggestionTypeText: String?
)
