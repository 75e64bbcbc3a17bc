/*
 * Signs in, opens CAMPAIGNS, taps the first campaign's image and checks the detail screen against
 * the catalogue's campaign that has a bank, then uses the detail's back button. page() reads the
 * selected tab's primary navigation fragment again on each call. That lets one helper follow the
 * navigation from the list to the detail and back.
 */
package com.velvevex.home.ui.home.campaignDetail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.home.ui.home.allcampaign.AllCampaignFragment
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
import testing.idle
import testing.waitFor

/**
 * From the start, a bank's campaign tapped on the CAMPAIGNS tab: its link (store/campaignDetail/id)
 * goes through the deep link navigator to the campaign detail, which shows the server's campaign
 * (bottom/v1/bankCampaign); its back button goes back to the campaigns.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class CampaignDetailTest {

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
    fun aBankCampaignOpensItsDetailFromTheServer() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.findViewById<View>(R.id.menu_campaigns)!!.performClick()
        fun page() = activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment
        val campaigns: RecyclerView = waitFor({ "the campaigns" }) {
            (page() as? AllCampaignFragment)?.getBinding()?.recyclerViewCampaigns?.takeIf { it.childCount > 0 }
        }

        // The first row is taken to be the catalogue's first campaign with a bank, which is the
        // one compared below.
        campaigns.getChildAt(0).findViewById<View>(R.id.imageView)!!.performClick()
        // A non-empty title means the server's campaign has been bound, not just that the screen
        // exists.
        val detail = waitFor({ "the campaign's detail" }) {
            (page() as? CampaignDetailFragment)?.getBinding()?.takeIf { it.campaignTitle.text.isNotEmpty() }
        }

        @Suppress("UNCHECKED_CAST")
        val campaign = (start.server.shop.catalogue["campaigns"] as List<Map<String, Any?>>).first { it["bank"] != null }
        assertEquals(campaign["title"], detail.campaignTitle.text.toString())
        // The text is built from the description, then " Valid until ", the end value and a full
        // stop.
        assertEquals("${campaign["description"]} Valid until ${campaign["end"]}.", detail.campaignText.text.toString())

        detail.buttonBack.performClick()
        // Runs the back navigation before the test waits for the list screen.
        idle()
        waitFor({ "the campaigns again" }) { page() as? AllCampaignFragment }
    }
}
