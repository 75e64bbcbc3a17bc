/*
 * Builds MainActivity under Robolectric with a paused looper to check the contact form opened from
 * the account hub's "Contact us" row. The first test waits for the server's channels, picks a
 * channel and a topic from their dialogs and fills the form. It then sends the form and checks
 * what reaches the server's contactForms and that the hub comes back. The second test checks the
 * city picker against the server's cities. pick chooses an entry from whichever dialog was shown
 * last.
 */
package com.velvevex.account.ui.help.contactform

import androidx.appcompat.app.AlertDialog
import com.velvevex.account.ui.AccountFragment
import com.velvevex.telvonia.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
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
 * A signed-in user opens "Contact us" from the account hub: the pickers offer the server's
 * channels and topics, and the filled form reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class ContactUsFromHubTest {

    private val start = SignedInStart()
    /**
     * lateinit, so stop checks isInitialized before tearing down an activity that may not have
     * been built.
     */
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
    fun theFilledFormReachesTheServer() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        tapHubRow(activity, com.velvevex.account.R.string.contact_us)
        val screen = waitFor({ "the contact form" }) {
            (activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? ContactUsFragment)?.takeIf { it.view != null }
        }
        val binding = screen.getBinding()
        // The picker is only opened once both channels are loaded, so index 1 below is Phone.
        waitFor({ "the server's channels" }) { screen.viewModel.contactChannelNames.value?.takeIf { it == listOf("E-mail", "Phone") } }
        binding.contactChannelInput.performClick()
        // Index 1 picks the second channel, shown as "Phone".
        pick(1)
        binding.categoryInput.performClick()
        // Index 0 picks the first topic, shown as "My order".
        pick(0)
        assertEquals("Phone", binding.contactChannelInput.text.toString())
        assertEquals("My order", binding.categoryInput.text.toString())

        binding.messageInput.setText("Where is my order?")
        idle()
        // The city is set as a choice in its picker would (theCityPickerListsTheServersCities picks one).
        binding.cityInput.text = "Istanbul"
        binding.phoneInput.setText("")
        binding.appChoiceTextMessaging.performClick()
        // Send is on screen below the scrolling form, where a finger reaches it.
        assertTrue("Send is off screen", binding.submitButton.getGlobalVisibleRect(android.graphics.Rect()))
        binding.submitButton.performClick()

        // The first form the server received is the one sent by this test.
        val form = waitFor({ "the form on the server" }) { start.server.shop.contactForms.firstOrNull() }
        assertEquals("Where is my order?", form["message"])
        // The shown labels reach the server as codes: "Phone" as PHONE and "My order" as ORDER.
        assertEquals("PHONE", form["contactChannel"])
        assertEquals("ORDER", form["ticketCategory"])
        // The e-mail is never typed by the test, yet it must still reach the server.
        assertEquals("demo@shop.example", form["email"])
        // The server's answer closes the form.
        waitFor({ "the account hub again" }) { activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? AccountFragment }
    }

    @Test
    fun theCityPickerListsTheServersCities() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        tapHubRow(activity, com.velvevex.account.R.string.contact_us)
        val screen = waitFor({ "the contact form" }) {
            (activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? ContactUsFragment)?.takeIf { it.view != null }
        }
        screen.getBinding().cityInput.performClick()
        // Exactly two cities are expected, so index 1 below is Istanbul.
        waitFor({ "the server's cities" }) { screen.viewModel.citiesLiveData.value?.takeIf { it == listOf("Ankara", "Istanbul") } }
        pick(1)
        // The view model keeps a value for the city that differs from the label the field shows.
        assertEquals("34", screen.viewModel.contactForm.city)
        assertEquals("Istanbul", screen.getBinding().cityInput.text.toString())
    }

    /**
     * Runs the looper so the dialog appears, clicks entry index on the last shown AlertDialog's
     * list with id equal to index, then runs the looper again so the choice reaches the form. The
     * cast fails if the last dialog is of another type.
     */
    private fun pick(index: Int) {
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, index, index.toLong())
        idle()
    }
}
