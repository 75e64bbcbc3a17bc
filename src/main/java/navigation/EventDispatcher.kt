package navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Sends the screens' navigation events (generated directions and actions) to a nav controller.
 */
object EventDispatcher {

    /** Navigates [navController] by [directions]. */
    @JvmStatic
    fun dispatch(navController: NavController, directions: NavDirections) {
        navController.navigate(directions)
    }

    /** The same as [dispatch], by the name the home, cart and delivery screens use. */
    @JvmStatic
    fun navigate(navController: NavController, event: NavDirections) {
        dispatch(navController, event)
    }
}
