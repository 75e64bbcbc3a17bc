package com.velvevex.common.dialog.webviewfragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.WebToolbarBinding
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.SignedInStart
import testing.waitFor

/**
 * A signed-in user taps a campaign's banner on the CAMPAIGNS tab: its link (the shop's
 * store/apiUrl/page form) goes through the deep link navigator to the app's web page, which
 * loads the campaign's page from the shop's site.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class CampaignPageTest {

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
    fun tappingACampaignOpensItsPageInTheWebView() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
            .findViewById<View>(R.id.menu_campaigns)!!.performClick()
        val campaigns: RecyclerView = waitFor({ "the campaigns" }) {
            (activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? AllCampaignFragment)
                ?.getBinding()?.recyclerViewCampaigns?.takeIf { it.childCount > 0 }
        }

        campaigns.getChildAt(0).findViewById<View>(R.id.imageView)!!.performClick()
        val page = waitFor({ "the web page" }) {
            activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? WebViewFragment
        }

        val webView = (page.getBinding() as WebToolbarBinding).webView
        assertEquals("${start.server.baseUrl}campaign/page?id=CMP1", shadowOf(webView).lastLoadedUrl)
    }
}
