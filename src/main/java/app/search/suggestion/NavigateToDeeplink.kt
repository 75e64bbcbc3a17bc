/*
 * Action asking the suggestion screen to open a deep link string.
 */
package app.search.suggestion

data class NavigateToDeeplink(val deeplink : String) : SearchSuggestionAction()
