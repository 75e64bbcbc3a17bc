/*
 * Checks that on a guest start with the system's notifications switched off, the home screen shows
 * NotificationPermissionDialog, and that closing the dialog stores a preference that stops it
 * showing again. setUp starts the guest session and then marks notifications off through the
 * NotificationManager shadow. The test then builds MainActivity, searches the whole fragment tree
 * for the dialog, clicks its image to close it, and reads the stored flag. tearDown takes the
 * activity down before stopping the shared start.
 */
package com.telvonia.v2.notificationpermissionpopup

import android.app.NotificationManager
import android.content.SharedPreferences
import androidx.fragment.app.FragmentManager
import com.velvevex.telvonia.MainActivity
import org.junit.After
import org.junit.Assert.assertFalse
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
import testing.waitFor

/**
 * The app starts with the system's notifications off: the home page offers the notification
 * permission prompt; closed, it is not offered again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class NotificationPermissionPromptTest {

    private val start = SignedInStart()
    /**
     * Built only inside the test; tearDown checks isInitialized so a failure before the build does
     * not throw there.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        start.startAsGuest()
        val app = RuntimeEnvironment.getApplication()
        // Set before the activity is built, so the home screen already sees notifications disabled
        // when it starts.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
    }

    @After
    fun tearDown() {
        // The activity's lifecycle is run down while the start it depends on is still live.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun theHomeOffersThePromptOnceWhileNotificationsAreOff() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Depth-first: each fragment is either the dialog or searched through its own child
        // fragments; null when the dialog is nowhere in the tree.
        fun promptIn(manager: FragmentManager): NotificationPermissionDialog? = manager.fragments
            .firstNotNullOfOrNull { it as? NotificationPermissionDialog ?: promptIn(it.childFragmentManager) }
        // The dialog must have created its view before requireBinding is used.
        val prompt = waitFor({ "the notification permission prompt" }) { promptIn(activity.supportFragmentManager)?.takeIf { it.view != null } }

        prompt.requireBinding().imageView.performClick()

        // waitFor keeps polling while the block gives null, so a closed dialog maps to true and an
        // open one to null.
        waitFor({ "the prompt closed" }) { if (promptIn(activity.supportFragmentManager) == null) true else null }
        val prefs = start.component.sharedPreferencesProvider.get() as SharedPreferences
        // The default true makes an absent key fail; only an explicit false, written when the
        // dialog closed, passes.
        assertFalse(prefs.getBoolean("can_show_notification_permission_screen", true))
    }
}
