package extensions

import android.view.View

/** Sets the view's top and bottom padding, in pixels, keeping its side padding. */
fun View.setVerticalPadding(top: Int, bottom: Int) {
    setPadding(paddingLeft, top, paddingRight, bottom)
}
