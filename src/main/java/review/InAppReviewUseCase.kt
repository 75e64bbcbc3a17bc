package review

import android.app.Activity
import app.common.runnable.StorePreferences
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Asks Google Play for its in-app review after an order, at most once in [INTERVAL_MILLIS]. The
 * time it was last asked is kept in the storage whether or not Play showed the review.
 */
class InAppReviewUseCase(val storage: StorePreferences) {

    fun showInAppReviewIfNeeded(activity: Activity) {
        val lastShown = storage.preferences.getLong(LAST_SHOWN_KEY, 0L)
        if (System.currentTimeMillis() - lastShown < INTERVAL_MILLIS) return
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                manager.launchReviewFlow(activity, request.result).addOnCompleteListener {
                    storage.preferences.edit().putLong(LAST_SHOWN_KEY, System.currentTimeMillis()).apply()
                }
            }
        }
    }

    companion object {
        const val LAST_SHOWN_KEY = "in_app_review_last_shown_time"
        const val INTERVAL_MILLIS = 30L * 24 * 60 * 60 * 1000
    }
}
