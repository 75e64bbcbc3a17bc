package app.ui.base

import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import com.velvevex.common.base.OHBaseBottomDialog
import sheet.BaseBottomSheetDialog

class BottomSheetTouchDialog(
    private val bottomDialog: OHBaseBottomDialog,
    context: FragmentActivity,
) : BaseBottomSheetDialog(context, 2132017559) {

    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        // Touches reach the keyboard dismisser first, then dispatch normally; without a window the
        // dismisser is skipped.
        window?.run { bottomDialog.editTextOutsideTouchKeyboardDismisser.dismissKeyboardOnTouch(this, motionEvent) }
        return super.dispatchTouchEvent(motionEvent)
    }
}
