package navigator.controller

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.NavHostFragment
import app.di.NavDestinationListener
import app.navigation.host.LifecycleCleanupObserver
import app.navigation.host.NavDestinationSetup
import com.velvevex.cart.ui.CartFragment
import com.velvevex.telvonia.R
import navigator.transaction.NavigatorTransaction
import navigator.transaction.TransactionMode
import navigator.util.getCurrentFragment

/**
 * The fragment work of the bottom navigator: one NavHostFragment per tab, found by its tag, added
 * to the tabs' container and put away (detached or hidden, by [defaultNavigatorTransaction]) when
 * another tab is selected. A transaction is opened lazily and committed at once.
 */
class FragmentManagerController(
    val fragmentManager: FragmentManager,
    val defaultNavigatorTransaction: NavigatorTransaction
) {

    var transaction: FragmentTransaction? = null
        private set

    fun findNavHostFragment(fragmentTag: String): NavHostFragment? =
        fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?

    /**
     * Adds a host for a tab. Once the host is created it inflates [graphId] started at
     * [startDestination] (the tab's nested graph), adds [onDestinationChangedListener] and calls
     * [onNavigated] with the host.
     */
    fun addFragment(
        fragmentTag: String,
        graphId: Int,
        startDestination: Int,
        onDestinationChangedListener: NavDestinationListener,
        onNavigated: (NavHostFragment) -> Unit,
    ) {
        val navHost = NavHostFragment()
        beginTransaction()
        transaction?.add(R.id.cart_fragment, navHost, fragmentTag)
        commitTransaction()
        val setup = NavDestinationSetup(onNavigated, navHost, graphId, onDestinationChangedListener, startDestination)
        navHost.lifecycle.addObserver(LifecycleCleanupObserver(null, navHost, setup))
    }

    /** Puts the outgoing tab's host away. */
    fun navigateFragment(fragmentTag: String) {
        var navigatorTransaction = defaultNavigatorTransaction
        val cachedNav = findNavHostFragment(fragmentTag)
        // A tab showing the cart always uses the default transaction.
        if (cachedNav != null && getCurrentFragment(cachedNav) is CartFragment) {
            navigatorTransaction = NavigatorTransaction.DEFAULT
        }
        beginTransaction()
        val navHost = findOrExecutePending(fragmentTag)
        if (navHost != null) {
            when (navigatorTransaction.mode) {
                TransactionMode.ATTACH -> transaction?.detach(navHost)
                TransactionMode.SHOW -> transaction?.hide(navHost)
            }
        }
        commitTransaction()
    }

    fun tryAttachFragment(fragmentTag: String) {
        beginTransaction()
        findOrExecutePending(fragmentTag)?.let { transaction?.attach(it) }
        commitTransaction()
    }

    fun tryShowFragment(fragmentTag: String) {
        beginTransaction()
        findOrExecutePending(fragmentTag)?.let { transaction?.show(it) }
        commitTransaction()
    }

    /** A host added by a transaction not run yet is found after running the pending ones. */
    private fun findOrExecutePending(fragmentTag: String): NavHostFragment? {
        var navHost = findNavHostFragment(fragmentTag)
        if (navHost == null && fragmentManager.executePendingTransactions()) {
            navHost = findNavHostFragment(fragmentTag)
        }
        return navHost
    }

    /** Opens a transaction unless one is open already. */
    fun beginTransaction() {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction()
        }
    }

    /** Commits the open transaction, if any. */
    fun commitTransaction() {
        transaction?.commitAllowingStateLoss()
        transaction = null
    }
}
