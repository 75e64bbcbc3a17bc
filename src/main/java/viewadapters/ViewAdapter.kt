package viewadapters

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import com.google.android.material.textfield.TextInputLayout

/**
 * The binding adapters the data-binding classes call for a view's visibility and a field's error.
 */
object ViewAdapter {

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        // A hidden view is GONE, so it also gives up its layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setLayoutError(view: TextInputLayout, error: LiveData<String?>?) {
        val message = error?.value
        if (message.isNullOrEmpty()) {
            // Clearing also disables the error, so the layout stops reserving room for it.
            view.error = null
            view.isErrorEnabled = false
            return
        }
        view.error = message
    }

    @JvmStatic
    fun setInputError(view: EditText, error: LiveData<String?>?) {
        view.error = error?.value?.ifEmpty { null }
    }

    @JvmStatic
    fun setFieldError(view: TextView, error: LiveData<String?>?) {
        view.error = error?.value?.ifEmpty { null }
    }

    @JvmStatic
    fun setErrorAndScroll(view: EditText, error: LiveData<String?>?, scrollView: NestedScrollView?) {
        val message = error?.value
        if (message.isNullOrEmpty()) {
            view.error = null
            return
        }
        view.error = message
        // Posted, so the scroll runs after the error is laid out; it brings the field's top into view.
        scrollView?.post { scrollView.smoothScrollTo(0, view.top) }
    }
}
