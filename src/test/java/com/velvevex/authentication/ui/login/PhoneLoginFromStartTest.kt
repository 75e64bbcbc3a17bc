/*
 * Checks phone sign-in for a guest. askForCode reaches the login screen, asks for a code and
 * returns the activity together with the verification dialog. Each test then types a code taken
 * from the server's otps map, which is keyed by phone number. The right code signs the user in and
 * moves to the home tab; a wrong one keeps the login screen and shows the server's message.
 * toastText reads that message from the latest toast's own view.
 */
package com.velvevex.authentication.ui.login

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.common.dialog.phoneverification.PhoneVerificationBottomDialogFragment
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import testing.SignedInStart
import testing.idle
import testing.waitFor

/**
 * The phone login from the app's start: a guest taps ACCOUNT, types the demo user's phone number
 * on the login screen and "Continue with phone"; the code the server sent goes into the
 * verification dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class PhoneLoginFromStartTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun startServer() {
        start.startAsGuest()
    }

    @After
    fun stopServer() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun theServersCodeSignsTheUserIn() {
        val (activity, dialog) = askForCode()

        // getValue fails the test if the server stored no code for that number.
        dialog.binding.phoneInput.setText(start.server.shop.otps.getValue("5550000001"))
        dialog.binding.submitButton.performClick()

        waitFor({ "the home tab" }) { activity.getTabController().selectedDestinationId?.takeIf { it == R.id.homeFragment } }
        val tokens = start.component.tokenInfoWrapperProvider.get()
        assertTrue(tokens.isLogin())
        // The phone number belongs to the demo user, so the stored token carries that user's
        // e-mail.
        assertEquals("demo@shop.example", tokens.getEmailAddress())
    }

    @Test
    fun aWrongCodeIsRefusedWithTheServersMessage() {
        val (activity, dialog) = askForCode()
        val code = start.server.shop.otps.getValue("5550000001")

        // Picks a code that never equals the real one: 222222 when the real code is 111111,
        // otherwise 111111.
        dialog.binding.phoneInput.setText(if (code == "111111") "222222" else "111111")
        dialog.binding.submitButton.performClick()

        waitFor({ "the refusal" }) { toastText()?.takeIf { it == "The code is wrong or has expired." } }
        assertFalse(start.component.tokenInfoWrapperProvider.get().isLogin())
        // A refused code keeps the app on the login destination.
        assertEquals(R.id.loginFragment, activity.getTabController().selectedDestinationId)
    }

    /** Starts the app to its tabs, opens the login screen and asks for a code for 555 000 00 01. */
    private fun askForCode(): Pair<MainActivity, PhoneVerificationBottomDialogFragment> {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
            .findViewById<View>(R.id.menu_account)!!.performClick()
        // Nine digits are typed here. The toast assertion below confirms the code went to the
        // ten-digit number 5550000001, the key the tests read from otps.
        waitFor({ "the login screen" }) { activity.findViewById<EditText>(R.id.phone_input) }.setText("550000001")
        idle()
        activity.findViewById<View>(R.id.login_button)!!.performClick()

        // The dialog is added to the login fragment's own child fragment manager, so that fragment
        // is fetched first. The cast fails the test if another screen is current.
        val login = activity.getTabController().selectedFragment!!.childFragmentManager.primaryNavigationFragment as LoginFragment
        val dialog = waitFor({ "the verification dialog" }) {
            login.childFragmentManager.fragments.filterIsInstance<PhoneVerificationBottomDialogFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        // Read right after the dialog appears, the latest toast is the one announcing the sent
        // code.
        assertEquals("We sent a code to 5550000001.", toastText())
        return activity to dialog
    }

    /** The latest toast's message (the app's toasts carry it in their own view). */
    private fun toastText(): String? {
        // Walks the view tree depth first, keeping each non-empty TextView text. A null view or
        // any other kind of view gives an empty list, so toastText returns null when no toast was
        // shown.
        fun texts(view: View?): List<String> = when (view) {
            is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        return texts(ShadowToast.getLatestToast()?.view).firstOrNull()
    }
}
