/*
 * Manages one NavHostFragment per bottom-navigation tab through a FragmentManagerController, keyed
 * by a tag built from the tab index. tabSelection holds the selected index, and the selected
 * getters derive the tag, host, NavController and destination from it, so they change as soon as
 * select is called. Hosts are created lazily: addSelectedTab creates the initial tab, and
 * commitSelectedTab adds the selected tab's host on its first visit or attaches or shows the
 * existing one. navGraphs and startDestinations are both indexed by tab index.
 */
package bottomnav

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.di.NavDestinationListener
import com.velvevex.cart.ui.CartFragment
import com.velvevex.telvonia.MainActivity
import navigator.controller.FragmentManagerController
import navigator.selection.TabSelection
import navigator.transaction.NavigatorTransaction
import navigator.transaction.TransactionMode
import navigator.util.getCurrentFragment

class BottomNavigator(
    fragmentManager: FragmentManager,
    private val navGraphs: List<Int>,
    private val startDestinations: List<Int>,
    val activityListener: CardAddCallback?,
    val transactionFactory: NavDestinationListener
) {

    var pendingTabIndex: Int? = null

    /** The destination below the current one in the selected tab (NavDestinationListener). */
    var lastIndex: Int? = null

    /**
     * Every tab host is created with this same host graph id, while the per-tab graph comes from
     * navGraphs.
     */
    private val navGraphId: Int = R.xml.nav_graph_main

    private val config: NavigatorConfiguration = NavigatorConfiguration()

    val tabFragmentManager: FragmentManagerController = FragmentManagerController(
        fragmentManager,
        config.defaultNavigatorTransaction
    )

    var tabSelection: TabSelection = TabSelection()

    /**
     * This single listener instance is passed to every host this navigator creates.
     */
    private val restoreListener: NavDestinationListener = NavDestinationListener(this, 1)

    private val tabRecords = LinkedHashMap<String, Any>()

    val selectedNavController: NavController?
        get() = selectedFragment?.navController

    @get:IdRes
    val selectedDestinationId: Int?
        get() = selectedNavController?.currentDestination?.id

    val selectedFragment: NavHostFragment?
        get() = tabFragmentManager.findNavHostFragment(selectedTag)

    /**
     * Returns -1, not null, until tabSelection has recorded a tab.
     */
    val selectedTabIndexOrNull: Int?
        get() = if (tabSelection.tabHistory.size >= 1) tabSelection.selectedTabIndex else -1

    val selectedTag: String
        get() = tabTag(tabSelection.selectedTabIndex)

    fun addSelectedTab() {
        val tabIndex = config.initialTabIndex
        val tag = tabTag(tabIndex)
        tabSelection.select(tabIndex)
        val graphId = navGraphs[config.initialTabIndex]
        tabFragmentManager.addFragment(tag, navGraphId, graphId, restoreListener, NavHostCallback(this, 1))
    }

    /**
     * With clean false, the stack is popped down to the tab's start destination and that
     * destination is kept. With clean true, the start destination is popped too and the graph's
     * start is navigated to again, giving a fresh instance. A tab without a host is left alone.
     */
    fun popToRoot(tabIndex: Int, clean: Boolean = false) {
        val tag = tabTag(tabIndex)
        val fragment = tabFragmentManager.findNavHostFragment(tag)
        if (fragment != null) {
            val navController = fragment.navController
            val startDestinationId = startDestinations[tabIndex]
            navController.popBackStack(startDestinationId, clean)
            if (clean) {
                navController.navigate(navController.graph.startDestinationId, null, null)
            }
        }
    }


    fun commitSelectedTab() {
        val tag = selectedTag
        if (tabFragmentManager.findNavHostFragment(tag) != null) {
            val fragment = tabFragmentManager.findNavHostFragment(tag)
            var path = tabFragmentManager.defaultNavigatorTransaction
            if (fragment != null) {
                // A CartFragment on top of the tab replaces the controller's default transaction
                // with NavigatorTransaction.DEFAULT.
                val sf = getCurrentFragment(fragment)
                if (sf is CartFragment) {
                    path = NavigatorTransaction.DEFAULT
                }
            }

            when (path.mode) {
                TransactionMode.ATTACH -> {
                    tabFragmentManager.tryAttachFragment(tag)
                }
                TransactionMode.SHOW -> {
                    tabFragmentManager.tryShowFragment(tag)
                }
            }
        } else {
            // First visit to this tab: the host is added with a mode 0 callback, which skips
            // deeplink handling.
            val graphId = navGraphs[tabSelection.selectedTabIndex]
            tabFragmentManager.addFragment(tag, navGraphId, graphId, restoreListener, NavHostCallback(this, 0))
        }
    }

    fun selectTab(index: Int) {
        val selectedIndex: Int? = tabSelection.selectedTabIndex
        if (selectedIndex != index) {
            // Called before select, so it receives the outgoing tab's tag: going from tab 0 to tab
            // 2 passes "bottomNavigation#0". Reselecting the current index does nothing.
            tabFragmentManager.navigateFragment(selectedTag)
            tabSelection.select(index)
            commitSelectedTab()
            // activityListener must be a MainActivity here, or the cast throws.
            activityListener?.run {
                (this as MainActivity).selectTab(index)
            }
        }
    }


    /**
     * Starts over after every tab's host was removed (MainActivityTask): the initial tab is
     * created again and selected.
     */
    fun reset() {
        pendingTabIndex = null
        lastIndex = null
        addSelectedTab()
        (activityListener as MainActivity?)?.selectTab(config.initialTabIndex)
    }

    fun isDestinationSelected(tabIndex: Int): Boolean {
        val tag = tabTag(tabIndex)
        val navController = tabFragmentManager.findNavHostFragment(tag)?.navController
        // False when the tab has no host yet, since a null destination id never equals a start
        // destination.
        return navController?.currentDestination?.id == startDestinations[tabIndex]
    }


    companion object {
        /**
         * For example, tabTag(2) gives "bottomNavigation#2"; the same index always yields the same
         * tag, which is how an existing host is found again.
         */
        fun tabTag(tabIndex: Int): String = "bottomNavigation#$tabIndex"
    }

    /** The selected tab's current destination id (the cart screen's is R.id.cartFragment), as a screen asks for it. */
    fun currentTabId(): Int? = selectedDestinationId
}
