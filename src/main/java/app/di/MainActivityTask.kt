package app.di

import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment

import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R

import theme.ThemeUtils

/**
 * taskId 0 recolours the basket badge. Any other value handles NavHostFragments and resets tab
 * selection.
 */
class MainActivityTask(val mainActivity: MainActivity, val taskId: Int) : Runnable {
    override fun run() {
        if (taskId == 0) {
            val isPaused = MainActivity.isPaused
            mainActivity.bottomNavigation.let { menu ->
                val r = mainActivity.getColor(R.color.badge_text_color)
                val bgColor = ThemeUtils.resolveColor(R.attr.colorSuccess, mainActivity)

                // When the basket has no badge, nothing changes.
                val badge = menu.b.q.get(R.id.basket) as D5.a_2?
                if (badge != null) {
                    // The colour depends on whether basket is currently selected.
                    if (R.id.basket == menu.selectedItemId) {
                        badge.g(r)
                    } else {
                        badge.g(bgColor)
                    }
                }
            }
        } else {
            val isPaused = MainActivity.isPaused

            mainActivity.getTabController().apply {
                tabFragmentManager.apply {
                    // Begun before the loop and committed after it, so every NavHostFragment is
                    // handled in one transaction.
                    beginTransaction()
                    (fragmentManager as FragmentManager).fragments.filterIsInstance<NavHostFragment>().forEach {
                        (transaction as androidx.fragment.app.a_2?)?.k(it)
                    }
                    commitTransaction()
                }
                tabSelection.items.clear()
                reset()
            }
        }
    }
}
