package app.tasks

import android.content.SharedPreferences

/**
 * The push choices of the notification preferences screen (store and market), kept in the app's
 * preferences under the keys that NotificationPreferencesViewModel reads; reset() reads them again.
 */
class DownloadTask(private val prefs: SharedPreferences) {

    var storeNotifications: Boolean = prefs.getBoolean(STORE, true)
        set(value) {
            field = value
            prefs.edit().putBoolean(STORE, value).apply()
        }

    var marketNotifications: Boolean = prefs.getBoolean(MARKET, true)
        set(value) {
            field = value
            prefs.edit().putBoolean(MARKET, value).apply()
        }

    fun reset() {
        storeNotifications = prefs.getBoolean(STORE, true)
        marketNotifications = prefs.getBoolean(MARKET, true)
    }

    private companion object {
        const val STORE = "is_store_subscribed_notification"
        const val MARKET = "is_market_subscribed_notification"
    }
}
