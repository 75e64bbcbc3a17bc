/*
 * Checks that a gift note typed in the cart tab reaches the stub server's cart. Setup puts one
 * line in the server's cart and records its id in the app. The test then opens the cart tab, finds
 * the clickable gift row, fills and saves the dialog, and polls the server's cart until it holds
 * the note. Last, it waits until the dialog has left the cart screen's child fragments.
 */
package com.velvevex.cart.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.cart.ui.gift.GiftMessageDialogFragment
import com.velvevex.repository.model.dto.AddItemToShoppingCartDto
import com.velvevex.repository.model.dto.CartItemDto
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import org.junit.After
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

/** The note typed in the cart's gift note dialog is what the server's cart then holds. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class GiftNoteTest {

    private val start = SignedInStart()
    /**
     * stop reads this only after checking isInitialized, so teardown does not throw when a test
     * never built the activity.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun signIn() = start.signIn {
        // One API client serves both the cart id lookup and the add call.
        val api = start.component.createApiClient()
        val store = "magaza-magaza-store"
        val cartId = api.getCartId(StoreIdDto(store)).body()!!.data!!.cartId!!
        (start.component.storeInfoWrapperProvider.get() as StoreInfoWrapper).updateCartId(cartId, StoreType.STORE.type)
        api.addItemToShoppingCart(AddItemToShoppingCartDto(store, cartId, listOf(CartItemDto("P1001", "1")), null))
    }

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    /**
     * Flattens a view tree depth first with each parent before its children: a group holding two
     * plain views gives [group, first, second].
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun theGiftNoteTypedGoesToTheServersCart() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.findViewById<View>(R.id.menu_cart)!!.performClick()
        val screen = waitFor({ "the cart screen" }) {
            activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? CartFragment
        }
        val list = screen.getBinding().itemList
        // Because views lists parents first, the outermost clickable view whose texts include the
        // label is the one picked.
        val row = waitFor({ "the gift row, ${texts(list)}" }) { views(list).firstOrNull { it.hasOnClickListeners() && "Gift wrap and note" in texts(it) } }
        row.performClick()

        val dialog = waitFor({ "the gift note dialog" }) {
            screen.childFragmentManager.fragments.firstOrNull { it is GiftMessageDialogFragment }?.view
        }
        // The dialog lists the cart's line to wrap.
        waitFor({ "the line listed, ${texts(dialog)}" }) { texts(dialog).takeIf { "Cotton Shirt" in it } }
        // single() fails the test unless the dialog holds exactly one EditText.
        views(dialog).filterIsInstance<EditText>().single().setText("Happy birthday, Deniz!")
        views(dialog).filterIsInstance<Button>().single { it.text == "Save the note" }.performClick()

        val cart = start.server.shop.carts.values.single { it.entries.isNotEmpty() }
        // Saving goes through the server, so the server's cart is polled rather than read once.
        waitFor({ "the note on the server's cart, ${cart.orderNote}" }) { cart.orderNote.takeIf { it == "Happy birthday, Deniz!" } }
        // takeIf { it } turns false into null, which keeps waitFor polling until no gift dialog is
        // left.
        waitFor({ "the dialog closing" }) { screen.childFragmentManager.fragments.none { it is GiftMessageDialogFragment }.takeIf { it } }
    }
}
