/*
 * Opens the cart tab of a signed-in session whose store cart already holds one line and checks the
 * analytics events CartFragment's view model publishes. The @Before block creates the cart on the
 * server and stores its id through the StoreInfoWrapper so the app works with that cart. The test
 * reads the current value of analyticsEvents, first for a view-cart event and then, after the
 * checkout tap, for a begin-checkout one.
 */
package com.velvevex.cart.ui

import analytics.BeginCheckout
import android.view.View
import app.analytics2.ViewCart
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.repository.model.dto.AddItemToShoppingCartDto
import com.velvevex.repository.model.dto.CartItemDto
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The cart shown sends the view-cart event with its lines, its checkout the begin-checkout event. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class CartAnalyticsTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun signIn() = start.signIn {
        val api = start.component.createApiClient()
        val store = "magaza-magaza-store"
        val cartId = api.getCartId(StoreIdDto(store)).body()!!.data!!.cartId!!
        (start.component.storeInfoWrapperProvider.get() as StoreInfoWrapper).updateCartId(cartId, StoreType.STORE.type)
        api.addItemToShoppingCart(AddItemToShoppingCartDto(store, cartId, listOf(CartItemDto("P1001", "1")), null))
    }

    @After
    fun stop() {
        // Destroys the activity only if the test built one, then stops the server.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun theCartShownAndItsCheckoutSendTheirEvents() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.findViewById<View>(R.id.menu_cart)!!.performClick()
        val screen = waitFor({ "the cart screen" }) {
            // Null until the cart tab's primary fragment is a CartFragment.
            activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? CartFragment
        }
        // The block yields null until the current event is a ViewCart, so an event of another type
        // just keeps the wait going.
        val viewCart = waitFor({ "the view-cart event" }) { screen.viewModel.analyticsEvents.value as? ViewCart }
        assertEquals(listOf("P1001"), viewCart.analyticsProductItemList!!.map { it.itemId })

        // Tapping discountText starts the checkout whose event is awaited next.
        screen.getBinding().discountText.performClick()
        val beginCheckout = waitFor({ "the begin-checkout event" }) { screen.viewModel.analyticsEvents.value as? BeginCheckout }
        assertEquals(listOf("P1001"), beginCheckout.analyticsProductItemList!!.map { it.itemId })
        // With the cart unchanged between the two events, both carry the same value.
        assertEquals(viewCart.value, beginCheckout.value)
    }
}
