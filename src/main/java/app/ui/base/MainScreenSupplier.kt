/*
 * Builds the main screen object on demand. Mode 0 gives a BottomNavigator over the owner's root
 * and secondary tabs; any other mode gives the owner itself.
 */
package app.ui.base

import app.di.BaseActivity
import app.di.NavDestinationListener
import bottomnav.BottomNavigator
import com.velvevex.telvonia.MainActivity

class MainScreenSupplier(private val owner: BaseActivity, private val mode: Int) : () -> Any {

    /**
     * Both branches cast the owner to MainActivity, so any other BaseActivity throws
     * ClassCastException.
     */
    override fun invoke(): Any = when (mode) {
        0 -> BottomNavigator(
            (owner as MainActivity).supportFragmentManager, owner.rootTabIds, owner.secondaryTabIds,
            owner, NavDestinationListener(owner, 0)
        )
        else -> owner as MainActivity
    }
}
