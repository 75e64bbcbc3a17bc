/*
 * Signs in, places two orders through the server's shop code and opens the order list the way
 * checkout does: account tab, then the order deep link. It then checks that the rows appear newest
 * first, each showing its order code and total item count. Last, it binds one row to a changed
 * item and then back to the real one, to check that the row becomes visible again.
 */
package com.velvevex.account.ui.myorders.main

import android.view.View
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.account.ui.AccountFragment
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
import shopstub.Order
import testing.SignedInStart
import testing.waitFor
import testing.texts

/**
 * A signed-in user opens "My orders" by the link the checkout opens after an order: the list shows the orders the stand-in
 * server holds for the user (placed through the server's own order code), newest first, each with
 * its code and item count.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class MyOrdersListTest {

    /**
     * Signs the user in and runs the server; stop() must shut it down after each test.
     */
    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Kept in the order placed, so the test reverses it to match the newest-first list.
     */
    private lateinit var placed: List<Order>

    @Before
    fun signInAndOrder() {
        start.signIn()
        val shop = start.server.shop
        // The first non-guest refresh token belongs to the signed-in user, whose orders the list
        // shows.
        val owner = shop.refreshTokens.values.first { !it.guest }.owner
        val store = "magaza-magaza-store"
        // Stock of at least 3 covers the quantities 1 and 2 used below. If fewer than two products
        // qualify, fewer orders are placed, and placed.size still sets the expected row count.
        val products = shop.productsIn(store).filter { shop.stock(it, it["id"].toString()) >= 3 }.take(2)
        placed = products.mapIndexed { i, p ->
            val cart = shop.cartFor(owner, store)
            shop.addItem(cart, p["id"].toString(), i + 1, null, emptyMap())
            shop.placeOrder(cart, "cashondelivery", pending = false)
        }
    }

    @After
    fun stop() {
        // The controller is unset if the test failed before the activity was built.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun theOrdersLinkListsTheServersOrders() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // The account tab is clicked only after the tab controller has a selected destination.
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
            .findViewById<View>(R.id.menu_account)!!.performClick()
        val hub = waitFor({ "the account hub" }) { currentFragment(activity) as? AccountFragment }
        // The link the checkout opens once an order is placed (CheckoutFragment).
        hub.findNavController().navigate(hub.getString(R.string.order_detail_deeplink).toUri())
        val screen = waitFor({ "the order list" }) { currentFragment(activity) as? MyOrdersMainFragment }
        // Waits until there is one row per placed order, not just the first bound row.
        val list = waitFor({ "the orders" }) { screen.binding.recyclerView.takeIf { it.childCount == placed.size } }

        assertEquals(R.id.myOrdersMainFragment, activity.getTabController().selectedDestinationId)
        // With quantities 1 then 2, row 0 must show the second order's code and "2".
        placed.reversed().forEachIndexed { i, order ->
            val shown = texts(list.getChildAt(i))
            assertTrue(shown.toString(), order.code in shown)
            assertTrue(shown.toString(), order.lines.sumOf { it["quantity"] as Int }.toString() in shown)
        }

        // A row that showed an order whose one status has no description shows the next order it is bound to.
        val adapter = list.adapter as orders.MyOrdersAdapter
        val row = list.findViewHolderForAdapterPosition(0) as orders.OrderItemViewHolder
        val first = adapter.items[0]
        // single() fails unless the order has exactly one status detail.
        adapter.items[0] = first.copy(statusDetails = listOf(first.statusDetails.single().copy(statusDescription = "")))
        adapter.onBindViewHolder(row, 0)
        adapter.items[0] = first
        // Binding the original item back must leave the container visible.
        adapter.onBindViewHolder(row, 0)
        assertEquals(View.VISIBLE, row.binding.container.visibility)
    }

    /**
     * The fragment shown inside the selected tab's navigation host, or null while it is still
     * loading.
     */
    private fun currentFragment(activity: MainActivity) =
        activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment
}
