package app.common3

import android.widget.RadioButton
import androidx.databinding.InverseBindingListener

/**
 * The radios' part of ViewBindings.kt (setRadioCheckedListener), moved here for the address book:
 * the rest of that file names obfuscated library classes and is still out of the build.
 */
abstract class ViewBindings {
    companion object {
        @JvmStatic
        fun setRadioCheckedListener(button: RadioButton, onCheckedListener: InverseBindingListener?) {
            // A null listener leaves any listener already attached in place; it does not clear it.
            if (onCheckedListener != null) {
                button.setOnCheckedChangeListener { _, _ -> onCheckedListener.onChange() }
            }
        }
    }
}
