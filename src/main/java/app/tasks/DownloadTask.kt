package app.tasks

import android.content.SharedPreferences

/**
 * The push choices of the notification preferences screen (store and market), kept in the app's
 * preferences under the keys that NotificationPreferencesViewModel reads.
 */
class DownloadTask(private val prefs: SharedPreferences) {

    var storeNotifications: Boolean
        get() = prefs.getBoolean(STORE, true)
        set(value) = prefs.edit().putBoolean(STORE, value).apply()

    var marketNotifications: Boolean
        get() = prefs.getBoolean(MARKET, true)
        set(value) = prefs.edit().putBoolean(MARKET, value).apply()

    /** Each choice is read from the preferences when asked, so there is nothing held to reload. */
    fun reset() {
    }

    private companion object {
        const val STORE = "is_store_subscribed_notification"
        const val MARKET = "is_market_subscribed_notification"
    }
}
