/*
 * Drives MainActivity from the account hub into the address list, then into the address form for
 * one address put on the test server. One test deletes the address and the other edits it. Both
 * check the server's own store, start.server.shop.addresses, as well as the list shown afterwards.
 * openForm bundles the navigation that the delete test spells out step by step.
 */
package com.velvevex.account.ui.address

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.account.ui.AccountFragment
import com.velvevex.account.ui.address.list.AccountAddresFragment
import com.velvevex.common.dialog.address.add.AccountAddAddressFragment
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import com.velvevex.repository.model.dto.AddAdressDto
import result.SuccessResult
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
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
import testing.SignedInStart
import testing.idle
import testing.tapHubRow
import testing.waitFor
import testing.clickable
import testing.texts

/**
 * A signed-in user with one saved address opens it from the address book (the row's edit button),
 * taps the form's delete icon and confirms: the stand-in server no longer holds it, the form closes
 * and the list is empty.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class DeleteAddressTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun signIn() = start.signIn { network ->
        val saved = network.addAddress(AddAdressDto(title = "Home", fName = "Deniz", lName = "Demo",
            phone = "5321234567", content = "Market Street 1, flat 2", storeId = "magaza-magaza-store"))
        assertTrue(saved.toString(), saved is SuccessResult)
    }

    @After
    fun stop() {
        // Set only inside a test, so teardown skips the activity when a test failed before
        // building it. The server is stopped last.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun deletingFromTheFormRemovesTheAddress() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
            .findViewById<View>(R.id.menu_account)!!.performClick()
        val hub = waitFor({ "the account hub" }) { currentFragment(activity) as? AccountFragment }
        val rowName = hub.getString(com.velvevex.account.R.string.address_information)
        val row = waitFor({ "the address row" }) {
            val rows = hub.getBinding().itemsRecycler
            (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { rowName in texts(it) }
        }
        clickable(row)!!.performClick()
        val book = waitFor({ "the address book" }) { currentFragment(activity) as? AccountAddresFragment }
        val item = waitFor({ "the saved address" }) {
            book.getBinding().addressRecycler.takeIf { it.childCount > 0 }?.getChildAt(0)
        }

        // On the list item, the view with id save_button is the one that opens the form for that
        // address.
        item.findViewById<View>(R.id.save_button)!!.performClick()
        val form = waitFor({ "the address form" }) {
            (currentFragment(activity) as? AccountAddAddressFragment)?.takeIf { it.view != null }
        }
        // The form opened with the tapped address's data, not empty.
        assertEquals("Home", form.viewModel.addressDto.title)
        // The title icon is the form's delete control. It opens the confirmation as a child
        // fragment of the form.
        form.getBinding().titleIcon.performClick()
        val dialog = waitFor({ "the delete dialog" }) {
            (form.childFragmentManager.fragments.firstOrNull { it is SelriViaDialogFragment } as? SelriViaDialogFragment)?.takeIf { it.view != null }
        }
        // The question is the dialog's text, not a button's.
        assertEquals("Do you want to delete this address?", dialog.binding.contentText.text.toString())
        dialog.binding.positiveButton.performClick()

        // The list returning to the top is taken as the sign that the delete was handled, before
        // the server is checked.
        val back = waitFor({ "the list again, on ${currentFragment(activity)}" }) {
            (currentFragment(activity) as? AccountAddresFragment)?.takeIf { it.view != null }
        }
        // Every owner's addresses are flattened, so the check holds whichever user the server
        // filed the address under.
        assertEquals(emptyList<Any>(), start.server.shop.addresses.values.flatten())
        // Runs the paused looper's queued work so the list can reload after returning.
        idle()
        // The adapter's count is used rather than the child count, which is also zero before any
        // load.
        waitFor({ "the emptied list" }) { back.getBinding().addressRecycler.adapter?.takeIf { it.itemCount == 0 } }
    }

    @Test
    fun editingFromTheFormUpdatesTheAddress() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val form = openForm(activity)
        assertEquals("Home", form.getBinding().titleInput.text.toString())
        form.getBinding().titleInput.setText("Office")
        form.getBinding().contentInput.setText("Harbour Road 9")
        // Lets the queued work from the two setText calls run before save is tapped.
        idle()
        form.getBinding().saveButton.performClick()

        val back = waitFor({ "the list again, on ${currentFragment(activity)}" }) {
            (currentFragment(activity) as? AccountAddresFragment)?.takeIf { it.view != null }
        }
        val saved = start.server.shop.addresses.values.flatten()
        // The server keeps the address under the keys title and line. A single pair shows the
        // address was changed in place, not added beside the old one.
        assertEquals(saved.toString(), listOf("Office" to "Harbour Road 9"), saved.map { it["title"] to it["line"] })
        waitFor({ "the edited address in the list" }) {
            // The row may first show the old data, so the wait goes on until it shows the new
            // title.
            back.getBinding().addressRecycler.getChildAt(0)?.takeIf { "Office" in texts(it) }
        }
    }

    private fun openForm(activity: MainActivity): AccountAddAddressFragment {
        // tapHubRow covers the tab and hub-row steps that the delete test performs by hand.
        tapHubRow(activity, com.velvevex.account.R.string.address_information)
        val book = waitFor({ "the address book" }) { currentFragment(activity) as? AccountAddresFragment }
        val item = waitFor({ "the saved address" }) {
            book.getBinding().addressRecycler.takeIf { it.childCount > 0 }?.getChildAt(0)
        }
        item.findViewById<View>(R.id.save_button)!!.performClick()
        return waitFor({ "the address form" }) {
            (currentFragment(activity) as? AccountAddAddressFragment)?.takeIf { it.view != null }
        }
    }

    private fun currentFragment(activity: MainActivity) =
        activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment
}
