package app.ui.text

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * The text and drawable helpers that the bindings and bases call: the data-binding text adapters
 * (text in, text out, change listeners) and drawable lookup by resource id.
 */
object BaseSource {

    /** Sets the text only when it differs from what the view shows, as android:text does. */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        TextViewBindingAdapter.setText(view, text)
    }

    /** The view's text as a String (the read side of two-way android:text). */
    @JvmStatic
    fun getTextString(view: TextView): String? = TextViewBindingAdapter.getTextString(view)

    /**
     * Puts one watcher on the view that calls [onTextChanged] and then [textAttrChanged] (the
     * two-way binding's listener) on each change; either may be null.
     */
    @JvmStatic
    fun setTextWatcher(
        view: TextView,
        onTextChanged: TextViewBindingAdapter.OnTextChanged?,
        textAttrChanged: InverseBindingListener?
    ) {
        TextViewBindingAdapter.setTextWatcher(view, null, onTextChanged, null, textAttrChanged)
    }

    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
}
