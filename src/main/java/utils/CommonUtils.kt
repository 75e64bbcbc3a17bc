package utils

import android.view.View

/**
 * Runs [action] when the view is tapped (the login screen's buttons and the social sign-in row).
 */
fun View.setOnClickAction(action: () -> Unit) {
    setOnClickListener { action() }
}
