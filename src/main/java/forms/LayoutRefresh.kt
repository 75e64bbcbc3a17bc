package forms

import android.view.View

/** Lays the view out and draws it again after its content changed (QuantityInput's field and buttons). */
fun refreshLayout(view: View) {
    view.requestLayout()
    view.invalidate()
}
