/*
 * Event payload recording the search term whose results were shown.
 */
package app.analytics2

import app.events.AnalyticsEvent

data class ViewSearchResult(
    val searchTerm: String?
): AnalyticsEvent()
