package keyevents

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Swallows the back key, so a dialog that is not cancelable cannot be closed with it.
 */
class BackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK
}
