package facebook

import listeners.FocusChangeListener

/**
 * The Facebook helper that App takes from the component (SwitchingProvider id 15). App gives it
 * the application's listener at start; nothing in the app reads it back.
 */
class AdvertisingIdProvider {
    var focusChangeListener: FocusChangeListener? = null
}
