package app.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * A form field's keyboard action, written from its caller (declared nowhere in the tree): kind 3,
 * the personal information screen's phone field, drops the field's focus on Done, as the register
 * screen's phone field does. The action is left unconsumed, so the keyboard's own Done handling runs.
 */
class EditorActionListener(val kind: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (kind == 3 && actionId == EditorInfo.IME_ACTION_DONE) {
            v?.clearFocus()
        }
        return false
    }
}
