/*
 * Turns a touch on the image into a click on its parent view.
 */
package app.ui.touch

import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView

@SuppressLint("ViewConstructor")
class ImageTouchClickLayout(
    context: Activity,
    val imageView: AppCompatImageView
) : FrameLayout(context), OnTouchListener {

    @JvmField
    var pressed: Boolean = false


    init {
        imageView.setOnTouchListener(this)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            pressed = true
        }
        if (pressed && (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_UP)) {
            pressed = false
        }
        // Any up clears pressed just above, so every release clicks the parent; a parent that is
        // not a View makes the cast throw.
        if (!pressed && event.action == MotionEvent.ACTION_UP) {
            (imageView.parent as View).performClick()
        }
        // True after a down, so the down is consumed.
        return pressed
    }
}
