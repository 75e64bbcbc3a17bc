/*
 * Runs one of two jobs on the main activity, chosen by taskId: 0 recolours the cart badge in the
 * bottom navigation, and any other value removes every NavHostFragment from the tab fragment
 * manager and then resets the tab controller.
 */
package app.di

import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment

import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R

import theme.ThemeUtils

class MainActivityTask(val mainActivity: MainActivity, val taskId: Int) : Runnable {
    override fun run() {
        if (taskId == 0) {
            val isPaused = MainActivity.isPaused
            mainActivity.bottomNavigation.let { menu ->
                val badgeTextColor = mainActivity.getColor(R.color.badge_text_color)
                val bgColor = ThemeUtils.resolveColor(R.attr.colorSuccess, mainActivity)

                val badge = menu.getBadge(R.id.menu_cart)
                if (badge != null) {
                    // When the cart tab is selected the badge takes the badge text colour,
                    // otherwise the theme's success colour; with no badge nothing changes.
                    if (R.id.menu_cart == menu.selectedItemId) {
                        badge.backgroundColor = badgeTextColor
                    } else {
                        badge.backgroundColor = bgColor
                    }
                }
            }
        } else {
            val isPaused = MainActivity.isPaused

            mainActivity.getTabController().apply {
                tabFragmentManager.apply {
                    beginTransaction()
                    fragmentManager.fragments.filterIsInstance<NavHostFragment>().forEach {
                        // Because of the safe call, a null transaction means the removal is
                        // skipped.
                        transaction?.remove(it)
                    }
                    commitTransaction()
                }
                tabSelection.items.clear()
                reset()
            }
        }
    }
}
