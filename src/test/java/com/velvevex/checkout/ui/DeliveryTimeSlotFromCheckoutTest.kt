/*
 * Runs one test that drives MainActivity from the market cart into checkout and reads the Compose
 * time slot sheet that opens over the delivery step. The @Before method seeds an address and saves
 * a StoreInfoEntity for the market. It then gets the market's cart id, stores it and adds a line.
 * The sheet's texts are read and tapped through ComposeTaps on the dialog's window decor view. The
 * result is checked in the step's delivery page and its cargo card.
 */
package com.velvevex.checkout.ui

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telvonia.v2.deliverytimeslotselection.DeliveryTimeSlotSelectionDialog
import com.velvevex.cart.ui.CartFragment
import com.velvevex.checkout.ui.delivery.DeliveryFragment
import com.velvevex.repository.model.dto.AddAdressDto
import com.velvevex.repository.model.dto.AddItemToShoppingCartDto
import com.velvevex.repository.model.dto.CartItemDto
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.entities.StoreInfoEntity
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
import testing.ComposeTaps
import testing.SignedInStart
import testing.texts
import testing.waitFor
import java.time.LocalDate

/**
 * A signed-in market shopper with a product in the market's cart and a saved address starts
 * checkout: the delivery step, having no delivery time yet, opens the time slot sheet with the
 * times the server offers for its first date; the chosen time is the one the server's delivery
 * page then holds, and the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class DeliveryTimeSlotFromCheckoutTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * The one market id used for the address, the store info and the cart.
     */
    private val market = "market-ank01-store"

    @Before
    fun signIn() = start.signIn { network ->
        network.addAddress(AddAdressDto(title = "Home", fName = "Deniz", lName = "Demo",
            phone = "5321234567", content = "Ataturk Blv. 5", storeId = market))
        val storeInfo = start.component.storeInfoWrapperProvider.get() as StoreInfoWrapper
        // Names the market as deliveryMarketId under the MARKET store type; updateCartId below
        // files the cart id under the same type.
        storeInfo.saveStoreInfo(StoreInfoEntity(selectedStoreType = StoreType.MARKET.type, deliveryMarketId = market, selectedMarketMode = 0))
        val api = start.component.createApiClient()
        val cartId = api.getCartId(StoreIdDto(market)).body()!!.data!!.cartId!!
        storeInfo.updateCartId(cartId, StoreType.MARKET.type)
        // One unit of P3001 gives the cart the line the cart screen waits for.
        api.addItemToShoppingCart(AddItemToShoppingCartDto(market, cartId, listOf(CartItemDto("P3001", "1")), null))
    }

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun theDeliveryStepOffersTheServersTimeSlotsAndTheServerHoldsTheChosenOne() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.findViewById<View>(R.id.menu_cart)!!.performClick()
        // Read on each call, since the tab's fragments change as checkout opens.
        val host = { activity.getTabController().selectedFragment?.childFragmentManager }
        val cart = waitFor({ "the cart with its line" }) {
            (host()?.primaryNavigationFragment as? CartFragment)?.takeIf { it.view != null && it.viewModel.dataLiveData.value != null }
        }
        // This click leads into checkout. The test does not wait for the delivery step, because
        // the sheet opening from it is what the next wait looks for.
        cart.getBinding().discountText.performClick()

        // The sheet is looked up among the tab host's fragments, not checkout's children, and
        // counts as ready once "09:00-12:00" is on it.
        val sheet = waitFor({ "the time slot sheet with the server's times" }) {
            (host()?.fragments?.firstOrNull { it is DeliveryTimeSlotSelectionDialog } as? DeliveryTimeSlotSelectionDialog)
                ?.dialog?.window?.decorView?.takeIf { ComposeTaps.texts(it).contains("09:00-12:00") }
        }
        // The regex keeps only "HH:MM-HH:MM" texts, in screen order, so other texts on the sheet
        // do not affect the list.
        assertEquals(listOf("09:00-12:00", "12:00-15:00", "15:00-18:00", "18:00-21:00"),
            ComposeTaps.texts(sheet).filter { Regex("\\d\\d:\\d\\d-\\d\\d:\\d\\d").matches(it) })

        // tap returns true only if it found and tapped the text.
        assertTrue(ComposeTaps.tap(sheet, "12:00-15:00"))

        // Cast without a wait, because checkout is already the primary fragment by the time its
        // sheet shows.
        val checkout = host()!!.primaryNavigationFragment as CheckoutFragment
        val delivery = checkout.childFragmentManager.fragments.first { it is DeliveryFragment } as DeliveryFragment
        val held = waitFor({ "the delivery page with the chosen time" }) {
            // Polls until the page's time slot has a time, which it lacks before the choice.
            delivery.deliveryViewModel.deliveryPage.value?.timeSlot?.takeIf { it.timeSlotTime != null }
        }
        // The date expected is the day after the test's own clock date, written by
        // LocalDate.toString as yyyy-MM-dd.
        assertEquals(LocalDate.now().plusDays(1).toString() to "12:00-15:00", held.timeSlotDate to held.timeSlotTime)
        // The step's delivery option card names the chosen time.
        waitFor({ "the card with the chosen time" }) { texts(delivery.getBinding().cargoList.root).takeIf { it == listOf("${held.timeSlotDate} 12:00-15:00") } }
        // none() is turned into true or null, so the wait lasts until the dialog fragment is
        // removed.
        waitFor({ "the sheet closed" }) { host()!!.fragments.none { it is DeliveryTimeSlotSelectionDialog }.takeIf { it } }
    }
}
