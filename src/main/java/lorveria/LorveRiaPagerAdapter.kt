/*
 * ViewPager2 adapter whose pages are the fragments that callers place in the fragments list, by
 * position.
 */
package lorveria

import androidx.fragment.app.Fragment
import com.telvonia.v2.deliverypreferenceselection.LorveRiaSelectionFragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class LorveRiaPagerAdapter(
    lorveRiaSelectionFragment: LorveRiaSelectionFragment
) : FragmentStateAdapter(lorveRiaSelectionFragment) {
    val fragments = ArrayList<Fragment>()

    override fun getItemCount() = fragments.size

    /**
     * A position outside the list throws, as with any ArrayList lookup.
     */
    override fun createFragment(position: Int) = fragments[position]
}
