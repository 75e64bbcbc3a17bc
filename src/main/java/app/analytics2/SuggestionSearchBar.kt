/*
 * Event payload carrying the search bar text, which may be null.
 */
package app.analytics2

import app.events.AnalyticsEvent

data class SuggestionSearchBar(
    val text: String?
): AnalyticsEvent()
