/*
 * Clears focus and hides the soft keyboard when a touch lands outside the focused view, using the
 * window and motion event passed for each touch. The input method manager is looked up once at
 * construction. One Rect is shared and overwritten on every call.
 */
package app.keyboard

import android.content.Context
import android.graphics.Rect
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.google.android.material.textfield.TextInputEditText

class KeyboardDismisser(context: Context) {
    val inputMethodManager: InputMethodManager
    val tempRect: Rect = Rect()

    init {
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        inputMethodManager = context.getSystemService("input_method") as InputMethodManager
    }

    fun dismissKeyboardOnTouch(window: Window, motionEvent: MotionEvent) {
        val currentFocus: View = window.currentFocus ?: return
        val isComposeView = currentFocus::class.java.name.contains("AndroidComposeView")
        val isMasterPassEditText = currentFocus.tag == "MasterPassEditText"
        // Compose views and views tagged MasterPassEditText keep their focus and keyboard.
        if (isComposeView || isMasterPassEditText) return
        val isEditText = currentFocus is EditText || currentFocus is TextInputEditText
        // For text fields only action 1 (ACTION_UP) goes on; other focused views react to any
        // action.
        if (isEditText && motionEvent.action != 1) return
        currentFocus.getGlobalVisibleRect(tempRect)
        // A touch inside the focused view's on-screen bounds leaves the keyboard open.
        if (tempRect.contains(motionEvent.rawX.toInt(), motionEvent.rawY.toInt())) return
        // Any error from clearing focus or hiding the keyboard is swallowed.
        try {
            currentFocus.clearFocus()
            val windowToken: IBinder? = currentFocus.windowToken
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        } catch (ignored: Throwable) {
        }
    }
}
