package logging

import android.util.Log

/**
 * The app's log: errors that are caught and not shown to the user are written to logcat.
 */
object Logger {
    /** A verbose line, such as what the barcode scanner read. */
    fun v(message: String) {
        Log.v("Logger", message)
    }

    fun error(throwable: Throwable) {
        Log.e("Logger", throwable.message ?: throwable.javaClass.name, throwable)
    }
}
