package com.velvevex.common.marketing

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Forwards the screens' marketing events to the analytics SDK. The bases log a screen view on
 * each resume.
 */
class MarketingManager(
    private val firebaseAnalytics: FirebaseAnalytics
) {

    /** Logs a screen view under [screenName], with [screenClass] as the screen's class. */
    fun logScreenView(screenName: String?, screenClass: String?) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        })
    }
}
