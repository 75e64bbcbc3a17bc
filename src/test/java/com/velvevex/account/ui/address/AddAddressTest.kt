/*
 * Robolectric tests for adding an address, each reaching the form the user's way: hub row, then
 * the address book, then its add icon. openForm does this, and fill types a complete default
 * address. Most tests save, wait for the address book to return, and read what was stored from
 * start.server.shop. Others check field errors, the layout of messages and company fields, and the
 * city, town and district dialogs, which pick selects from. The last test saves a company address,
 * places an order from it directly on the server, and walks the app's order detail and return
 * screens until the invoice upload opens.
 */
package com.velvevex.account.ui.address

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import app.ui.binding2.AddressFormContentBinding
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.account.ui.AccountFragment
import com.velvevex.account.ui.address.list.AccountAddresFragment
import com.velvevex.common.dialog.address.add.AccountAddAddressFragment
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.brivarel.CancelItemViewHolder
import com.velvevex.account.ui.myorders.cancelationandrefund.CancelationAndRefundFragment
import com.velvevex.account.ui.myorders.cancelationandrefund.CancelationAndRefundItemCountSelectBottomFragment
import com.velvevex.account.ui.myorders.cancelationandrefund.CancelationAndRefundReasonBottomFragment
import com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice.UploadInvoiceFragment
import com.velvevex.account.ui.myorders.main.MyOrdersMainFragment
import com.velvevex.account.ui.myorders.shop.ShopOrdersDetailFragment
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import testing.tapHubRow
import testing.waitFor
import testing.clickable
import testing.texts

