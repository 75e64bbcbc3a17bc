/*
 * Opens the CAMPAIGNS tab through the bottom navigation of a signed-in MainActivity, then checks
 * the campaign list and its category chips against the server's catalogue. The screen is found as
 * the primary navigation fragment of the selected tab's child fragment manager. Its lists are read
 * only once they have laid-out rows. The second test switches to HOME and back to show that the
 * chosen chip still filters after the switch.
 */
package com.velvevex.home.ui.home.allcampaign

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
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
 * A signed-in user taps the CAMPAIGNS tab: the real all-campaigns screen lists the stand-in
 * server's campaigns, with a filter chip for each of their categories after "All", which lists its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class CampaignsTabTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own SignedInStart.
     */
    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun signIn() {
        start.signIn()
    }

    @After
    fun stop() {
        // The guard covers a test that failed before building the activity; the activity is
        // destroyed before the server stops.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun campaignsTabListsTheServersCampaigns() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // The tab controller must have a selected destination before the campaigns item is tapped.
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
            .findViewById<View>(R.id.menu_campaigns)!!.performClick()

        val screen = waitFor({ "the all-campaigns screen" }) {
            activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? AllCampaignFragment
        }
        val campaigns: RecyclerView = waitFor({ "the campaigns" }) {
            // Waits for laid-out rows as well as an adapter, so the list has been bound before
            // anything is counted or read.
            screen.getBinding().recyclerViewCampaigns.takeIf { it.adapter != null && it.childCount > 0 }
        }
        val chips = screen.getBinding().recyclerViewFilters
        // With "All" chosen, both of the server's campaigns are listed.
        assertEquals(2, campaigns.adapter!!.itemCount)
        // The chips come in this order: "All" first, then the categories.
        assertEquals(listOf("All", "Bank", "Market"), (0 until chips.childCount).map { (chips.getChildAt(it) as TextView).text.toString() })

        // A chip tapped lists only its category's campaigns.
        chips.getChildAt(2).performClick()
        // The filter's update runs on the main looper, which in PAUSED mode runs only when idled.
        testing.idle()
        // Index 2 is "Market" in the order above; one of the two campaigns is left.
        assertEquals(1, campaigns.adapter!!.itemCount)
    }

    @Test
    fun theChosenCategoryStillFiltersTheListOnReturnToTheTab() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        tabs.findViewById<View>(R.id.menu_campaigns)!!.performClick()
        // The screen is looked up again on each call instead of being kept, so after the tab
        // switch it returns whichever AllCampaignFragment is primary at that time.
        fun screen() = waitFor({ "the all-campaigns screen" }) {
            activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? AllCampaignFragment
        }
        // More than two chips means "Market", at index 2, exists before it is tapped.
        waitFor({ "the chips" }) { screen().getBinding().recyclerViewFilters.takeIf { it.childCount > 2 } }.getChildAt(2).performClick()
        testing.idle()

        // Back on the tab, its data comes again while "Market" stays chosen
        tabs.findViewById<View>(R.id.menu_home)!!.performClick()
        // Lets the switch to HOME finish before CAMPAIGNS is tapped again.
        testing.idle()
        tabs.findViewById<View>(R.id.menu_campaigns)!!.performClick()
        val campaigns = waitFor({ "the campaigns" }) { screen().getBinding().recyclerViewCampaigns.takeIf { it.adapter != null && it.childCount > 0 } }
        // Idles once more so that the reloaded data and the chosen category have both been applied
        // before the count.
        testing.idle()
        // The count is 1 and not 2, so "Market" still filters the list.
        assertEquals(1, campaigns.adapter!!.itemCount)
    }
}
