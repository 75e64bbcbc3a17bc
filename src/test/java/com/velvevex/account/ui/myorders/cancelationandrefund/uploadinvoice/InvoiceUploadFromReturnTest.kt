/*
 * Places an order in @Before, billed to a company address, then drives MainActivity through the
 * order's return until the return is sent with an invoice file. openDetail reaches the order
 * detail from the account tab by the order-detail deep link and the order list. The test then
 * fills the return's reason and count with pickFirst and sends it. It ticks the invoice terms and
 * hands back a registered content Uri as the picker's result. After the confirmation it reads the
 * invoice bytes and status off the same placed order object.
 */
package com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.brivarel.CancelItemViewHolder
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.account.ui.AccountFragment
import com.velvevex.account.ui.myorders.cancelationandrefund.CancelationAndRefundFragment
import com.velvevex.account.ui.myorders.cancelationandrefund.CancelationAndRefundItemCountSelectBottomFragment
import com.velvevex.account.ui.myorders.cancelationandrefund.CancelationAndRefundReasonBottomFragment
import com.velvevex.account.ui.myorders.main.MyOrdersMainFragment
import com.velvevex.account.ui.myorders.shop.ShopOrdersDetailFragment
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import java.io.ByteArrayInputStream
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import shopstub.Order
import shopstub.obj
import testing.SignedInStart
import testing.idle
import testing.texts
import testing.waitFor

