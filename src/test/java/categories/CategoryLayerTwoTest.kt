/*
 * Runs MainActivity end to end under a paused Robolectric looper after SignedInStart signs a user
 * in. The test taps through bottom navigation to the categories list and into one category's
 * second layer, then goes to a listing and back. Each waitFor gets a lambda that names what is
 * awaited, for the timeout message. The controller is assigned only inside the test, so teardown
 * checks that it was initialized before pausing, stopping and destroying the activity, and it
 * always stops the start helper.
 */
package categories

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.categories.ui.category.CategoryLayerTwoFragment
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.SignedInStart
import testing.waitFor

/**
 * A user opens the categories tab and taps a category with subcategories: the second layer shows
 * the category's name over its subcategories, each followed by its own, as the stand-in serves them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class CategoryLayerTwoTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun signIn() = start.signIn()

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun tappingACategoryOpensItsSubcategories() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // A selected destination means the tab navigation is up before the categories tab is
        // clicked.
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
            .findViewById<View>(R.id.menu_categories)!!.performClick()
        val categories = waitFor({ "the categories" }) {
            activity.findViewById<RecyclerView>(R.id.categoryRecyclerView)?.takeIf { it.childCount > 0 }
        }

        val clothing = (0 until categories.childCount).map { categories.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.titleView)!!.text.toString() == "Clothing" }
        clothing.performClick()
        // The message names the current destination's resource entry, so a timeout shows where
        // navigation ended up instead.
        val layerTwo = waitFor({ "layer two, on ${activity.getTabController().selectedDestinationId?.let { activity.resources.getResourceEntryName(it) }}" }) {
            activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? CategoryLayerTwoFragment
        }
        val list = waitFor({ "the subcategories" }) { layerTwo.getBinding().itemList.takeIf { it.childCount > 0 } }

        assertEquals(R.id.categoriesLayerTwoFragment, activity.getTabController().selectedDestinationId)
        assertEquals("Clothing", layerTwo.getBinding().titleView.text.toString())
        // Each row's first child is read as its text. The list puts each subcategory's own
        // children right after it, which is why T-shirts sits between Shirts and Trousers.
        val rows = (0 until list.childCount).map { (list.getChildAt(it) as android.view.ViewGroup).getChildAt(0) as TextView }
        // Shirts holds T-shirts; trousers have no subcategories.
        assertEquals(listOf("Shirts", "T-shirts", "Trousers"), rows.map { it.text.toString() })

        // Back from a subcategory's listing, the page made again lists them again.
        rows.first().let { it.parent as View }.performClick()
        waitFor({ "the listing" }) { activity.getTabController().selectedDestinationId?.takeIf { it == R.id.listingFragment } }
        activity.onBackPressedDispatcher.onBackPressed()
        // layerTwo.view is null while the fragment sits on the back stack, so the binding is read
        // only once the view is made again. Three rows means the list has been filled again.
        waitFor({ "the subcategories again" }) { layerTwo.view?.let { layerTwo.getBinding().itemList }?.takeIf { it.childCount == 3 } }
    }
}
