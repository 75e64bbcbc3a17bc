package testing

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Keeps the events the app logs to Firebase Analytics (the run has no measurement module to send them). */
@Implements(FirebaseAnalytics::class)
class ShadowFirebaseAnalytics {

    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        events += name to params
    }

    companion object {
        val events = mutableListOf<Pair<String, Bundle?>>()

        /** The last event logged under [name] whose [key] is [value]. */
        fun last(name: String, key: String, value: String?) =
            events.lastOrNull { it.first == name && it.second?.getString(key) == value }?.second
    }
}
