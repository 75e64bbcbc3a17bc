package listeners

import android.view.KeyEvent

/** ListenerEditText's listener: sees each key event before the input method handles it. */
fun interface KeyImeChangeListener {
    fun onKeyIme(event: KeyEvent)
}
