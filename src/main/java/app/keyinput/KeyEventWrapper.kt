package app.keyinput

import android.view.KeyEvent

/**
 * Wraps a platform [KeyEvent]; equality and hash code follow the wrapped event.
 */
class KeyEventWrapper(val nativeKeyEvent: KeyEvent) {
    /**
     * Two wrappers are equal exactly when their wrapped events are equal, consistent with hashCode
     * below.
     */
    override fun equals(other: Any?): Boolean =
        other is KeyEventWrapper && nativeKeyEvent == other.nativeKeyEvent

    override fun hashCode(): Int = nativeKeyEvent.hashCode()

    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
