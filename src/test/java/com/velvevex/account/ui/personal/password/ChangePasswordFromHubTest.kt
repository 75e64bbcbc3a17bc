/*
 * Drives the signed-in app from its account hub to the change password screen, fills the form and
 * checks that the server's record for the demo user ends up with the new password.
 * openChangePassword builds the activity and finds the screen through currentFragment. save fills
 * the three fields and clicks submit. The test then polls the server's user map. Each test signs
 * in through the shared SignedInStart first, and teardown ends the activity before stopping it.
 */
package com.velvevex.account.ui.personal.password

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.account.ui.AccountFragment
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
import testing.tapHubRow
import testing.waitFor

/**
 * A signed-in user opens "change password" from the account hub, types the current password and
 * a new one twice and saves: the server holds the new password.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class ChangePasswordFromHubTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun signIn() {
        start.signIn()
    }

    @After
    fun stop() {
        // The isInitialized check lets teardown run even when a test failed before building the
        // activity. The activity is destroyed before start.stop(), so its lifecycle ends while the
        // server is still running.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun theNewPasswordReachesTheServer() {
        val screen = openChangePassword()

        save(screen, current = "Demo1234", new = "NewSecret2025")

        // takeIf turns a password that has not changed yet into null, and the new one into a
        // value, so the wait lasts until the server's copy matches.
        waitFor({ "the new password on the server" }) { start.server.shop.users.getValue("demo@shop.example").password.takeIf { it == "NewSecret2025" } }
    }

    private fun save(screen: AccountPersonalChangePasswordFragment, current: String, new: String) {
        with(screen.getBinding()) {
            // confirmField gets the current password; newPasswordField and passwordField both get
            // the new one.
            confirmField.setText(current)
            newPasswordField.setText(new)
            passwordField.setText(new)
        }
        // With the main looper paused, tasks posted by the text changes stay queued until the
        // looper runs. idle() is called here, before the click reads the form.
        idle()
        screen.getBinding().submitButton.performClick()
        idle()
    }

    /** Starts the app signed in, taps ACCOUNT and the hub's "change password" row. */
    private fun openChangePassword(): AccountPersonalChangePasswordFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        tapHubRow(activity, com.velvevex.account.R.string.change_password)
        val screen = waitFor({ "the change password screen" }) {
            (currentFragment(activity) as? AccountPersonalChangePasswordFragment)?.takeIf { it.view != null }
        }
        assertEquals(R.id.passwordChangeFragment, activity.getTabController().selectedDestinationId)
        return screen
    }

    /**
     * Null until the selected tab and its navigation host exist. After that it is the host's
     * current destination fragment, which callers cast to the screen they expect.
     */
    private fun currentFragment(activity: MainActivity) =
        activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment
}
