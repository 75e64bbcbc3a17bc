/*
 * Closes the bottom info dialog on click and reports the result: kind 0 reports a dismissal, any
 * other kind a confirmation.
 */
package app.bottominfo

import android.view.View
import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFragment

class BottomInfoClickListener(
    private val f: BottomInfoDialogFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Here the callback runs before the dialog closes, but in the confirm branch it
                // runs after.
                f.resultCallback.onDismiss()
                f.dismiss()
            }
            else -> {
                f.dismiss()
                f.resultCallback.onConfirm()
            }
        }
    }
}
