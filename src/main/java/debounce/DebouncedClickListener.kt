package debounce

import android.os.SystemClock
import android.view.View
import deeplink.EventForwarder

class DebouncedClickListener(
    val listener: EventForwarder
) : View.OnClickListener {
    var lastClickTime: Long = 0
    val debounceIntervalMs: Int = 1000

    override fun onClick(v: View) {
        // Ignore clicks that arrive within the interval after the last accepted one.
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceIntervalMs) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        listener.invoke(v)
    }
}
