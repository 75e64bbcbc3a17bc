package app.analytics3

import app.flow.mapping.ProductAnalytics
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Holds the Firebase instance and an optional logger that may be null.
 */
class AnalyticsTracker(
    val firebaseAnalytics: FirebaseAnalytics,
    val logger: ProductAnalytics?
)
