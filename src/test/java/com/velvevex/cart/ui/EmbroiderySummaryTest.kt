/*
 * Drives the app under Robolectric with a paused main looper against the signed-in start's stub
 * server, so every step that rests on asynchronous work is polled through waitFor rather than
 * assumed done. The @Before hook puts one embroidered line in the server's cart before any
 * activity exists. Each test then builds MainActivity, reaches a screen showing that line (the
 * cart tab, or a placed order's detail) and hands it to sheetTexts, which taps the line's
 * embroidery entry and returns the sheet's texts. The @After hook tears the activity down only
 * when a test built one, then stops the start.
 */
package com.velvevex.cart.ui

import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.velvevex.account.ui.AccountFragment
import com.velvevex.account.ui.myorders.main.MyOrdersMainFragment
import com.velvevex.account.ui.myorders.shop.ShopOrdersDetailFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.common.v2.embroiderysummary.EmbroiderySummaryBottomDialog
import com.velvevex.repository.data.cartoperations.source.remote.CartOperationsApiService
import com.velvevex.repository.data.cartoperations.source.remote.model.AddItemToCartRequest
import com.velvevex.repository.data.cartoperations.source.remote.model.CartItemRequest
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import shopstub.obj
import testing.ComposeTaps
import testing.SignedInStart
import testing.waitFor

/**
 * A signed-in user's cart holds a towel embroidered "DENIZ": the cart tab's line shows its
 * embroidery entry, and tapping it opens the embroidery summary sheet with the text and its details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class EmbroiderySummaryTest {

    private val start = SignedInStart()
    /**
     * Each test sets this; stop checks isInitialized because reading an unset lateinit property
     * throws, which would hide a test's own failure.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun signIn() = start.signIn {
        val store = "magaza-magaza-store"
        // The !! chain makes setup fail at once if the server's answer carries no cart id.
        val cartId = start.component.createApiClient().getCartId(StoreIdDto(store)).body()!!.data!!.cartId!!
        (start.component.storeInfoWrapperProvider.get() as StoreInfoWrapper).updateCartId(cartId, StoreType.STORE.type)
        (start.component.cartOperationsApiService.get() as CartOperationsApiService).updateOrAddItemInCart(AddItemToCartRequest(store, cartId,
            listOf(CartItemRequest("P2001", 1, embroideryColor = "navy", embroideryFont = "serif", embroideryPropertyCode = "corner", embroideryString = "DENIZ")), null))
    }

    @After
    fun stop() {
        // The controller is taken through pause, stop and destroy in lifecycle order before the
        // start is stopped.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun aLinesEmbroideryEntryOpensTheSummarySheetWithItsText() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // The tab controller must have a selected destination before the bottom bar is clicked.
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.findViewById<View>(R.id.menu_cart)!!.performClick()
        val cart = waitFor({ "the cart screen" }) {
            activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? CartFragment
        }
        val shown = sheetTexts(cart)
        // The assertion message is the whole list of texts, so a failure shows what the sheet
        // held.
        assertTrue(shown.toString(), listOf("Text", "DENIZ", "Right corner", "Serif", "Navy").all { it in shown })
    }

    /** The order placed from that cart lists the line with its embroidery entry, which opens the same sheet. */
    @Test
    fun anOrderLinesEmbroideryEntryOpensTheSameSheet() {
        val shop = start.server.shop
        // The owner is the user of the first refresh token that is not a guest's.
        val owner = shop.refreshTokens.values.first { !it.guest }.owner
        // getOrPut creates the owner's address list when the stub server has none yet.
        shop.addresses.getOrPut(owner) { mutableListOf() } += obj("id" to "A1", "firstName" to "Ada", "lastName" to "Lovelace", "line" to "Main street 1", "phone" to "5551234567")
        val cart = shop.cartFor(owner, "magaza-magaza-store").also { it.shippingAddressId = "A1" }
        shop.placeOrder(cart, "cashondelivery", pending = false)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.findViewById<View>(R.id.menu_account)!!.performClick()
        val hub = waitFor({ "the account hub" }) { current(activity) as? AccountFragment }
        hub.findNavController().navigate(hub.getString(R.string.order_detail_deeplink).toUri())
        val list = waitFor({ "the order list" }) { current(activity) as? MyOrdersMainFragment }
        waitFor({ "the order row" }) { list.binding.recyclerView.getChildAt(0) }.performClick()
        val detail = waitFor({ "the order detail" }) { current(activity) as? ShopOrdersDetailFragment }
        val shown = sheetTexts(detail)
        assertTrue(shown.toString(), "Right corner" in shown)
    }

    /**
     * Gives the screen shown in the selected tab, or null while no tab or primary fragment exists.
     */
    private fun current(activity: MainActivity) = activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment

    /** Taps the embroidery entry on [screen] and gives the texts of the sheet it opens. */
    private fun sheetTexts(screen: Fragment): List<String> {
        waitFor({ "the line's embroidery entry, shown: ${screen.view?.let { ComposeTaps.texts(it) }}" }) {
            // The tap is tried only once the line's quoted text is shown, because &&
            // short-circuits; takeIf returns null unless the tap reports true, so polling
            // continues until it does.
            screen.view?.takeIf { " \"DENIZ\"" in ComposeTaps.texts(it) && ComposeTaps.tap(it, "Embroidery") }
        }
        val sheet = waitFor({ "the embroidery summary sheet" }) {
            // The sheet is looked up in the screen's parent fragment manager, not in its child
            // one.
            screen.parentFragmentManager.fragments.firstOrNull { it is EmbroiderySummaryBottomDialog }?.view
        }
        // The sheet can open before its content is filled, so the texts are polled until "DENIZ"
        // is among them.
        return waitFor({ "the sheet's texts" }) { ComposeTaps.texts(sheet).takeIf { "DENIZ" in it } }
    }
}
