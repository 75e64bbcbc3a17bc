package app.ui.extensions

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView

/** Navigates [navController] by [directions]. */
fun navigateSafely(navController: NavController, directions: NavDirections) {
    navController.navigate(directions)
}

/** Brings the list back to its first item. */
fun scrollToTop(recyclerView: RecyclerView) {
    recyclerView.scrollToPosition(0)
}