/**
 * An order billed to a company address, returned from its detail: the server's answer to the
 * return's CONFIRM step asks for the company's invoice, so the invoice upload opens; its terms
 * ticked and a PDF picked (handed back as the system picker would), its button and the
 * confirmation send the file with the return, and the server keeps it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class InvoiceUploadFromReturnTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var placed: Order

    @Before
    fun signInAndOrder() {
        start.signIn()
        val shop = start.server.shop
        // The first non-guest refresh token's owner is the signed-in user who places the order.
        val owner = shop.refreshTokens.values.first { !it.guest }.owner
        val store = "magaza-magaza-store"
        // Needs stock of at least 2, because two items are added and one of them is returned.
        val product = shop.productsIn(store).first { shop.stock(it, it["id"].toString()) >= 2 }
        // individual set to false with a companyName makes this a company address; its id A1 is
        // the one the cart ships to.
        shop.addresses.getOrPut(owner) { mutableListOf() } += obj("id" to "A1", "firstName" to "Ada", "lastName" to "Lovelace",
            "line" to "Main street 1", "phone" to "5551234567", "individual" to false, "companyName" to "Lovelace Ltd")
        val cart = shop.cartFor(owner, store)
        cart.shippingAddressId = "A1"
        shop.addItem(cart, product["id"].toString(), 2, null, emptyMap())
        // pending = false with cash on delivery.
        placed = shop.placeOrder(cart, "cashondelivery", pending = false)
    }

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun aCorporateReturnSendsTheChosenInvoiceToTheServer() {
        val detail = openDetail()
        val title = detail.getString(R.string.consignment_third_row)
        val row = waitFor({ "the return row" }) { viewWithText(detail.requireView(), title) }
        // Climbs from the row's text to the first ancestor with a click listener; first throws if
        // none has one.
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val activity = controller.get()
        val returns = waitFor({ "the return screen" }) { currentFragment(activity) as? CancelationAndRefundFragment }
        waitFor({ "the order's line" }) { returns.getBinding().recyclerView.adapter?.takeIf { it.itemCount > 0 } }
        // The adapter having items is not enough; idle lets the view holders be laid out before
        // they are looked up.
        idle()
        // Takes the first position whose view holder is bound as a CancelItemViewHolder;
        // firstNotNullOf throws if none is bound.
        val line = (0 until returns.getBinding().recyclerView.adapter!!.itemCount).firstNotNullOf {
            returns.getBinding().recyclerView.findViewHolderForAdapterPosition(it) as? CancelItemViewHolder }
        // The stock card opens the reason sheet and the image card the count sheet; one of the two
        // items is returned.
        line.binding.stockCard.performClick()
        pickFirst<CancelationAndRefundReasonBottomFragment>(returns, "Wrong size")
        line.binding.imageCard.performClick()
        pickFirst<CancelationAndRefundItemCountSelectBottomFragment>(returns, "1")
        // Sending the return is what makes the server ask for the company's invoice.
        returns.getBinding().button.performClick()

        val upload = waitFor({ "the invoice upload" }) {
            returns.parentFragmentManager.fragments.filterIsInstance<UploadInvoiceFragment>().firstOrNull()?.takeIf { it.view != null } }
        // Both term rows must be present before their checkboxes are ticked one at a time.
        val terms = waitFor({ "the invoice's terms" }) { upload.requireBinding().recyclerView.takeIf { it.childCount == 2 } }
        for (i in 0 until terms.childCount) {
            terms.getChildAt(i).findViewById<View>(R.id.checkBox)!!.performClick()
            idle()
        }

        // A readable header with the order's code followed by 256 bytes counting up, where toByte
        // wraps: index 200 becomes -56. This lets the comparison below catch any byte altered on
        // the way.
        val pdf = "%PDF-1.4 invoice of ${placed.code}\n".toByteArray() + ByteArray(256) { it.toByte() }
        val uri = Uri.parse("content://com.android.providers.downloads.documents/document/7")
        // Reading this Uri through the activity's content resolver then yields exactly these
        // bytes.
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(pdf))
        upload.requireBinding().secondButton.performClick()
        idle()
        // The second button must have started a picker for a result.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // Hands back RESULT_OK with the registered Uri as data, as the system picker would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The file name being shown is taken as the sign that the upload screen accepted the file.
        waitFor({ "the chosen file" }) { upload.requireBinding().fileNameText.takeIf { it.isShown } }

        upload.requireBinding().firstButton.performClick()
        val confirm = waitFor({ "the confirmation" }) {
            upload.childFragmentManager.fragments.filterIsInstance<SelriViaDialogFragment>().firstOrNull()?.view }
        // The confirmation's button is the one with the "arrived" string.
        viewWithText(confirm, upload.getString(R.string.arrived))!!.performClick()

        val kept = waitFor({ "the invoice on the server" }) { placed.invoice }
        // The stored invoice must match the sent file byte for byte.
        assertArrayEquals(pdf, kept)
        assertEquals("RETURN_REQUESTED", placed.status)
    }

    /** Taps the first row of the sheet that shows [first] there. */
    private inline fun <reified T : Fragment> pickFirst(screen: CancelationAndRefundFragment, first: String) {
        // Assumes the sheet's root view is a ViewGroup whose first child is the RecyclerView, and
        // waits until that list shows first before the tap.
        val list = waitFor({ "the sheet's list" }) {
            screen.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view?.let { v ->
                (v as ViewGroup).getChildAt(0) as RecyclerView }?.takeIf { first in texts(it) } }
        list.getChildAt(0).performClick()
        idle()
    }

    /**
     * Depth first in child order; only a shown TextView with exactly this text matches.
     */
    private fun viewWithText(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text && it.isShown }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Waits for the tabs before tapping the account tab, then navigates from the hub with the
     * order-detail deep link, which lands on the order list. It taps that list's first row and
     * returns the detail screen.
     */
    private fun openDetail(): ShopOrdersDetailFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // The bottom navigation tap is made only after the tab controller has a selected
        // destination.
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
            .findViewById<View>(R.id.menu_account)!!.performClick()
        val hub = waitFor({ "the account hub" }) { currentFragment(activity) as? AccountFragment }
        hub.findNavController().navigate(hub.getString(R.string.order_detail_deeplink).toUri())
        val list = waitFor({ "the order list" }) { currentFragment(activity) as? MyOrdersMainFragment }
        // The first row is taken as the order placed in @Before.
        waitFor({ "the order row" }) { list.binding.recyclerView.getChildAt(0) }.performClick()
        return waitFor({ "the order detail" }) { currentFragment(activity) as? ShopOrdersDetailFragment }
    }

    private fun currentFragment(activity: MainActivity) =
        activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment
}
