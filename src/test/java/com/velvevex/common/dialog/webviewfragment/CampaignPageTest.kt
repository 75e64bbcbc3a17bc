package com.velvevex.common.dialog.webviewfragment

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import app.ui.binding2.WebToolbarBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.common.dialog.progress.ProgressDialogFragment
import com.velvevex.home.ui.home.allcampaign.AllCampaignFragment
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.util.ReflectionHelpers
import testing.SignedInStart
import testing.idle
import testing.waitFor

/**
 * A signed-in user taps a campaign's banner on the CAMPAIGNS tab (the second, not a bank's): its link (the shop's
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

    /** The app started, the CAMPAIGNS tab opened and its second banner tapped: the web page that opens. */
    private fun openCampaignPage(): WebViewFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.findViewById<View>(R.id.menu_campaigns)!!.performClick()
        waitFor({ "the campaigns" }) {
            (activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? AllCampaignFragment)
                ?.getBinding()?.recyclerViewCampaigns?.takeIf { it.childCount > 0 }
        }.getChildAt(1).findViewById<View>(R.id.imageView)!!.performClick()
        return waitFor({ "the web page" }) {
            activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? WebViewFragment
        }
    }

    @Test
    fun tappingACampaignOpensItsPageInTheWebView() {
        val page = openCampaignPage()

        val webView = (page.getBinding() as WebToolbarBinding).webView
        assertEquals("${start.server.baseUrl}campaign/page?id=CMP2", shadowOf(webView).lastLoadedUrl)
    }

    /** The campaign page's links: a phone link goes to the dialler, another page loads in the same view; back goes back in the page. */
    @Test
    fun theCampaignPagesLinksAndBackStayInThePage() {
        val webView = openCampaignPage().getBinding().webView
        val activity = controller.get()
        val client = shadowOf(webView).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:4440000"))
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "tel:4440000", dial.action to dial.dataString)
        val next = "${start.server.baseUrl}campaign/page?id=CMP1"
        assertTrue(client.shouldOverrideUrlLoading(webView, next))
        assertEquals(next, shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).pushEntryToHistory(next)
        shadowOf(webView).pushEntryToHistory(next)
        // The back key as the system hands it to the focused web view's key listener (Robolectric's WebView dispatches no keys).
        val keys = ReflectionHelpers.getField<View.OnKeyListener>(ReflectionHelpers.callInstanceMethod<Any>(webView, "getListenerInfo"), "mOnKeyListener")
        assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertEquals(1, shadowOf(webView).goBackInvocations)
    }

    /** A page that finishes blank (no content height; Robolectric's WebView draws none) is reloaded once, and the reload's finish closes the progress. */
    @Test
    fun aBlankPageIsReloadedOnceAndThenClosesItsProgress() {
        val page = openCampaignPage()
        val webView = page.getBinding().webView
        val url = shadowOf(webView).lastLoadedUrl
        // The page and then its reload start and finish as the WebView reports them (Robolectric's reload loads nothing).
        repeat(2) { shadowOf(webView).webViewClient.run { onPageStarted(webView, url, null); onPageFinished(webView, url) }; idle() }
        assertEquals(1, shadowOf(webView).reloadInvocations)
        assertNull(page.childFragmentManager.findFragmentByTag(ProgressDialogFragment::class.java.toString()))
    }
}
