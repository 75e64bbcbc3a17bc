package app.navigation.host

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment

/**
 * Runs the setup when the host is created; on destroy runs the callback once.
 */
class LifecycleCleanupObserver(
    private val onDestroyCallback: (NavHostFragment.() -> Unit)?,
    private val navHostFragment: NavHostFragment,
    private val observer: NavDestinationSetup,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        observer(navHostFragment)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        onDestroyCallback?.invoke(navHostFragment)

        // Self-removal after the callback keeps a destroyed lifecycle from holding this observer.
        owner.lifecycle.removeObserver(this)
    }
}
