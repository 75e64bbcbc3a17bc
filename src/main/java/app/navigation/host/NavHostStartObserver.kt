/*
 * On the first onStart it unregisters itself, so it acts once, then attaches a
 * LifecycleCleanupObserver to the host's view lifecycle to run the setup and the destroy callback.
 */
package app.navigation.host

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment

class NavHostStartObserver(
    private val callback: (NavHostFragment.() -> Unit)?,
    private val navHostFragment: NavHostFragment,
    private val observer: NavDestinationSetup,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)

        navHostFragment.viewLifecycleOwner.lifecycle.addObserver(
            LifecycleCleanupObserver(callback, navHostFragment, observer)
        )
    }

}
