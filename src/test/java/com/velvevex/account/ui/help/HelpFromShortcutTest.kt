package com.velvevex.account.ui.help

import android.content.Intent
import android.widget.TextView
import com.velvevex.telvonia.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.SignedInStart
import testing.idle
import testing.waitFor

/**
 * The launcher's help shortcut (its intent's action "help", which MainActivityObserver hands to
 * MainActivity.handleShortcutIntent once the tabs are made) opens the account tab on the help screen, whose rows are the help topics; the FAQ's opens
 * the shop's FAQ page in the web page screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class HelpFromShortcutTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun signIn() {
        start.signIn()
    }

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun theHelpShortcutOpensTheHelpTopics() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setAction("help")
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        // MainActivityObserver hands the shortcut on once the start has made the tabs.
        val screen = waitFor({ "the help screen" }) {
            (activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? HelpFragment)?.takeIf { it.view != null }
        }
        val list = screen.getBinding().listView
        val texts = waitFor({ "the help topics" }) {
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(android.R.id.text1) ?: firstText(list.getChildAt(it)) }
                .map { it?.text.toString() }.takeIf { it.size == 5 }
        }
        assertEquals(listOf("Orders and shipments", "Frequently asked questions", "Send us a message", "Promotions", "About"), texts)

        list.getChildAt(1).performClick()
        idle()
        val page = activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment
        assertEquals("com.velvevex.common.dialog.webviewfragment.WebViewFragment", page?.javaClass?.name)
        assertEquals("https://www.shop.example/magaza/faq-mobile", page?.arguments?.getString("url"))
    }

    private fun firstText(view: android.view.View): TextView? = when (view) {
        is TextView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstText(view.getChildAt(it)) }
        else -> null
    }
}
