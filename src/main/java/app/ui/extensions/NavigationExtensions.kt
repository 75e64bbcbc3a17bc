package app.ui.extensions

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView

/** Navigates [navController] by [directions]. */
fun navigateSafely(navController: NavController, directions: NavDirections) {
    try {
        navController.navigate(directions)
    } catch (e: IllegalArgumentException) {
        // The current destination has no such action, e.g. after a repeated tap.
    }
}

/** Brings the list back to its first item. */
fun scrollToTop(recyclerView: RecyclerView) {
    recyclerView.scrollToPosition(0)
}
