package com.velvevex.checkout.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.cart.ui.CartFragment
import com.velvevex.checkout.ui.delivery.DeliveryFragment
import com.velvevex.checkout.ui.delivery.cargo.CargoBottomFragment
import com.velvevex.common.dialog.address.OrderAddressByTypeFragment
import com.velvevex.repository.model.dto.AddAdressDto
import com.velvevex.repository.model.dto.AddItemToShoppingCartDto
import com.velvevex.repository.model.dto.CartItemDto
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.shared.StoreInfoWrapper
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
import testing.texts
import testing.waitFor

/**
 * A signed-in user with two saved addresses starts checkout: the delivery step's address card
 * opens the address list with both; the second one tapped is the cart's delivery address on the
 * server, the list closes and the step shows the server's page with that address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class DeliveryAddressFromCheckoutTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>
    private val store = "magaza-magaza-store"

    @Before
    fun signIn() = start.signIn { network ->
        network.addAddress(AddAdressDto(title = "Home", fName = "Deniz", lName = "Demo",
            phone = "5321234567", content = "Market Street 1, flat 2", storeId = store))
        network.addAddress(AddAdressDto(title = "Office", fName = "Deniz", lName = "Demo",
            phone = "5321234567", content = "Harbour Road 9", storeId = store))
        val api = start.component.createApiClient()
        val cartId = api.getCartId(StoreIdDto(store)).body()!!.data!!.cartId!!
        (start.component.storeInfoWrapperProvider.get() as StoreInfoWrapper).updateCartId(cartId, StoreType.STORE.type)
        api.addItemToShoppingCart(AddItemToShoppingCartDto(store, cartId, listOf(CartItemDto("P1001", "1")), null))
    }

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    private val host = { controller.get().getTabController().selectedFragment?.childFragmentManager }

    /** The app from its start: the cart tab, its checkout button, the delivery step with the server's page. */
    private fun openDeliveryStep(): DeliveryFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.findViewById<View>(R.id.menu_cart)!!.performClick()
        val cart = waitFor({ "the cart with its line" }) {
            (host()?.primaryNavigationFragment as? CartFragment)?.takeIf { it.view != null && it.viewModel.dataLiveData.value != null }
        }
        cart.getBinding().discountText.performClick()
        val delivery = waitFor({ "the delivery step with the server's address" }) {
            (host()?.primaryNavigationFragment as? CheckoutFragment)?.childFragmentManager?.fragments
                ?.firstOrNull { it is DeliveryFragment && it.view != null && it.deliveryViewModel.shippingAddress != null } as? DeliveryFragment
        }
        assertEquals("Home", delivery.deliveryViewModel.shippingAddress!!.title)
        return delivery
    }

    /** The step's address list of the cart, once it shows both saved addresses; "Office" tapped. */
    private fun chooseOffice() {
        val list = waitFor({ "the address list with both addresses" }) {
            (host()?.primaryNavigationFragment as? OrderAddressByTypeFragment)?.view
                ?.findViewById<RecyclerView>(R.id.tv_header)?.takeIf { it.childCount == 2 }
        }
        val office = (0 until list.childCount).map { list.getChildAt(it) }.single { texts(it).contains("Office") }
        office.performClick()
    }

    @Test
    fun theSecondAddressChosenOnTheDeliveryStepIsTheCartsDeliveryAddress() {
        openDeliveryStep().getBinding().addressCard.performClick()
        chooseOffice()

        val cartOnServer = start.server.shop.carts.values.single { it.storeId == store && it.entries.isNotEmpty() }
        val officeId = start.server.shop.addresses.values.flatten().single { it["title"] == "Office" }["id"].toString()
        waitFor({ "the server's cart with the chosen address" }) { cartOnServer.shippingAddressId?.takeIf { it == officeId } }
        val shown = waitFor({ "the delivery step again with the chosen address" }) {
            (host()?.primaryNavigationFragment as? CheckoutFragment)?.childFragmentManager?.fragments
                ?.firstOrNull { it is DeliveryFragment }?.let { it as DeliveryFragment }
                ?.deliveryViewModel?.shippingAddress?.title?.takeIf { it == "Office" }
        }
        assertEquals("Office", shown)
    }

    @Test
    fun theBillingAddressCardSetsTheCartsBillingAddress() {
        val delivery = openDeliveryStep()
        waitFor({ "the billing address card" }) { texts(delivery.getBinding().shippingAddressList.root).takeIf { it == listOf("Billing address: Home") } }
        delivery.getBinding().shippingAddressList.cardView.performClick()
        chooseOffice()

        val cartOnServer = start.server.shop.carts.values.single { it.storeId == store && it.entries.isNotEmpty() }
        val officeId = start.server.shop.addresses.values.flatten().single { it["title"] == "Office" }["id"].toString()
        waitFor({ "the server's cart with the chosen billing address" }) { cartOnServer.billingAddressId?.takeIf { it == officeId } }
        val shown = waitFor({ "the delivery step with the billing address" }) {
            (host()?.primaryNavigationFragment as? CheckoutFragment)?.childFragmentManager?.fragments
                ?.firstOrNull { it is DeliveryFragment && it.view != null }?.let { it as DeliveryFragment }
                ?.takeIf { it.deliveryViewModel.billingAddress?.title == "Office" }
        }
        assertEquals("Home", shown.deliveryViewModel.shippingAddress!!.title)
        waitFor({ "the card with the chosen billing address" }) { texts(shown.getBinding().shippingAddressList.root).takeIf { it == listOf("Billing address: Office") } }
    }

    @Test
    fun theCargoChosenInTheSheetIsTheCartsCargo() {
        val delivery = openDeliveryStep()
        waitFor({ "the cargo card" }) { texts(delivery.getBinding().cargoList.root).takeIf { it == listOf("Choose a delivery option") } }
        delivery.getBinding().cargoList.cardView.performClick()
        val list = waitFor({ "the cargo sheet with the server's options" }) {
            delivery.childFragmentManager.fragments.filterIsInstance<CargoBottomFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount == 3 }
        }
        (0 until list.childCount).map { list.getChildAt(it) }.single { texts(it).contains("Next-day delivery") }.performClick()

        val cartOnServer = start.server.shop.carts.values.single { it.storeId == store && it.entries.isNotEmpty() }
        waitFor({ "the server's cart with the chosen cargo" }) { cartOnServer.deliveryMode?.takeIf { it == "express" } }
        waitFor({ "the step showing the chosen cargo" }) {
            delivery.deliveryViewModel.cargo?.takeIf { it.code == "express" && texts(delivery.getBinding().cargoList.root) == listOf("Next-day delivery") }
        }
        assertTrue(delivery.childFragmentManager.fragments.none { it is CargoBottomFragment })
    }
}
