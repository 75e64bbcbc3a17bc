package bottomnav

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/**
 * What the deep link navigator needs of the bottom navigation: the selected tab's host and
 * controller, popping a tab back to its root and selecting a tab.
 */
interface BottomNavigationBarController {
    fun getSelectedNavController(): NavController?

    fun getSelectedFragment(): Fragment?

    fun popBackStacks(tabIndex: Int, clean: Boolean)

    fun selectNavigationAt(index: Int)
}
