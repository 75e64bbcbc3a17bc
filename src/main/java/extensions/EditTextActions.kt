package extensions

import android.view.inputmethod.EditorInfo
import android.widget.EditText

/**
 * Gives the field the keyboard's search key, and runs [action] when it is pressed (or the
 * hardware enter key is).
 */
fun EditText.addSearchImeAction(action: () -> Unit) {
    imeOptions = EditorInfo.IME_ACTION_SEARCH
    setOnEditorActionListener { _, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == android.view.KeyEvent.KEYCODE_ENTER) {
            // The enter key comes as a down and an up event: only the down runs action, both are consumed.
            if (event?.action != android.view.KeyEvent.ACTION_UP) action()
            true
        } else {
            false
        }
    }
}
