package app.forms

import android.view.WindowManager
import androidx.fragment.app.DialogFragment

/** Lets the dialog's window resize for the keyboard, so its field and button stay above it. */
fun DialogFragment.applyWindowInsets() {
    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}
