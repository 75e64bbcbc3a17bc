package com.velvevex.account.ui.myorders.shop

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.account.ui.AccountFragment
import com.velvevex.account.ui.myorders.cancelationandrefund.CancelationAndRefundFragment
import com.velvevex.account.ui.myorders.main.MyOrdersMainFragment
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
import org.robolectric.shadows.ShadowToast
import shopstub.Order
import shopstub.Views
import shopstub.obj
import testing.SignedInStart
import testing.idle
import testing.waitFor
import testing.texts

/**
 * A signed-in user opens "My orders" by its link and taps an order: its detail shows the order
 * the stand-in server holds (its code, item count and total, the address it goes to, its lines).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class OrderDetailFromListTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var placed: Order

    @Before
    fun signInAndOrder() {
        start.signIn()
        val shop = start.server.shop
        val owner = shop.refreshTokens.values.first { !it.guest }.owner
        val store = "magaza-magaza-store"
        val product = shop.productsIn(store).first { shop.stock(it, it["id"].toString()) >= 2 }
        shop.addresses.getOrPut(owner) { mutableListOf() } +=
            obj("id" to "A1", "firstName" to "Ada", "lastName" to "Lovelace", "line" to "Main street 1", "phone" to "5551234567")
        val cart = shop.cartFor(owner, store)
        cart.shippingAddressId = "A1"
        shop.addItem(cart, product["id"].toString(), 2, null, emptyMap())
        placed = shop.placeOrder(cart, "cashondelivery", pending = false)
    }

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun aTappedOrderShowsTheServersOrder() {
        val detail = openDetail()
        val total = Views(start.server.shop).money(placed.total)
        val shown = waitFor({ "the order's total" }) { texts(detail.requireView()).takeIf { total in it } }
        assertTrue(shown.toString(), placed.code in shown)
        assertTrue(shown.toString(), "2" in shown)
        assertTrue(shown.toString(), "Ada Lovelace" in shown)
        assertTrue(shown.toString(), "Main street 1" in shown)
    }

    /**
     * The order's shipment lists its lines (each product's name, count and price from the server)
     * and the summary lists its payment.
     */
    @Test
    fun theDetailListsTheOrdersLines() {
        val detail = openDetail()
        val shop = start.server.shop
        val line = placed.lines.single()
        val name = shop.product(line["code"].toString())["name"].toString()
        val shown = waitFor({ "the order's lines and payment" }) { texts(detail.requireView()).takeIf { name in it && "cashondelivery" in it } }
        assertTrue(shown.toString(), "2 piece" in shown)
        assertTrue(shown.toString(), Views(shop).money(line["total"] as Double) in shown)
    }

    /**
     * "Cancel order" opens the cancel screen with the order's line from the server's cancel step;
     * going on with no line chosen is refused with the screen's message and the order stays as it is.
     */
    @Test
    fun cancelListsTheLinesAndRefusesAnEmptyChoice() {
        val detail = openDetail()
        val name = start.server.shop.product(placed.lines.single()["code"].toString())["name"].toString()
        val title = detail.getString(R.string.consignment_first_row)
        val row = waitFor({ "the cancel row" }) { viewWithText(detail.requireView(), title) }
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val activity = detail.requireActivity() as MainActivity
        val cancel = waitFor({ "the cancel screen" }) { currentFragment(activity) as? CancelationAndRefundFragment }
        waitFor({ "the order's line" }) { texts(cancel.requireView()).takeIf { name in it } }
        cancel.getBinding().button.performClick()
        idle()
        val toast = ShadowToast.getLatestToast()!!.view!!.findViewById<TextView>(R.id.toast_text)!!.text.toString()
        assertEquals(cancel.getString(R.string.cancel_empty_selection), toast)
        assertEquals("CREATED", placed.status)
    }

    private fun viewWithText(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text && it.isShown }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    private fun openDetail(): ShopOrdersDetailFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
            .findViewById<View>(R.id.menu_account)!!.performClick()
        val hub = waitFor({ "the account hub" }) { currentFragment(activity) as? AccountFragment }
        hub.findNavController().navigate(hub.getString(R.string.order_detail_deeplink).toUri())
        val row = waitFor({ "the order row" }) {
            (currentFragment(activity) as? MyOrdersMainFragment)?.binding?.recyclerView?.getChildAt(0)
        }
        row.performClick()
        return waitFor({ "the order detail" }) { currentFragment(activity) as? ShopOrdersDetailFragment }
    }

    private fun currentFragment(activity: MainActivity) =
        activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment
}
