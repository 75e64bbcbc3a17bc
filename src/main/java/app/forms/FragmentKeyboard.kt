package app.forms

import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** Hides the soft keyboard of the fragment's focused view, if any; failures are ignored. */
fun hideKeyboard(fragment: Fragment) {
    try {
        val inputMethodManager = fragment.activity?.getSystemService("input_method") as InputMethodManager
        val currentFocus = fragment.activity?.currentFocus
        if (currentFocus != null) {
            currentFocus.clearFocus()
            inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    } catch (e: Exception) {
        // The keyboard could not be hidden; nothing else to do.
    }
}
