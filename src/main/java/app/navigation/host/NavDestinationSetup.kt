package app.navigation.host

import P1.v_2
import androidx.navigation.fragment.NavHostFragment
import app.di.NavDestinationListener

class NavDestinationSetup(
    val onNavigated: (NavHostFragment) -> Unit,
    private val navHostFragment: NavHostFragment,
    private val startDestinationId: Int,
    private val onDestinationChangedListener: NavDestinationListener,
    private val startArgs: Int
) : (NavHostFragment) -> Unit {

    override fun invoke(createdNavHostFragment: NavHostFragment) {
        val navController = createdNavHostFragment.navController

        // The cast requires the controller's inflater to be a v_2; any other inflater throws
        // ClassCastException.
        val navGraph = (navController.navInflater as v_2)
            .b(startDestinationId)
            .apply {
                p(startArgs)
            }
        // The graph is set before the listener is added, so the listener, which NavController
        // calls at once for the current destination, sees the start destination.
        navController.setGraph(navGraph, null)

        navController.addOnDestinationChangedListener(onDestinationChangedListener)
        // Reports the captured host, not the freshly created one
        onNavigated(navHostFragment)
    }
}
