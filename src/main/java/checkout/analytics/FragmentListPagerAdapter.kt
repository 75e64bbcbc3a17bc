package checkout.analytics

import androidx.fragment.app.C_2
import androidx.fragment.app.f0_2
import androidx.lifecycle.p
import com.velvevex.account.ui.favorite.main.AccountFavoriteMainFragment
import taskrunner.e_2
import java.util.ArrayList

class FragmentListPagerAdapter : e_2 {

    val mode: Int
    val fragments = ArrayList<C_2>()

    constructor(
        fragmentManager: f0_2,
        lifecycle: p,
        fragList: ArrayList<C_2>,
    ) : super(fragmentManager, lifecycle) {
        mode = 0
        // The passed list is copied, so later edits to it don't reach the adapter.
        fragments.addAll(fragList)
    }

    constructor(
        fragment: AccountFavoriteMainFragment,
        list: ArrayList<C_2>,
    ) : super(fragment) {
        mode = 1
        fragments.addAll(list)
    }

    /**
     * Both modes report the same list; mode only records which constructor ran.
     */
    override fun a(): Int {
        return when (mode) {
            0 -> fragments.size
            else -> fragments.size
        }
    }

    override fun q(position: Int): C_2 {
        return when (mode) {
            0 -> fragments[position]
            else -> fragments[position]
        }
    }
}