/**
 * A signed-in user with no saved address opens the address book from the account hub, taps its
 * add icon, fills in the real address form and saves: the stand-in server then holds the address,
 * the form closes and the list shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class AddAddressTest {

    /**
     * Sign-in fixture; its server's shop is read to see what the form actually sent.
     */
    private val start = SignedInStart()
    /**
     * Set inside each test; teardown only destroys it when a test got that far.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * Signs in before the activity is built, so the hub rows are the signed-in ones.
     */
    @Before
    fun signIn() = start.signIn()

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        // Stopped after the activity is destroyed.
        start.stop()
    }

    @Test
    fun addIconOpensTheFormWhichSavesToTheServer() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val form = openForm(activity)
        val fields = form.getBinding()
        fill(fields)
        // Lets posted work run so the field watchers have seen every typed value before saving.
        idle()
        // Save is on screen below the scrolling form, where a finger reaches it.
        assertTrue("Save is off screen", fields.saveButton.getGlobalVisibleRect(android.graphics.Rect()))
        fields.saveButton.performClick()

        // Saving closes the form, and the address book becomes the current fragment again. The
        // message names where the app ended up instead.
        val back = waitFor({ "the list again, on ${currentFragment(activity)}" }) {
            (currentFragment(activity) as? AccountAddresFragment)?.takeIf { it.view != null }
        }
        // Addresses are grouped per owner; flattening gives every saved address, so the count also
        // catches a duplicate save.
        val saved = start.server.shop.addresses.values.flatten()
        assertEquals(saved.toString(), 1, saved.size)
        assertEquals("Home", saved[0]["title"])
        assertEquals("Deniz", saved[0]["firstName"])
        assertEquals("Demo", saved[0]["lastName"])
        assertEquals("Market Street 1, flat 2", saved[0]["line"])
        // Only digits are compared, and only the ending, so a country prefix or spacing in the
        // stored phone still passes.
        assertTrue(saved.toString(), saved[0]["phone"].toString().filter { it.isDigit() }.endsWith("5321234567"))

        // Rows bind after the list reloads, so the test waits for the first child.
        val list = waitFor({ "the saved address in the list" }) {
            back.getBinding().addressRecycler.takeIf { it.childCount > 0 }
        }
        // texts collects the row's shown strings; the address line is matched by prefix because
        // the row may add more after it.
        val shown = texts(list.getChildAt(0))
        assertTrue(shown.toString(), "Home" in shown)
        assertTrue(shown.toString(), shown.any { it.startsWith("Market Street 1, flat 2") })
        // With no city, town or district picked, the row shows no "null" for them.
        assertTrue(shown.toString(), shown.none { "null" in it })
    }

    @Test
    fun anEmptiedTitleShowsTheFormsOwnMessage() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val form = openForm(controller.get())
        // Typing a value first makes the clear an actual change, so the field's watcher runs its
        // empty check.
        form.getBinding().titleInput.setText("Home")
        form.getBinding().titleInput.setText("")
        idle()
        // The error must be the common module's own empty-title string, not a generic one.
        assertEquals(form.getString(com.velvevex.common.R.string.invalidEmptyTitle), form.getBinding().titleLayout.error)
    }

    /** The server refuses an address whose last name was emptied, with its message; the list then opens. */
    @Test
    fun anAddressWithoutALastNameIsRefusedAndTheListStillOpens() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val fields = openForm(activity).getBinding()
        fill(fields)
        fields.lastNameInput.setText("")
        // The save goes out without a last name; the refusal comes back from the server.
        fields.saveButton.performClick()
        // Polls the latest toast's custom text view until it shows the server's message.
        waitFor({ "the server's message" }) {
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.takeIf { it == "Please enter the last name." }
        }
        // A refused save leaves no address stored.
        assertEquals(emptyList<Any>(), start.server.shop.addresses.values.flatten())
        // Back from the refused form must still return to the address book.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor({ "the list again" }) { (currentFragment(activity) as? AccountAddresFragment)?.takeIf { it.view != null } }
    }

    /** A real tax office and address line pass; an overlong office and a short line show their messages. */
    @Test
    fun aRealTaxOfficeAndAddressLinePassAndWrongOnesShowTheirMessages() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val form = openForm(controller.get())
        val fields = form.getBinding()
        // A plain office name and a full address line leave both layouts without an error.
        fields.taxAdminInput.setText("Besiktas")
        fields.contentInput.setText("Market Street 1")
        idle()
        assertNull(fields.taxAdminLayout.error)
        assertNull(fields.contentLayout.error)
        // 121 characters for the office and 8 for the line each raise that field's length message.
        fields.taxAdminInput.setText("K".repeat(121))
        fields.contentInput.setText("Street 1")
        idle()
        assertEquals(form.getString(com.velvevex.common.R.string.invalidMinLengthTaxAdmin), fields.taxAdminLayout.error)
        assertEquals(form.getString(com.velvevex.common.R.string.invalidMinLengthContent), fields.contentLayout.error)
    }

    /**
     * The form opens with no message, each field's message stands right under it, and the company
     * fields show only while "Company" is chosen on an address that is also for invoices.
     */
    @Test
    fun eachMessageStandsUnderItsFieldAndTheCompanyFieldsFollowTheChoice() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val fields = openForm(controller.get()).getBinding()
        // A freshly opened form shows no error, checked on the phone field.
        assertNull(fields.phoneLayout.error)
        for ((input, layout) in listOf(fields.titleInput to fields.titleLayout, fields.firstNameInput to fields.firstNameLayout,
                fields.lastNameInput to fields.lastNameLayout, fields.phoneInput to fields.phoneLayout, fields.cityInput to fields.cityLayout,
                fields.tcknInput to fields.tcknLayout, fields.countyInput to fields.countyLayout, fields.taxAdminInput to fields.taxAdminLayout)) {
            // Each error layout must be the next sibling of its input in the same parent, so a
            // message always stands right under its field. The input's hint labels a failure.
            val parent = input.parent as ViewGroup
            assertEquals(input.hint.toString(), parent.indexOfChild(input) + 1, parent.indexOfChild(layout))
        }
        // Ticking the box makes the address also for invoices, which the company choice needs.
        fields.checkBox.performClick()
        fields.corporateRadio.performClick()
        idle()
        // countyInput holds the company name, as the last test shows by saving it as companyName.
        assertTrue(fields.countyInput.isShown && fields.taxAdminInput.isShown)
        fields.personalRadio.performClick()
        idle()
        // Switching back to personal hides both company fields again.
        assertFalse(fields.countyInput.isShown || fields.taxAdminInput.isShown)
    }

    @Test
    fun theCityTownAndDistrictPickedInTheFormGoWithTheAddress() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val fields = openForm(activity).getBinding()
        fill(fields, title = "Office", line = "Tunali Street 5")
        // Tapping the city field opens the first location dialog; each pick opens the next level.
        fields.cityInput.performClick()
        pick("Ankara")
        pick("Cankaya")
        pick("Kizilay")
        // After the third pick the district field shows the chosen name.
        assertEquals("Kizilay", fields.districtInput.text.toString())
        fields.saveButton.performClick()

        waitFor({ "the list again" }) { (currentFragment(activity) as? AccountAddresFragment)?.takeIf { it.view != null } }
        val saved = start.server.shop.addresses.values.flatten().single()
        // The server receives the picked district's code and the store tied to it, not the typed
        // names.
        assertEquals("060101", saved["district"])
        assertEquals("market-ank01-store", saved["store"])
    }

    @Test
    fun theKeyboardsSearchKeyOnTheAddressFieldSavesTheAddress() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val fields = openForm(activity).getBinding()
        fill(fields)
        idle()
        // The search key on the address line's keyboard saves the form, just as the save button
        // does.
        fields.contentInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        waitFor({ "the list again" }) { (currentFragment(activity) as? AccountAddresFragment)?.takeIf { it.view != null } }
        assertEquals("Market Street 1, flat 2", start.server.shop.addresses.values.flatten().single()["line"])
    }

    /**
     * The form's "Company" choice saves a company address: the next order from it is billed to a
     * company, so its return asks for the company's invoice (the invoice upload opens).
     */
    @Test
    fun aCompanyAddressMakesTheNextOrdersReturnOpenTheInvoiceUpload() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val fields = openForm(activity).getBinding()
        // Nine digits are typed; the stored phone below carries a 5 in front of them.
        fill(fields, title = "Office", phone = "321234567", line = "Market Street 1")
        fields.corporateRadio.performClick()
        idle()
        // The company name goes into countyInput, which shows only while Company is chosen.
        fields.countyInput.setText("Demo Ltd")
        fields.saveButton.performClick()
        val book = waitFor({ "the list again" }) { (currentFragment(activity) as? AccountAddresFragment)?.takeIf { it.view != null } }
        val shop = start.server.shop
        val saved = shop.addresses.values.flatten().single()
        assertEquals(false, saved["individual"])
        assertEquals("Demo Ltd", saved["companyName"])
        assertEquals("5321234567", saved["phone"])

        // Cart of the first signed-in (non-guest) owner in that store; the order is built on the
        // server so the app only has to show it.
        val cart = shop.cartFor(shop.refreshTokens.values.first { !it.guest }.owner, "magaza-magaza-store")
        cart.shippingAddressId = saved["id"].toString()
        // First product with at least one unit in stock, so adding one unit cannot fail on stock.
        val product = shop.productsIn("magaza-magaza-store").first { shop.stock(it, it["id"].toString()) >= 1 }
        shop.addItem(cart, product["id"].toString(), 1, null, emptyMap())
        // Places the order as cash on delivery and not pending, billed to the company address.
        shop.placeOrder(cart, "cashondelivery", pending = false)
        // Navigates by the order-detail deeplink string; it lands on the order list.
        book.findNavController().navigate(book.getString(R.string.order_detail_deeplink).toUri())
        val orders = waitFor({ "the order list" }) { currentFragment(activity) as? MyOrdersMainFragment }
        waitFor({ "the order row" }) { orders.binding.recyclerView.getChildAt(0) }.performClick()
        val detail = waitFor({ "the order detail" }) { currentFragment(activity) as? ShopOrdersDetailFragment }
        // The return row is found by its shown title text.
        val title = detail.getString(R.string.consignment_third_row)
        val row = waitFor({ "the return row" }) { viewWithText(detail.requireView(), title) }
        // Walks from the matched text up through its parents to the first view with a click
        // listener. If none has one, first throws.
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val returns = waitFor({ "the return screen" }) { currentFragment(activity) as? CancelationAndRefundFragment }
        // Waits until the return screen has bound at least one order line.
        val lines = waitFor({ "the order's line" }) { returns.getBinding().recyclerView.takeIf { it.childCount > 0 } }
        val line = lines.findViewHolderForAdapterPosition(0) as CancelItemViewHolder
        // The stock card opens the reason sheet, and the image card opens the count sheet; each
        // gets its first row picked.
        line.binding.stockCard.performClick()
        pickFirst<CancelationAndRefundReasonBottomFragment>(returns)
        line.binding.imageCard.performClick()
        pickFirst<CancelationAndRefundItemCountSelectBottomFragment>(returns)
        returns.getBinding().button.performClick()
        // The invoice upload is added to the return screen's parent fragment manager, not its
        // child one.
        waitFor({ "the invoice upload" }) {
            returns.parentFragmentManager.fragments.filterIsInstance<UploadInvoiceFragment>().firstOrNull()?.takeIf { it.view != null } }
    }

    /** Taps the first row of the sheet [T] over [screen]. */
    private inline fun <reified T : Fragment> pickFirst(screen: CancelationAndRefundFragment) {
        // The sheet's root view is cast to a ViewGroup whose first child is taken as the
        // RecyclerView. The wait ends once that list has rows.
        val list = waitFor({ "the sheet's list" }) { screen.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
            ?.view?.let { (it as ViewGroup).getChildAt(0) as RecyclerView }?.takeIf { it.childCount > 0 } }
        list.getChildAt(0).performClick()
        // Lets the sheet's pick be applied before the next step.
        idle()
    }

    /**
     * Depth-first search for the first shown TextView whose text equals the given text exactly;
     * any other kind of view yields null.
     */
    private fun viewWithText(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text && it.isShown }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps [name] in the location list dialog that shows it. */
    private fun pick(name: String) {
        // Waits for a showing AlertDialog whose list holds the name. After a pick the next level's
        // dialog becomes the latest one, and this waits for it.
        val list = waitFor({ "the list holding $name" }) {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.listView
                ?.takeIf { l -> (0 until l.adapter.count).any { l.adapter.getItem(it).toString() == name } }
        }
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == name }
        // Clicks the item as the list would, with a freshly built view, its position and the
        // position as id.
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
        idle()
    }

    /** Types a whole address (Deniz Demo) into the form, as the user does. */
    private fun fill(fields: AddressFormContentBinding, title: String = "Home", phone: String = "5321234567", line: String = "Market Street 1, flat 2") {
        fields.titleInput.setText(title)
        fields.firstNameInput.setText("Deniz")
        fields.lastNameInput.setText("Demo")
        fields.phoneInput.setText(phone)
        fields.contentInput.setText(line)
    }

    private fun openForm(activity: MainActivity): AccountAddAddressFragment {
        // Opens the address book from the hub row with that label, as the user does.
        tapHubRow(activity, com.velvevex.account.R.string.address_information)
        val book = waitFor({ "the address book" }) { currentFragment(activity) as? AccountAddresFragment }
        // Lets the book finish laying out before its add icon is measured.
        idle()
        // The add control is drawn: the user sees it and taps it.
        val add = book.getBinding().iconView
        // Checks the icon is shown, has a size and has an image, so an invisible or empty control
        // fails here instead of being clicked.
        assertTrue("the add control is not drawn", add.isShown && add.width > 0 && add.height > 0 && add.drawable != null)
        add.performClick()
        return waitFor({ "the address form" }) {
            (currentFragment(activity) as? AccountAddAddressFragment)?.takeIf { it.view != null }
        }
    }

    /**
     * The primary navigation fragment inside the selected tab's fragment, or null while there is
     * none.
     */
    private fun currentFragment(activity: MainActivity) =
        activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment
}
