package checkout.analytics

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
// Left out until AccountFavoriteMainFragment is in the build:
// import com.velvevex.account.ui.favorite.main.AccountFavoriteMainFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList

class FragmentListPagerAdapter : FragmentStateAdapter {

    val mode: Int
    val fragments = ArrayList<Fragment>()

    constructor(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        fragList: ArrayList<Fragment>,
    ) : super(fragmentManager, lifecycle) {
        mode = 0
        // The passed list is copied, so later edits to it don't reach the adapter.
        fragments.addAll(fragList)
    }

    // Left out until AccountFavoriteMainFragment is in the build:
    // constructor(
    //     fragment: AccountFavoriteMainFragment,
    //     list: ArrayList<Fragment>,
    // ) : super(fragment) {
    //     mode = 1
    //     fragments.addAll(list)
    // }

    /**
     * Both modes report the same list; mode only records which constructor ran.
     */
    override fun getItemCount(): Int {
        return when (mode) {
            0 -> fragments.size
            else -> fragments.size
        }
    }

    override fun createFragment(position: Int): Fragment {
        return when (mode) {
            0 -> fragments[position]
            else -> fragments[position]
        }
    }
}
