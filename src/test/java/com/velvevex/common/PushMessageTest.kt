/*
 * Builds the HMS messaging intent an Insider push would arrive with and starts
 * TelvoniaHuaweiMessaggingService with it through Robolectric. The tests then check Insider's
 * message center list, analyticsHelper's unread count, the home bell's badge, and the notification
 * the service posts. Insider.Instance is shared by all tests in the run, so its message list is
 * reset both before and after each test.
 */
package com.velvevex.common

import android.app.NotificationManager
import android.content.Intent
import android.widget.TextView
import com.useinsider.insider.Insider
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.SignedInStart
import testing.idle
import testing.waitFor
import com.telvonia.v2.plp.ListingFragment

/**
 * A push arrives while the app runs: the system starts the push service that the manifest
 * registers for HMS's message event, and an Insider campaign reaches Insider's inbox and the home
 * bell's unread badge.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class PushMessageTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun signIn() {
        // Reset before signing in, so messages left by an earlier test do not count.
        Insider.Instance.messageCenterMessages = JSONArray()
        start.signIn()
    }

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
        Insider.Instance.messageCenterMessages = JSONArray()
    }

    @Test
    fun anInsiderPushReachesTheInboxAndTheBadge() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Waits until the home screen's bell view exists before checking counts.
        waitFor({ "the home's bell" }) { activity.findViewById<android.view.View>(R.id.notificationCount) }
        // Nothing is unread before the push arrives.
        assertEquals(0, start.component.analyticsHelper().unreadCount)

        val app = RuntimeEnvironment.getApplication()
        // The package is set so the lookup below resolves only within the app; the extras are the
        // Insider fields the service reads from the event.
        val event = Intent("com.huawei.push.action.MESSAGING_EVENT").setPackage(app.packageName)
            .putExtra("source", "Insider").putExtra("camp_id", "p1").putExtra("camp_type", "0")
            .putExtra("title", "Weekend sale").putExtra("message", "Shirts at half price")
            .putExtra("deeplink", "app://telvonia/home")
        // Resolves the action against the manifest; single() fails if no service or several
        // services take it.
        val service = app.packageManager.queryIntentServices(event, 0).single().serviceInfo
        assertEquals(TelvoniaHuaweiMessaggingService::class.java.name, service.name)
        // Creates the service and hands the event intent to onStartCommand with flags 0 and start
        // id 1.
        Robolectric.buildService(TelvoniaHuaweiMessaggingService::class.java, event).create().startCommand(0, 1)
        // Runs the work the service queued on the paused looper.
        idle()

        assertEquals("p1", Insider.Instance.messageCenterMessages.getJSONObject(0).getString("camp_id"))
        // The new campaign adds one to the unread count.
        assertEquals(1, start.component.analyticsHelper().unreadCount)
        // The badge must be on screen and read "1".
        waitFor({ "the bell's badge" }) { activity.findViewById<TextView>(R.id.countText)?.takeIf { it.isShown && it.text == "1" } }
    }

    /** A push of a campaign already read adds nothing to the badge; its notification tapped opens its link, the towels' listing. */
    @Test
    fun aTappedPushOpensItsLink() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor({ "the home's bell" }) { activity.findViewById<android.view.View>(R.id.notificationCount) }
        // Marks "p2" read before its push arrives, so the push below leaves the unread count at 0.
        start.component.analyticsHelper().markNotificationRead("p2", emptySet())

        val app = RuntimeEnvironment.getApplication()
        val event = Intent("com.huawei.push.action.MESSAGING_EVENT").setPackage(app.packageName)
            .putExtra("source", "Insider").putExtra("camp_id", "p2").putExtra("camp_type", "0")
            .putExtra("deeplink", "ozd://magaza-magaza-store/productList/category/towels")
        Robolectric.buildService(TelvoniaHuaweiMessaggingService::class.java, event).create().startCommand(0, 1)
        idle()
        assertEquals(0, start.component.analyticsHelper().unreadCount)

        // single() fails unless exactly one notification was posted; sending its content intent
        // acts as the tap.
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent.send()
        // The deeplink's listing opens in the selected tab.
        waitFor({ "the towels' listing" }) { activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? ListingFragment }
    }
}
