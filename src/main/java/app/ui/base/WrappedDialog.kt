/*
 * A themed Dialog whose touch and back handling depend on a mode fixed at construction. Modes 0
 * and 1 send each touch through the owner's keyboard dismisser before normal dispatch. Mode 2 is
 * the one the DeviceAuthDialog constructor picks, together with a fixed theme.
 */
package app.ui.base

import android.app.Dialog
import android.view.MotionEvent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.facebook.login.DeviceAuthDialog
import com.velvevex.common.base.OHBaseDialogFragment
import com.velvevex.common.base.TelvoniaBaseDialogFragment
import com.velvevex.telvonia.R

class WrappedDialog(
    private val owner: DialogFragment,
    context: FragmentActivity,
    themeId: Int,
    private val mode: Int
) : Dialog(context, themeId) {

    /**
     * Always selects mode 2, so touches skip keyboard dismissal and go straight to normal
     * dispatch.
     */
    constructor(wrapped: DeviceAuthDialog /* Facebook login */, context: FragmentActivity) : this(wrapped, context, R.style.Theme_Home_WrappedDialog, 2)

    /**
     * Modes 0 and 1 run the owner's keyboard dismisser before normal dispatch; the owner must be
     * OHBaseDialogFragment or TelvoniaBaseDialogFragment respectively.
     */
    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean = when (mode) {
        0 -> {
            // When the dialog has no window, dismissal is skipped, but the touch still reaches
            // super.
            window?.run { (owner as OHBaseDialogFragment<*>).dataHolder.dismissKeyboardOnTouch(this, motionEvent) }
            super.dispatchTouchEvent(motionEvent)
        }
        1 -> {
            // appConfig may be null; then nothing is dismissed and the touch is still dispatched.
            window?.run { (owner as TelvoniaBaseDialogFragment<*>).appConfig?.dismissKeyboardOnTouch(this, motionEvent) }
            super.dispatchTouchEvent(motionEvent)
        }
        else -> super.dispatchTouchEvent(motionEvent)
    }

    /**
     * Every mode ends in the default back handling.
     */
    override fun onBackPressed() = when (mode) {
        2 -> {
            (owner as DeviceAuthDialog).javaClass
            super.onBackPressed()
        }
        else -> { super.onBackPressed() }
    }
}
