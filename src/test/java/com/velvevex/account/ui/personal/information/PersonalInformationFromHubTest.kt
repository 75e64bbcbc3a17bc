package com.velvevex.account.ui.personal.information

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import com.velvevex.account.ui.AccountFragment
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.velvevex.common.dialog.phoneverification.PhoneVerificationBottomDialogFragment
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import testing.SignedInStart
import testing.idle
import testing.tapHubRow
import testing.waitFor

/**
 * A signed-in user opens "my information" from the account hub: the form shows the server's
 * profile; a new last name saved there reaches the server and the hub shows the new name.
 * Confirming the account's deletion there leaves the server without the user and the app signed out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class PersonalInformationFromHubTest {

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
    fun aNewLastNameReachesTheServerAndTheHub() {
        val screen = openMyInformation()
        val activity = controller.get()
        assertEquals(R.id.personalInformationFragment, activity.getTabController().selectedDestinationId)
        // The binding's field names are the decompiler's: emailInput holds the first name,
        // surnameInput the last name, extraInput the e-mail.
        waitFor({ "the profile from the server" }) { screen.getBinding().emailInput.text.toString().takeIf { it == "Deniz" } }
        assertEquals("demo@shop.example", screen.getBinding().extraInput.text.toString())

        screen.getBinding().surnameInput.setText("Yilmaz")
        idle()
        // Save is on screen below the scrolling form, where a finger reaches it.
        assertTrue("Save is off screen", screen.getBinding().titleText.getGlobalVisibleRect(android.graphics.Rect()))
        assertTrue("Save is drawn as plain text, not a button", screen.getBinding().titleText.background != null)
        screen.getBinding().titleText.performClick()

        waitFor({ "the new last name on the server" }) { start.server.shop.users.getValue("demo@shop.example").lastName.takeIf { it == "Yilmaz" } }
        val hub = waitFor({ "the account hub again" }) { currentFragment(activity) as? AccountFragment }
        waitFor({ "the new name on the hub" }) { hub.view?.let { hub.getBinding().shippingView.text.toString().takeIf { it == "Deniz Yilmaz" } } }
    }

    @Test
    fun confirmingTheDeletionRemovesTheUserAndSignsOut() {
        val screen = openMyInformation()
        screen.getBinding().saveButton.performClick()
        val dialog = waitFor({ "the delete dialog" }) {
            (screen.childFragmentManager.fragments.firstOrNull { it is SelriViaDialogFragment } as? SelriViaDialogFragment)?.takeIf { it.view != null }
        }
        dialog.binding.positiveButton.performClick()

        waitFor({ "the user gone from the server" }) { start.server.shop.users.takeIf { !it.containsKey("demo@shop.example") } }
        val tokens = start.component.tokenInfoWrapperProvider.get() as TokenInfoWrapper
        waitFor({ "the sign-out" }) { tokens.takeIf { !it.isLogin() } }
    }

    /** The account hub's "My information": the personal information screen. */
    private fun openMyInformation(): AccountPersonalInformationFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        tapHubRow(activity, com.velvevex.account.R.string.my_information)
        return waitFor({ "the personal information screen" }) {
            (currentFragment(activity) as? AccountPersonalInformationFragment)?.takeIf { it.view != null }
        }
    }

    private fun currentFragment(activity: MainActivity) =
        activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment

    /** A new phone number asks for the one-time code sent to it; the code entered in the dialog saves the profile with it. */
    @Test
    fun aNewPhoneIsSavedAfterItsCode() {
        val screen = openMyInformation()
        waitFor({ "the profile from the server" }) { screen.getBinding().emailInput.text.toString().takeIf { it == "Deniz" } }
        screen.getBinding().birthDateInput.setText("5551112233")
        idle()
        screen.getBinding().titleText.performClick()

        val dialog = waitFor({ "the code dialog" }) {
            screen.parentFragmentManager.fragments.filterIsInstance<PhoneVerificationBottomDialogFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        val (phone, code) = waitFor({ "the code sent" }) { start.server.shop.otps.entries.singleOrNull()?.toPair() }
        // The masked field keeps its leading 5: the number sent is the one typed after it.
        assertEquals("5" + screen.getBinding().birthDateInput.rawText, phone)
        dialog.binding.phoneInput.setText(code)
        dialog.binding.submitButton.performClick()
        waitFor({ "the new phone on the server" }) { start.server.shop.users.getValue("demo@shop.example").phone.takeIf { it == phone } }
    }

    /** The birth date field opens the date picker; the date picked there goes to the server with the profile saved. */
    @Test
    fun aPickedBirthDateIsSaved() {
        val screen = openMyInformation()
        waitFor({ "the profile from the server" }) { screen.getBinding().emailInput.text.toString().takeIf { it == "Deniz" } }
        // The binding's nameInput is the birth date field.
        val now = SystemClock.uptimeMillis()
        screen.getBinding().nameInput.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))
        val picker = waitFor({ "the date picker" }) { ShadowDialog.getLatestDialog() as? DatePickerDialog }
        picker.updateDate(1990, 4, 17)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor({ "the date in the field" }) { screen.getBinding().nameInput.text.toString().takeIf { it == "17-05-1990" } }
        screen.getBinding().titleText.performClick()
        waitFor({ "the birth date on the server" }) { start.server.shop.users.getValue("demo@shop.example").birthDate.takeIf { it == "17-05-1990" } }
    }
}
