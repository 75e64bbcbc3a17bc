/*
 * Exercises the forgotten-password flow for a guest: asking for a reset link, a malformed address,
 * an address with no account, the wait before a second request, opening the reset link to set a
 * new password, and a token check that fails under maintenance. Each test reaches the screen with
 * openForgetPassword and submits through requestLink. It then reads views or the server's shop
 * state, where resetTokens maps each issued token to its e-mail address. openForgetPassword sets
 * the controller field, the reset test replaces it, and teardown destroys whichever activity it
 * holds.
 */
package com.velvevex.authentication.ui.forgetpassword

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import android.widget.TextView
import java.time.Duration
import testing.idle
import testing.texts
import testing.waitFor
import testing.SignedInStart

/**
 * The forgotten password from the app's start: a guest taps ACCOUNT, then "Forgot password?" on
 * the login screen, types an e-mail address and asks for a reset link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class ForgetPasswordFromStartTest {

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
    fun guestAsksForAResetLinkAndTheServerHoldsOne() {
        val activity = openForgetPassword()

        requestLink(activity, "demo@shop.example")
        waitFor({ "the sent-link card" }) { activity.findViewById<View>(R.id.card_view)?.takeIf { it.isShown } }

        // Exactly one token was issued, and it is tied to the typed address. The form's container
        // is hidden once the sent-link card shows.
        assertEquals(listOf("demo@shop.example"), start.server.shop.resetTokens.values.toList())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.container)!!.visibility)
    }

    @Test
    fun aBadAddressIsMarkedOnTheFieldAndNothingIsSent() {
        val activity = openForgetPassword()

        requestLink(activity, "not-an-address")
        idle()

        // The EditText sits in an inner frame of its TextInputLayout, so the error message is read
        // two parents up.
        val layout = activity.findViewById<EditText>(R.id.forgot_email_input)!!.parent.parent as TextInputLayout
        assertEquals("Enter a valid e-mail address.", layout.error?.toString())
        // The app stops the request itself: no token exists and the form stays visible.
        assertTrue(start.server.shop.resetTokens.isEmpty())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.container)!!.visibility)
    }

    @Test
    fun anAddressNoAccountHasShowsTheServersMessage() {
        val activity = openForgetPassword()

        requestLink(activity, "nobody@shop.example")
        // The app's toasts carry their text in a custom view. texts collects the strings from that
        // view, and the wait ends once the server's message is among them.
        waitFor({ "the server's message" }) { ShadowToast.getLatestToast()?.view?.let { texts(it) }?.takeIf { "No account has this e-mail address." in it } }
        assertTrue(start.server.shop.resetTokens.isEmpty())
    }

    @Test
    fun aNewLinkCanBeAskedForOnlyAfterTheServersWait() {
        val activity = openForgetPassword()
        requestLink(activity, "demo@shop.example")
        waitFor({ "the sent-link card" }) { activity.findViewById<View>(R.id.card_view)?.takeIf { it.isShown } }

        // Back to the login screen and in again, within the 180 s the server gave.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor({ "the login screen" }) { activity.findViewById<View>(R.id.forgot_password_text) }.performClick()
        waitFor({ "the forgotten-password screen" }) { activity.findViewById<View>(R.id.forgot_email_input) }
        idle()
        // Reopened within the server's wait, the send button starts disabled and the message text
        // shows the app's forgot_password_error string.
        val submit = button(activity.findViewById(R.id.container)!!, "Send reset link")
        assertFalse(submit.isEnabled)
        assertEquals(activity.getString(R.string.forgot_password_error),
            activity.findViewById<TextView>(R.id.message_text)!!.text.toString())

        // With the looper paused, idleFor moves the main clock 181 s, one past the 180 s wait, and
        // runs the tasks due in that span. After that the button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181))
        assertTrue(submit.isEnabled)
    }

    @Test
    fun theLinkOpensTheResetScreenAndOnlyTheNewPasswordLogsIn() {
        val activity = openForgetPassword()
        requestLink(activity, "demo@shop.example")
        waitFor({ "the sent-link card" }) { activity.findViewById<View>(R.id.card_view)?.takeIf { it.isShown } }

        // The link of the e-mail, as the stand-in prints it, handed to the running app.
        val token = start.server.shop.resetTokens.keys.single()
        // newIntent hands the intent to the activity that is already running rather than starting
        // a new one. The deeplink extra ends with the token read from the server.
        controller.newIntent(Intent(activity, MainActivity::class.java).putExtra("deeplink", "ozd://magaza-magaza-store/resetpassword/$token"))
        waitFor({ "the reset screen" }) { activity.findViewById<EditText>(R.id.reset_new_password_input) }.setText("Reset2024new")
        activity.findViewById<EditText>(R.id.reset_confirm_password_input)!!.setText("Reset2024new")
        activity.findViewById<View>(R.id.reset_password_button)!!.performClick()
        // The server took the new password; the screen closes the activity.
        waitFor({ "the activity closing" }) { activity.takeIf { it.isFinishing } }
        // The token is used up once the new password is accepted, so resetTokens is empty again.
        assertTrue(start.server.shop.resetTokens.isEmpty())

        // The app opened again: the old password is refused, the new one signs in.
        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val again = controller.get()
        val tokens = start.component.tokenInfoWrapperProvider.get()
        waitFor({ "the tabs" }) { again.getTabController().selectedDestinationId }
        again.findViewById<View>(R.id.menu_account)!!.performClick()
        waitFor({ "the login screen" }) { again.findViewById<EditText>(R.id.email_input) }.setText("demo@shop.example")
        again.findViewById<EditText>(R.id.password_input)!!.setText("Demo1234")
        again.findViewById<View>(R.id.submit_button)!!.performClick()
        waitFor({ "the refusal" }) { ShadowToast.getLatestToast()?.view?.let { texts(it) }?.takeIf { "The e-mail address or password is wrong." in it } }
        // The old password is refused and leaves the user signed out. The same form is then reused
        // with the new password.
        assertFalse(tokens.isLogin())
        again.findViewById<EditText>(R.id.password_input)!!.setText("Reset2024new")
        again.findViewById<View>(R.id.submit_button)!!.performClick()
        waitFor({ "the sign-in" }) { tokens.takeIf { it.isLogin() } }
    }

    @Test
    fun aTokenCheckThatFailsClosesTheActivityWithoutSuccess() {
        val activity = openForgetPassword()
        requestLink(activity, "demo@shop.example")
        waitFor({ "the sent-link card" }) { activity.findViewById<View>(R.id.card_view)?.takeIf { it.isShown } }

        // The shop goes into maintenance before the link is opened, so the token check fails.
        start.server.shop.maintenance = true
        val token = start.server.shop.resetTokens.keys.single()
        controller.newIntent(Intent(activity, MainActivity::class.java).putExtra("deeplink", "ozd://magaza-magaza-store/resetpassword/$token"))
        waitFor({ "the activity closing" }) { activity.takeIf { it.isFinishing } }
        // The activity closes here as well. A result code other than RESULT_OK is what sets this
        // apart from a successful reset.
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    /** Starts the app to its tabs, taps ACCOUNT as a guest and then "Forgot password?". */
    private fun openForgetPassword(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // The tab controller has no selected destination until the tabs are set up, so this waits
        // for a non-null id before tapping ACCOUNT.
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
            .findViewById<View>(R.id.menu_account)!!.performClick()
        waitFor({ "the login screen" }) { activity.findViewById<View>(R.id.forgot_password_text) }
            .performClick()
        waitFor({ "the forgotten-password screen" }) { activity.findViewById<View>(R.id.forgot_email_input) }
        // Confirms that navigation reached the forgotten-password destination, beyond the input
        // view merely existing.
        assertEquals(R.id.forgetPasswordFragment, activity.getTabController().selectedDestinationId)
        return activity
    }

    private fun requestLink(activity: MainActivity, email: String) {
        activity.findViewById<EditText>(R.id.forgot_email_input)!!.setText(email)
        button(activity.findViewById(R.id.container)!!, "Send reset link").performClick()
    }

    /**
     * Scans only the direct children of group. first throws NoSuchElementException when no Button
     * there carries exactly text.
     */
    private fun button(group: ViewGroup, text: String): Button =
        (0 until group.childCount).map { group.getChildAt(it) }.first { it is Button && it.text == text } as Button
}
