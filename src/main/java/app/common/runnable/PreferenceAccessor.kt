package app.common.runnable

import android.content.SharedPreferences

/**
 * The app's shared preferences, for the repositories that keep small flags in them.
 */
class PreferenceAccessor(val sharedPreferences: SharedPreferences)
