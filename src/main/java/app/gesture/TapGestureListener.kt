/*
 * Handles gestures for one of two owners chosen by type. Type 0 forwards a long press to a
 * GestureTargetView's longClickListener along with its target. Type 1 reports a confirmed single
 * tap on a GustoPopupFloatingButtonView. All other gestures fall back to the default behaviour.
 */
package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import com.telvonia.v2.home.ui.gustofloatingbutton.GustoPopupFloatingButtonView

class TapGestureListener(
    val owner: Any,
    val type: Int
) : GestureDetector.SimpleOnGestureListener() {

    override fun onLongPress(e: MotionEvent) {
        when (type) {
            0 -> {
                val targetView = owner as GestureTargetView
                targetView.longClickListener?.onLongClick(targetView.target)
            }
            else -> super.onLongPress(e)
        }
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        return when (type) {
            0 -> false
            else -> super.onFling(e1, e2, velocityX, velocityY)
        }
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return when (type) {
            1 -> {
                val view = owner as GustoPopupFloatingButtonView
                view.viewState?.transitionType?.let { type ->
                    view.onClicked?.invoke(type)
                }
                // Type 1 consumes the tap even when viewState or transitionType is null and
                // nothing is invoked.
                true
            }
            else -> super.onSingleTapConfirmed(e)
        }
    }
}
