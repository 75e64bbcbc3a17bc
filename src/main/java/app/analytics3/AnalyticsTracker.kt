/*
 * Sends each ItemEvent to Firebase Analytics as one logged event named after the event, with
 * params() supplying its parameters.
 */
package app.analytics3

import analyticsevents.ItemEvent
import app.flow.mapping.ProductAnalytics
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsTracker(
    val firebaseAnalytics: FirebaseAnalytics,
    val logger: ProductAnalytics?
) {

    /** Logs [event] to Firebase under its name. */
    fun track(event: ItemEvent) {
        firebaseAnalytics.logEvent(event.name, event.params())
    }
}
