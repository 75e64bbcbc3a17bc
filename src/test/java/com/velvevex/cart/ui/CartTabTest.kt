/*
 * Robolectric test that prepares a cart on the server before the app starts, then opens the cart
 * tab and checks what the real cart screen shows. signIn hands SignedInStart a block that fetches
 * the store's cart id, records it in the app's store info and adds one line. The test then calls
 * openCart, which launches MainActivity, clicks the CART item in the bottom navigation and polls
 * with waitFor until the cart fragment exists and its text shows the line. stop destroys the
 * activity before it stops SignedInStart.
 */
package com.velvevex.cart.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.repository.model.dto.AddItemToShoppingCartDto
import com.velvevex.repository.model.dto.CartItemDto
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import kotlinx.coroutines.runBlocking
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
import testing.waitFor
import testing.texts

/**
 * A signed-in user whose cart on the stand-in server holds a shirt taps the CART tab: the real
 * cart screen shows the server's line and takes the server's totals.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class CartTabTest {

    private val start = SignedInStart()
    /**
     * Set only in openCart, so stop checks isInitialized before tearing the activity down.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun signIn() = start.signIn {
        val api = start.component.createApiClient()
        val store = "magaza-magaza-store"
        // Any missing part of the response fails set-up with a NullPointerException.
        val cartId = api.getCartId(StoreIdDto(store)).body()!!.data!!.cartId!!
        (start.component.storeInfoWrapperProvider.get() as StoreInfoWrapper).updateCartId(cartId, StoreType.STORE.type)
        // One P1001 line at quantity "1"; its price of 399,90 is the total the test expects.
        api.addItemToShoppingCart(AddItemToShoppingCartDto(store, cartId, listOf(CartItemDto("P1001", "1")), null))
    }

    @After
    fun stop() {
        // The activity is paused, stopped and destroyed before SignedInStart is stopped.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    private fun openCart(): CartFragment {
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Waits until the tab controller has a selected destination, so the bottom navigation is
        // built before it is clicked.
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
            .findViewById<View>(R.id.menu_cart)!!.performClick()
        // On timeout, the message names the tab that is selected instead, by its resource entry
        // name.
        return waitFor({ "the cart screen, on ${activity.getTabController().selectedDestinationId?.let { activity.resources.getResourceEntryName(it) }}" }) {
            // The safe cast gives null until the cart screen is the selected tab's primary
            // navigation fragment, so waitFor keeps polling until then.
            activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? CartFragment
        }
    }

    @Test
    fun theCartTabShowsTheServersLineAndTotals() {
        val screen = openCart()
        waitFor({ "the cart's lines, shown: ${screen.view?.let { texts(it) }}" }) {
            // takeIf returns null until "Cotton Shirt" appears among the view's texts, which keeps
            // the wait going.
            screen.view?.let { v -> texts(v).takeIf { "Cotton Shirt" in it } }
        }

        assertEquals(R.id.cartFragment, screen.findNavControllerId())
        val binding = screen.getBinding()
        assertEquals(View.VISIBLE, binding.coordinator.visibility)
        assertEquals(View.VISIBLE, binding.productsView.visibility)
        // On failure, the message lists every text in the product list.
        assertTrue(texts(binding.productsView).toString(), "399,90 TL" in texts(binding.productsView))
        // The order summary the screen builds from the server's totals.
        assertEquals("399,90", screen.uiState.value.totalAmount)
    }

    private fun CartFragment.findNavControllerId() = (requireActivity() as MainActivity).getTabController().selectedDestinationId
}
