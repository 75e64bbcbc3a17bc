package preferences

import app.common.runnable.StorePreferences

/** The app's preferences store, by the name most of its callers use. */
typealias PrefManager = StorePreferences
