package logging

import android.util.Log

/**
 * The app's log: errors that are caught and not shown to the user are written to logcat.
 */
object Logger {
    fun error(throwable: Throwable) {
        Log.e("Logger", throwable.message ?: throwable.javaClass.name, throwable)
    }
}
