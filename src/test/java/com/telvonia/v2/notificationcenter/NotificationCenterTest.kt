package com.telvonia.v2.notificationcenter

import android.widget.TextView
import com.useinsider.insider.Insider
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import org.json.JSONArray
import org.json.JSONObject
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
 * A signed-in user opens the notification centre from the home tab, by the home screen's action
 * (its bell): the screen lists the notifications the Insider stand-in's message centre holds, and
 * tapping one marks it read for the unread badge.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class NotificationCenterTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun signIn() {
        Insider.Instance.messageCenterMessages = JSONArray()
            .put(message("c1", "Weekend sale", "Shirts at half price"))
            .put(message("c2", "Your order is on its way", "Arrives tomorrow"))
        start.signIn()
    }

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
        Insider.Instance.messageCenterMessages = JSONArray()
    }

    @Test
    fun notificationCentreListsTheInboxMessages() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val home = waitFor({ "the home tab" }) { activity.getTabController().selectedFragment }
        waitFor({ "the home's bell" }) { activity.findViewById<android.view.View>(R.id.notificationCount) }.performClick()

        val screen = waitFor({ "the notification centre" }) {
            home.childFragmentManager.primaryNavigationFragment as? NotificationCenterFragment
        }
        val list = waitFor({ "the notifications" }) {
            screen.binding.recyclerView.takeIf { it.childCount == 2 }
        }
        val titles = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.textViewNotificationTitle)!!.text.toString()
        }
        assertEquals(listOf("Weekend sale", "Your order is on its way"), titles)
        assertEquals(2, start.component.analyticsHelper().unreadCount)

        // Tapping a notification marks it read: the unread badge counts one.
        list.getChildAt(0).performClick()
        idle()
        assertEquals(1, start.component.analyticsHelper().unreadCount)
        // Back on the home, its bell's badge counts the one unread.
        home.navController.popBackStack(R.id.homeFragment, false)
        waitFor({ "the bell's badge" }) { activity.findViewById<TextView>(R.id.countText)?.takeIf { it.isShown && it.text == "1" } }
    }

    private fun message(id: String, title: String, text: String) = JSONObject()
        .put("camp_id", id).put("title", title).put("message", text)
        .put("deep_links", JSONObject().put("deeplink", "app://telvonia/home"))
}
