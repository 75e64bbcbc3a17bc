/*
 * Drives MainActivity under Robolectric with a paused looper. It goes from a guest start to the
 * register screen, then checks the form's layout and validation and a full sign-up against the
 * shop server that SignedInStart runs. openRegister builds the activity, taps ACCOUNT and then the
 * login screen's register button, and finds the RegisterFragment by searching the fragment tree.
 * fill and registerAda type the form and confirm the code, reading the code from the server's own
 * records. Tests check what the app sent by reading the server's users and otps maps directly, and
 * check the session through the component's token wrapper.
 */
package com.velvevex.authentication.ui.register

import android.view.View
import android.widget.EditText
import com.velvevex.account.ui.AccountFragment
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.common.dialog.phoneverification.PhoneVerificationBottomDialogFragment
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.SignedInStart
import testing.idle
import testing.waitFor

/**
 * Registering from the app's start: a guest taps ACCOUNT, then "Sign up" on the login screen,
 * fills the form, confirms the code sent to the phone and becomes a user of the shop.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class RegisterFromStartTest {

    /**
     * JUnit makes a new test instance for each test method, so every test gets its own
     * SignedInStart, server and component.
     */
    private val start = SignedInStart()
    /**
     * lateinit because only openRegister sets it; the teardown checks isInitialized so a test that
     * fails before building the activity still stops the server.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun startServer() {
        // The session starts without a user, so tapping ACCOUNT leads to the login screen that
        // openRegister waits for.
        start.startAsGuest()
    }

    @After
    fun stopServer() {
        // Pauses, stops and destroys the activity in lifecycle order, and only if a test built
        // one; the server is stopped after it.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun guestRegistersWithTheCodeSentToThePhoneAndTheServerHoldsTheUser() {
        val (activity, register) = openRegister()
        // The form stands as the code reads it, first name above last name, and masks the password.
        with(register.getBinding()) { assertTrue(firstNameInput.top < lastNameInput.top && lastNameInput.top < emailInput.top && emailInput.top < passwordInput.top) }
        // The masking is checked through the field's transformation method, which is what hides
        // the typed characters.
        assertTrue(register.getBinding().passwordInput.transformationMethod is android.text.method.PasswordTransformationMethod)

        registerAda(activity, register)
        // getValue throws NoSuchElementException if the server holds no user under that e-mail,
        // failing the test before the field checks.
        val user = start.server.shop.users.getValue("ada.new@shop.example")
        assertEquals("Register2024x", user.password)
        assertEquals("Ada", user.firstName)
        assertEquals("Lovelace", user.lastName)
        assertEquals("5321234567", user.phone)
        // The wrapper comes through the component's provider, so isLogin reports the session the
        // sign-up left behind.
        assertTrue(start.component.tokenInfoWrapperProvider.get().isLogin())
        assertEquals("ada.new@shop.example", start.component.tokenInfoWrapperProvider.get().getEmailAddress())
    }

    @Test
    fun aNameWithDigitsIsRefusedOnItsFieldAndNoCodeIsSent() {
        // Only the register fragment is needed here; the activity stays reachable through
        // controller for teardown.
        val (_, register) = openRegister()

        // Every other field gets a valid value, so the digits in the first name are the only thing
        // that can stop the submit.
        fill(register, firstName = "Ada2", password = "Register2024x")
        register.getBinding().submitButton.performClick()
        // With the looper paused, idle lets the work queued by the click run before the asserts
        // read its results.
        idle()

        assertEquals("Please enter a valid first name.", register.getBinding().firstNameLayout.error?.toString())
        // An empty otps map shows that the server never received a code request.
        assertTrue(start.server.shop.otps.isEmpty())
        // No verification dialog among the register fragment's children confirms the flow stopped
        // at validation.
        assertNull(register.childFragmentManager.fragments.firstOrNull { it is PhoneVerificationBottomDialogFragment })
    }

    @Test
    fun aPasswordBreakingTheRulesIsMarkedOnThemAndNoCodeIsSent() {
        val (_, register) = openRegister()

        // "short" has five lowercase letters only, so the uppercase, number and length rules fail
        // and the lowercase rule passes, as the asserts below expect.
        fill(register, firstName = "Ada", password = "short")
        register.getBinding().submitButton.performClick()
        idle()

        // The password rule results the view model holds after the submit, each with its own
        // isValid.
        val rules = register.viewModel.storeTypeList.value
        assertEquals(false, rules.minOneUppercaseResult.isValid)
        assertEquals(true, rules.minOneLowercaseResult.isValid)
        assertEquals(false, rules.minOneNumberResult.isValid)
        assertEquals(false, rules.minTenMaxFiftyCharResult.isValid)
        assertTrue(start.server.shop.otps.isEmpty())
    }

    @Test
    fun theNewUserLogsOutAndInAgainAndTheAccountTabShowsTheirName() {
        val (activity, register) = openRegister()
        // Registers first, so the logout and login below run as the newly created user.
        registerAda(activity, register)
        // Kept and polled below: its isLogin turns false on sign-out and true again on sign-in.
        val tokens = start.component.tokenInfoWrapperProvider.get()

        // Out through the hub's exit button and its dialog.
        accountTab(activity).performClick()
        // hub gives null until the account fragment is primary in the selected tab and has a view,
        // so the wait ends only on a shown hub.
        var hub = waitFor({ "the account hub" }) { hub(activity) }
        hub.getBinding().editButton.performClick()
        // The dialog counts as open only once its view exists, since its binding is read straight
        // after.
        waitFor({ "the exit dialog" }) {
            hub.childFragmentManager.fragments.filterIsInstance<SelriViaDialogFragment>().firstOrNull()?.takeIf { it.view != null }
        }.binding.positiveButton.performClick()
        // The sign-out is confirmed on the token wrapper, not from the screen, before the home tab
        // is awaited.
        waitFor({ "the sign-out" }) { tokens.takeIf { !it.isLogin() } }
        waitFor({ "the home tab" }) { activity.getTabController().selectedDestinationId?.takeIf { it == R.id.homeFragment } }

        // In again on the login screen with the same password.
        accountTab(activity).performClick()
        // The login screen counts as shown once its e-mail field is in the activity's view tree.
        waitFor({ "the login screen" }) { activity.findViewById<EditText>(R.id.email_input) }.setText("ada.new@shop.example")
        activity.findViewById<EditText>(R.id.password_input)!!.setText("Register2024x")
        activity.findViewById<View>(R.id.submit_button)!!.performClick()
        // Sign-in is confirmed on the same wrapper instance that reported the sign-out.
        waitFor({ "the sign-in" }) { tokens.takeIf { it.isLogin() } }
        waitFor({ "the home tab" }) { activity.getTabController().selectedDestinationId?.takeIf { it == R.id.homeFragment } }

        accountTab(activity).performClick()
        // The hub can show before the user's name has loaded, so the wait also needs
        // shippingView's text to be non-empty.
        hub = waitFor({ "the hub with the user's name" }) { hub(activity)?.takeIf { it.getBinding().shippingView.text.isNotEmpty() } }
        assertEquals("Ada Lovelace", hub.getBinding().shippingView.text.toString())
        // The phone was verified by the sign-up's code: the hub asks for no verification.
        assertEquals(View.GONE, activity.bottomBarInfoView.visibility)
    }

    /** Sends the filled form, types the code the server sent to the phone and waits for the home tab. */
    private fun registerAda(activity: MainActivity, register: RegisterFragment) {
        // A valid form: letters only in the first name, and a 13-character password with upper and
        // lower case and digits.
        fill(register, firstName = "Ada", password = "Register2024x")
        // Sign up is on screen below the scrolling form, where a finger reaches it.
        assertTrue("Sign up is off screen", register.getBinding().submitButton.getGlobalVisibleRect(android.graphics.Rect()))
        register.getBinding().submitButton.performClick()

        // The code goes to the phone first; the verification dialog asks for it.
        val dialog = waitFor({ "the verification dialog" }) {
            // The dialog is a child of the register fragment; waiting for its view makes its
            // binding ready to use.
            register.childFragmentManager.fragments.filterIsInstance<PhoneVerificationBottomDialogFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        // The server keys the codes it sent by phone number; getValue fails the test if no code
        // went to this one.
        val code = start.server.shop.otps.getValue("5321234567")
        dialog.binding.phoneInput.setText(code)
        dialog.binding.submitButton.performClick()

        // Verified, registered, and back home through the login screen.
        waitFor({ "the home tab" }) { activity.getTabController().selectedDestinationId?.takeIf { it == R.id.homeFragment } }
    }

    /**
     * The ACCOUNT item view inside the bottom navigation; both lookups use !! so a missing view
     * fails at once.
     */
    private fun accountTab(activity: MainActivity): View =
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.findViewById(R.id.menu_account)!!

    /**
     * Null while the selected tab's primary fragment is something else or has no view yet, which
     * lets waitFor callers keep waiting.
     */
    private fun hub(activity: MainActivity): AccountFragment? =
        (activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? AccountFragment)?.takeIf { it.view != null }

    /** Starts the app to its tabs, taps ACCOUNT as a guest and then "Sign up". */
    private fun openRegister(): Pair<MainActivity, RegisterFragment> {
        // setup takes the activity through create, start and resume and makes it visible; it is
        // kept in controller so teardown can destroy it.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // The wait ends once the tab controller reports a selected destination.
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        accountTab(activity).performClick()
        // The forgot-password link marks the login screen; the register button is looked up only
        // after it has appeared.
        waitFor({ "the login screen" }) { activity.findViewById<View>(R.id.forgot_password_text) }
        activity.findViewById<View>(R.id.register_button)!!.performClick()
        val register = waitFor({ "the register screen" }) {
            // The register fragment sits in nested child managers, so find searches the whole
            // tree, and takeIf waits for its view.
            find(activity.supportFragmentManager)?.takeIf { it.view != null }
        }
        // The navigation destination is checked too, so the fragment found is the one the tab
        // navigated to.
        assertEquals(R.id.registerFragment, activity.getTabController().selectedDestinationId)
        return activity to register
    }

    /**
     * All fields but the first name and password are fixed, so each test varies only what it
     * checks.
     */
    private fun fill(register: RegisterFragment, firstName: String, password: String) {
        with(register.getBinding()) {
            firstNameInput.setText(firstName)
            lastNameInput.setText("Lovelace")
            emailInput.setText("ada.new@shop.example")
            passwordInput.setText(password)
            phoneInput.setText("5321234567")
            // performClick toggles the box, so fill must run once per form: a second call would
            // untick the terms.
            termsCheckBox.performClick()
        }
        // Lets the text watchers and checkbox work queued by the typing run before the caller
        // submits.
        idle()
    }

    /**
     * Depth-first search: returns the first RegisterFragment among the manager's fragments,
     * otherwise searches each fragment's child manager in turn, and null when none is found.
     */
    private fun find(manager: FragmentManager): RegisterFragment? =
        manager.fragments.firstNotNullOfOrNull { it as? RegisterFragment ?: find((it as Fragment).childFragmentManager) }
}
