package com.velvevex.account.ui.notificationpreferences

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import testing.tapHubRow
import testing.waitFor
import ui.notificationpreferences.NotificationPreferenceViewHolder

/**
 * A signed-in user opens the notification preferences from the account hub: the store e-mail row
 * shows the server's choice (off); switching it on reaches the server, and the screen shows it on
 * again when reopened.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class NotificationPreferencesFromHubTest {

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
    fun aSwitchedOnChoiceReachesTheServerAndShowsAgain() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val storeEmail = storeEmailSwitch(activity)
        assertFalse(storeEmail.isChecked)

        // A finger on the switch: pressed, then the click.
        storeEmail.isPressed = true
        storeEmail.performClick()
        storeEmail.isPressed = false
        idle()
        waitFor({ "the choice on the server" }) { start.server.shop.users.getValue("demo@shop.example").notifications["magazaEmailNtf"] }
        // The screen reopens from the app's token, which the server's answer updates.
        waitFor({ "the choice in the app's token" }) {
            start.component.tokenInfoWrapperProvider.get().tokenLiveData.value?.magazaEmailNtf?.takeIf { it }
        }
        // Drawn again after the answer, each row still shows its own preference (market SMS off), whose switch sends that one.
        // The switch is tapped as soon as it is found: the answer's redraw can hand its row to another position.
        val rows = storeEmail.parent.parent as RecyclerView
        waitFor({ "the market SMS row" }) {
            (rows.findViewHolderForAdapterPosition(5) as? NotificationPreferenceViewHolder)?.binding?.toggle?.takeIf { it.text == "Market SMS" && !it.isChecked }
                ?.also { it.isPressed = true; it.performClick(); it.isPressed = false } }
        waitFor({ "the second choice on the server" }) { start.server.shop.users.getValue("demo@shop.example").notifications["marketSMSNtf"]?.takeIf { it } }

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        waitFor({ "the switch on again" }) { storeEmailSwitch(activity).takeIf { it.isChecked } }
    }

    /** Opens the screen from the hub and gives the store e-mail row's switch (the second row). */
    private fun storeEmailSwitch(activity: MainActivity): SwitchCompat {
        tapHubRow(activity, com.velvevex.account.R.string.notification_preferences)
        val screen = waitFor({ "the notification preferences" }) {
            (activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? NotificationPreferencesFragment)
                ?.takeIf { it.view != null }
        }
        assertEquals(R.id.notificationPreferencesFragment, activity.getTabController().selectedDestinationId)
        val rows = screen.getBinding().recyclerView
        val row = waitFor({ "the store e-mail row" }) { rows.findViewHolderForAdapterPosition(1) as? NotificationPreferenceViewHolder }
        return row.binding.toggle
    }
}
