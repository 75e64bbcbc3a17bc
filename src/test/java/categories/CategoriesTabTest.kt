package categories

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.idle
import testing.SignedInStart

/**
 * A returning user starts the app and taps the categories tab: the categories screen lists the
 * store's top categories from the shop's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class CategoriesTabTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        start.startAsGuest()
    }

    @After
    fun tearDown() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun tappingTheCategoriesTabListsTheStoresCategories() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor { activity.getTabController().selectedDestinationId }

        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
            .findViewById<View>(R.id.menu_categories)!!.performClick()
        val list = waitFor {
            activity.findViewById<RecyclerView>(R.id.categoryRecyclerView)?.takeIf { it.childCount > 0 }
        }

        assertEquals(R.id.categoryFragment, activity.getTabController().selectedDestinationId)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.titleView)!!.text.toString() }
        // The store sells clothing and home goods; food is sold in the markets.
        assertEquals(listOf("Clothing", "Home"), titles)
    }

    /** Runs the looper until [value] gives something, for at most 20 seconds. */
    private fun <T> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        var result = value()
        while (result == null && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
            result = value()
        }
        idle()
        assertTrue("timed out", result != null)
        return result!!
    }
}
