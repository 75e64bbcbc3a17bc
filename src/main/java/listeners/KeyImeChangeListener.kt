package listeners

import android.view.KeyEvent

/** Told of each key event a ListenerEditText sees before its input method handles it. */
fun interface KeyImeChangeListener {
    fun onKeyIme(event: KeyEvent)
}
