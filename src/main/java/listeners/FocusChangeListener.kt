package listeners

import android.app.Application

/**
 * The listener that App builds around itself for the Facebook helper; it keeps the application.
 */
class FocusChangeListener(val application: Application)
