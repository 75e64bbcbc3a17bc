package forms

import android.view.View

/** Lays the view out and draws it again after its content changed. */
fun refreshLayout(view: View) {
    view.requestLayout()
    view.invalidate()
}
