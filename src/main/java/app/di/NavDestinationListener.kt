/*
 * Reacts to nav destination changes, and type picks the handling. Type 0 lets the MainActivity
 * update its navigation for the new destination id. Any other type records the previous non-graph
 * destination id in the BottomNavigator and forwards the change to its transactionFactory. The
 * delegate's class must match the type, or the cast throws.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import bottomnav.BottomNavigator
import com.velvevex.telvonia.MainActivity

class NavDestinationListener(val delegate: Any, val type: Int) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        when (type) {
            0 -> {
                val activity = delegate as MainActivity
                activity.updateNavigationForTab(destination.id)
            }

            else -> {
                val delegate = delegate as BottomNavigator
                // Newest entry first; the current entry itself is skipped
                val iterator = controller.currentBackStack.value.reversed().iterator()
                // With one back stack entry or none, lastIndex becomes null. Graph entries are
                // passed over, so a stack of graph, A, B gives A's id.
                if (iterator.hasNext()) {
                    iterator.next()
                }
                delegate.lastIndex =
                    iterator.asSequence()
                        .firstOrNull { it.destination !is NavGraph }?.destination?.id
                delegate.transactionFactory.onDestinationChanged(controller, destination, arguments)
            }
        }
    }
}
