/*
 * A bottom sheet dialog that hands every touch to a keyboard dismisser before normal dispatch. The
 * two secondary constructors take that dismisser from a bottom dialog's or bottom fragment's
 * dataHolder.
 */
package app.ui.base

import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import app.keyboard.KeyboardDismisser
import com.velvevex.common.base.OHBaseBottomDialog
import com.velvevex.common.base.OHBaseBottomFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvevex.telvonia.R

class BottomSheetTouchDialog(
    private val keyboardDismisser: () -> KeyboardDismisser,
    context: FragmentActivity,
) : BottomSheetDialog(context, R.style.BottomSheetTouchDialogTheme) {

    constructor(bottomDialog: OHBaseBottomDialog, context: FragmentActivity) : this({ bottomDialog.dataHolder }, context)

    constructor(bottomFragment: OHBaseBottomFragment<*>, context: FragmentActivity) : this({ bottomFragment.dataHolder }, context)

    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        // The lambda is called on each touch, so the holder's current dataHolder is read every
        // time. With no window, dismissal is skipped, but the touch still reaches super.
        window?.run { keyboardDismisser().dismissKeyboardOnTouch(this, motionEvent) }
        return super.dispatchTouchEvent(motionEvent)
    }
}
