package review

import android.app.Activity
import app.common.runnable.StorePreferences
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Asks Google Play for its in-app review after an order (Play decides whether it shows). The time
 * the flow last completed is kept in the storage whether or not Play showed the review.
 */
class InAppReviewUseCase(val storage: StorePreferences) {

    fun showInAppReviewIfNeeded(activity: Activity) {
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
    }
}
