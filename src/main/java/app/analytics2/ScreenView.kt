/*
 * Event payload naming the screen shown and the class behind it.
 */
package app.analytics2

import app.events.AnalyticsEvent

data class ScreenView(
    val screenName: String?,
    val screenClass: String?
): AnalyticsEvent()
