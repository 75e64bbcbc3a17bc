/*
 * When invoked, inflates a graph from startDestinationId, replaces its start destination with
 * startArgs, sets it on the host's controller, then attaches the destination listener and reports
 * back through onNavigated.
 */
package app.navigation.host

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

        val navGraph = navController.navInflater
            .inflate(startDestinationId)
            .apply {
                // The start destination is changed before setGraph, so the controller opens on
                // startArgs rather than on the graph's declared start.
                setStartDestination(startArgs)
            }
        navController.setGraph(navGraph, null)

        navController.addOnDestinationChangedListener(onDestinationChangedListener)
        // Reports the captured host, not the freshly created one
        onNavigated(navHostFragment)
    }
}
