package app.common3

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import com.google.android.material.textfield.TextInputLayout

/** The form fields' error binding, moved from ViewBindings.kt (a grab-bag that can't compile). */
object LayoutErrorBindings {
    /** Shows [error]'s text under [layout] and scrolls [scrollView] to it; an empty one clears the error. */
    @JvmStatic
    fun showLayoutError(layout: TextInputLayout, error: LiveData<String>?, scrollView: NestedScrollView?) {
        val text = error?.value
        if (text.isNullOrEmpty()) {
            layout.error = null
            layout.isErrorEnabled = false
            return
        }
        layout.isErrorEnabled = true
        layout.error = text
        scrollView?.post { scrollView.smoothScrollTo(0, layout.top) }
    }
}
