package app.keyinput

import android.view.KeyEvent

import androidx.compose.ui.c_2

/**
 * Forwards key events to the optional callbacks. Without a callback an event is reported as not
 * handled.
 */
class KeyInputNode :
    c_2(),

    KeyInputModifierNode {
    var previewKeyEventCallback: ((KeyEventWrapper) -> Boolean)? = null
    var keyEventCallback: ((KeyEventWrapper) -> Boolean)? = null

    /**
     * Each call builds a new wrapper; wrappers compare by the wrapped event, so the wrapper's
     * identity carries no meaning.
     */
    override fun onPreviewKeyEvent(keyEvent: KeyEvent): Boolean {
        return previewKeyEventCallback?.invoke(KeyEventWrapper(keyEvent)) ?: false
    }

    override fun onKeyEvent(keyEvent: KeyEvent): Boolean {
        return keyEventCallback?.invoke(KeyEventWrapper(keyEvent)) ?: false
    }
}
