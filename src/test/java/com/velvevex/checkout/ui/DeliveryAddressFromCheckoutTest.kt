/*
 * Drives the real MainActivity under Robolectric from the cart tab into checkout's delivery step,
 * and on through payment to the summary, against the fake server that SignedInStart holds. The
 * @Before method seeds two saved addresses and a one-line cart through the app's own API client.
 * It also records the cart id in StoreInfoWrapper. Each test reaches the delivery step through
 * openDeliveryStep, acts through clicks or synthetic touches, and then polls with waitFor until
 * the fragments, their view models or the server's stored cart show the result. placeOrderByCash
 * chains delivery, payment and summary for the tests that need a placed order.
 */
package com.velvevex.checkout.ui

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velvevex.checkout.ui.payment.PaymentFragment
import com.velvevex.checkout.ui.payment.PaymentTypeListFragment
import com.velvevex.checkout.ui.payment.cashatthedoor.CashAtTheDoorFragment
import com.velvevex.checkout.ui.summary.SummaryFragment
import com.velvevex.checkout.ui.summary.SurveyDialogFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.cart.ui.CartFragment
import com.velvevex.checkout.ui.delivery.DeliveryFragment
import com.velvevex.checkout.ui.delivery.cargo.CargoBottomFragment
import com.velvevex.common.dialog.address.OrderAddressByTypeFragment
import com.velvevex.common.dialog.address.add.AccountAddAddressFragment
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
import org.junit.Assert.assertFalse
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
import android.widget.TextView
import testing.SignedInStart
import testing.idle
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

    /**
     * Holds the fake network, the server's state and the app component; signIn seeds it before
     * each test and stop releases it after.
     */
    private val start = SignedInStart()
    /**
     * Set only by openDeliveryStep, so stop checks isInitialized and still releases start when a
     * test fails before the activity is built.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * The one store id used for both addresses and the cart; the server lookups below pick the
     * cart by it.
     */
    private val store = "magaza-magaza-store"

    /**
     * openDeliveryStep expects "Home" as the step's starting shipping address, and chooseOffice
     * expects exactly these two addresses in the list.
     */
    @Before
    fun signIn() = start.signIn { network ->
        network.addAddress(AddAdressDto(title = "Home", fName = "Deniz", lName = "Demo",
            phone = "5321234567", content = "Market Street 1, flat 2", storeId = store))
        network.addAddress(AddAdressDto(title = "Office", fName = "Deniz", lName = "Demo",
            phone = "5321234567", content = "Harbour Road 9", storeId = store))
        // The client talks to the same fake server the app uses, so the cart made here is the one
        // the app later reads.
        val api = start.component.createApiClient()
        // The !! chain fails the setup at once if the server's reply has no body, data or cart id.
        val cartId = api.getCartId(StoreIdDto(store)).body()!!.data!!.cartId!!
        (start.component.storeInfoWrapperProvider.get() as StoreInfoWrapper).updateCartId(cartId, StoreType.STORE.type)
        // One unit of P1001 gives the cart a line; the tests later find this cart on the server by
        // its non-empty entries.
        api.addItemToShoppingCart(AddItemToShoppingCartDto(store, cartId, listOf(CartItemDto("P1001", "1")), null))
    }

    @After
    fun stop() {
        // Pause, stop and destroy run in lifecycle order before the server is stopped.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    /**
     * A lambda rather than a value, so every call reads the tab's current fragment manager.
     * Navigation and recreate replace fragments, and a null result makes a waitFor block keep
     * polling.
     */
    private val host = { controller.get().getTabController().selectedFragment?.childFragmentManager }

    /** The app from its start: the cart tab, its checkout button, the delivery step with the server's page. */
    private fun openDeliveryStep(): DeliveryFragment {
        // setup() creates, starts and resumes the activity and makes it visible.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // waitFor returns the block's first non-null value; the cart menu is tapped only once the
        // tab controller has a selected destination.
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.findViewById<View>(R.id.menu_cart)!!.performClick()
        // Waits until the cart has a view and loaded data, so its binding and view model are ready
        // to use.
        val cart = waitFor({ "the cart with its line" }) {
            (host()?.primaryNavigationFragment as? CartFragment)?.takeIf { it.view != null && it.viewModel.dataLiveData.value != null }
        }
        // This click on discountText is what leads into checkout here; the next wait looks for
        // CheckoutFragment.
        cart.getBinding().discountText.performClick()
        // The step counts as ready only once its view exists and its view model holds a shipping
        // address from the server's page.
        val delivery = waitFor({ "the delivery step with the server's address" }) {
            (host()?.primaryNavigationFragment as? CheckoutFragment)?.childFragmentManager?.fragments
                ?.firstOrNull { it is DeliveryFragment && it.view != null && it.deliveryViewModel.shippingAddress != null } as? DeliveryFragment
        }
        assertEquals("Home", delivery.deliveryViewModel.shippingAddress!!.title)
        return delivery
    }

    /** The step's address list of the cart, once it shows both saved addresses; the title "Office" touched, as a finger would. */
    private fun chooseOffice() {
        // The list is the RecyclerView with id tv_header. Any child count other than two keeps the
        // wait going, so both seeded addresses must be bound.
        val list = waitFor({ "the address list with both addresses" }) {
            (host()?.primaryNavigationFragment as? OrderAddressByTypeFragment)?.view
                ?.findViewById<RecyclerView>(R.id.tv_header)?.takeIf { it.childCount == 2 }
        }
        // single() fails if "Office" appears in no view or in several.
        val title = ArrayList<View>().also { list.findViewsWithText(it, "Office", View.FIND_VIEWS_WITH_TEXT) }.single()
        // The global visible rect gives window coordinates. The touch is sent to the root view so
        // it goes through normal hit testing and reaches whatever handles that spot, as a finger's
        // would.
        val at = Rect().also { title.getGlobalVisibleRect(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // A down and an up at the same point, both at time 0, make one tap.
            title.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.exactCenterX(), at.exactCenterY(), 0))
    }

    @Test
    fun theSecondAddressChosenOnTheDeliveryStepIsTheCartsDeliveryAddress() {
        // The address card opens the address list that chooseOffice waits for.
        openDeliveryStep().getBinding().addressCard.performClick()
        chooseOffice()

        // single() fails unless exactly one cart has this store and entries, so a second matching
        // cart stops the test here.
        val cartOnServer = start.server.shop.carts.values.single { it.storeId == store && it.entries.isNotEmpty() }
        // The server keeps address maps in lists; flattening finds the one titled "Office", and
        // its id is turned into a string to compare with the cart's shippingAddressId.
        val officeId = start.server.shop.addresses.values.flatten().single { it["title"] == "Office" }["id"].toString()
        // The same server cart object is read on each poll, so the wait ends once the app's
        // request has changed it.
        waitFor({ "the server's cart with the chosen address" }) { cartOnServer.shippingAddressId?.takeIf { it == officeId } }
        // The step must show "Office" from its view model again after the list closes.
        val shown = waitFor({ "the delivery step again with the chosen address" }) {
            (host()?.primaryNavigationFragment as? CheckoutFragment)?.childFragmentManager?.fragments
                ?.firstOrNull { it is DeliveryFragment }?.let { it as DeliveryFragment }
                ?.deliveryViewModel?.shippingAddress?.title?.takeIf { it == "Office" }
        }
        assertEquals("Office", shown)
    }

    /** Continue with no address the server takes: the server's refusal is the step's message, and the step stays. */
    @Test
    fun continueWithoutAnAddressShowsTheServersRefusal() {
        val delivery = openDeliveryStep()
        // Clearing the server's addresses after the step has loaded leaves the step's address
        // unknown to the server when Next is pressed.
        start.server.shop.addresses.clear()
        (delivery.parentFragment as CheckoutFragment).binding.pendingView.tvNext.performClick()
        // The refusal is read from the toast's custom view, its toast_text TextView, and must
        // match the server's message exactly.
        waitFor({ "the server's refusal" }) {
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.takeIf { it == "Please choose a delivery address." }
        }
        // The app bar still says "Delivery", so checkout did not move on to the next step.
        assertEquals("Delivery", (delivery.parentFragment as CheckoutFragment).binding.appBarBinding.titleView.text.toString())
    }

    /** A rotation recreates the screen and keeps the address list and the app: only a restore after the process was killed leaves it. */
    @Test
    fun theAddressListStaysThroughARotation() {
        openDeliveryStep().getBinding().addressCard.performClick()
        waitFor({ "the address list" }) { (host()?.primaryNavigationFragment as? OrderAddressByTypeFragment)?.takeIf { it.view != null } }
        // recreate() destroys the activity and builds a new one from its saved state in the same
        // process, as a rotation does.
        controller.recreate()
        // Runs the posted work so the restored fragments finish settling.
        idle()
        // After recreate, controller.get() is the new activity.
        assertFalse("the app closed by the rotation", controller.get().isFinishing)
        // host() reads the new activity's tab, so this checks the restored fragment, not the one
        // from before.
        assertTrue("the address list after the rotation", host()?.primaryNavigationFragment is OrderAddressByTypeFragment)
    }

    /** The address list's add card, below its toolbar, opens the address form in the cart tab. */
    @Test
    fun theAddressListsAddCardOpensTheAddressForm() {
        openDeliveryStep().getBinding().addressCard.performClick()
        val list = waitFor({ "the address list" }) {
            (host()?.primaryNavigationFragment as? OrderAddressByTypeFragment)?.takeIf { it.view != null }
        }
        val card = list.getBinding().cardView
        // Both values are positions within each view's own parent. The card may not start above
        // the add button's bottom edge.
        assertTrue(card.top >= list.getBinding().addButtonView.root.bottom)
        // The header's card is clicked, not the card read above; it opens the form.
        list.getBinding().headerView.cardView.performClick()
        waitFor({ "the address form" }) { host()?.primaryNavigationFragment as? AccountAddAddressFragment }
    }

    @Test
    fun theBillingAddressCardSetsTheCartsBillingAddress() {
        val delivery = openDeliveryStep()
        // texts gives the card's visible texts; the wait needs exactly this one text and nothing
        // else.
        waitFor({ "the billing address card" }) { texts(delivery.getBinding().shippingAddressList.root).takeIf { it == listOf("Billing address: Home") } }
        delivery.getBinding().shippingAddressList.cardView.performClick()
        chooseOffice()

        // The cart and the "Office" id are found as in the shipping test, but this time
        // billingAddressId is checked.
        val cartOnServer = start.server.shop.carts.values.single { it.storeId == store && it.entries.isNotEmpty() }
        val officeId = start.server.shop.addresses.values.flatten().single { it["title"] == "Office" }["id"].toString()
        waitFor({ "the server's cart with the chosen billing address" }) { cartOnServer.billingAddressId?.takeIf { it == officeId } }
        val shown = waitFor({ "the delivery step with the billing address" }) {
            (host()?.primaryNavigationFragment as? CheckoutFragment)?.childFragmentManager?.fragments
                ?.firstOrNull { it is DeliveryFragment && it.view != null }?.let { it as DeliveryFragment }
                ?.takeIf { it.deliveryViewModel.billingAddress?.title == "Office" }
        }
        // Choosing a billing address leaves the shipping address at "Home".
        assertEquals("Home", shown.deliveryViewModel.shippingAddress!!.title)
        waitFor({ "the card with the chosen billing address" }) { texts(shown.getBinding().shippingAddressList.root).takeIf { it == listOf("Billing address: Office") } }
    }

    @Test
    fun theCargoChosenInTheSheetIsTheCartsCargo() {
        val delivery = openDeliveryStep()
        // Before any choice, the card shows only its prompt.
        waitFor({ "the cargo card" }) { texts(delivery.getBinding().cargoList.root).takeIf { it == listOf("Choose a delivery option") } }
        chooseCargo(delivery, "Next-day delivery")

        val cartOnServer = start.server.shop.carts.values.single { it.storeId == store && it.entries.isNotEmpty() }
        // Worked trace: the sheet's "Next-day delivery" row becomes deliveryMode "express" on the
        // server's cart and cargo code "express" in the step's view model.
        waitFor({ "the server's cart with the chosen cargo" }) { cartOnServer.deliveryMode?.takeIf { it == "express" } }
        waitFor({ "the step showing the chosen cargo" }) {
            delivery.deliveryViewModel.cargo?.takeIf { it.code == "express" && texts(delivery.getBinding().cargoList.root) == listOf("Next-day delivery") }
        }
        // The sheet is gone from the step's child fragments once the choice is made.
        assertTrue(delivery.childFragmentManager.fragments.none { it is CargoBottomFragment })
    }

    /** The delivery step's cargo sheet, where the option [name] is tapped. */
    private fun chooseCargo(delivery: DeliveryFragment, name: String) {
        // The cargo card opens CargoBottomFragment as a child of the delivery step.
        delivery.getBinding().cargoList.cardView.performClick()
        // Waits for exactly three bound rows from the server; the row tapped is the single one
        // whose texts include name, and none or several fail.
        val list = waitFor({ "the cargo sheet with the server's options" }) {
            delivery.childFragmentManager.fragments.filterIsInstance<CargoBottomFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount == 3 }
        }
        (0 until list.childCount).map { list.getChildAt(it) }.single { texts(it).contains(name) }.performClick()
    }

    /** "Pick up in store": the step has the store's pick-up point, and the payment step asks for the server's types for pickup. */
    @Test
    fun pickUpInStoreGetsThePaymentTypesForPickup() {
        val delivery = openDeliveryStep()
        chooseCargo(delivery, "Pick up in store")
        // The LiveData turns true once the step holds the store's pick-up point; false or null
        // keeps waiting.
        waitFor({ "the step's pick-up point" }) { delivery.deliveryViewModel.hasPickUpPointLiveData.value?.takeIf { it } }
        val checkout = delivery.parentFragment as CheckoutFragment
        // Next moves checkout from delivery to the payment step.
        checkout.binding.pendingView.tvNext.performClick()
        val payment = waitFor({ "the payment step" }) { checkout.childFragmentManager.fragments.firstOrNull { it is PaymentFragment } as PaymentFragment? }
        // The list fragment's root view is the RecyclerView; any bound row means the types have
        // arrived.
        waitFor({ "the payment types" }) {
            (payment.childFragmentManager.fragments.firstOrNull { it is PaymentTypeListFragment }?.view as? RecyclerView)?.takeIf { it.childCount > 0 }
        }
        // The types were asked for with the pickup flag (forPickup) that the delivery step handed on.
        assertTrue(payment.paymentViewModel.pickupSelected)
    }

    /** The cargo sheet opens with its peek at 80% of the screen's height. */
    @Test
    fun theCargoSheetPeeksAtMostOfTheScreen() {
        val delivery = openDeliveryStep()
        delivery.getBinding().cargoList.cardView.performClick()
        val sheet = waitFor({ "the cargo sheet" }) {
            // Waits until the sheet's dialog is actually showing, so its bottom sheet container
            // exists.
            delivery.childFragmentManager.fragments.filterIsInstance<CargoBottomFragment>().firstOrNull()?.takeIf { it.dialog?.isShowing == true }
        }
        // Material's design_bottom_sheet view carries the BottomSheetBehavior whose peek height is
        // checked.
        val container = sheet.dialog!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
        val screen = sheet.requireActivity().resources.displayMetrics.heightPixels
        // Worked number: a screen 801 pixels high gives 640.8, truncated by toInt to 640.
        assertEquals((screen * 0.8).toInt(), BottomSheetBehavior.from(container).peekHeight)
    }

    /** From the delivery step on ([onStep] done there first): cash at the door, its agreement and "Place the order"; the summary step once it shows the order. */
    private fun placeOrderByCash(onStep: (DeliveryFragment) -> Any? = {}): SummaryFragment {
        // onStep runs on the delivery step before Next is pressed; its result is ignored, and Any?
        // lets lambdas ending in a waitFor pass.
        val checkout = openDeliveryStep().also { onStep(it) }.parentFragment as CheckoutFragment
        checkout.binding.pendingView.tvNext.performClick()
        val payment = waitFor({ "the payment step" }) { checkout.childFragmentManager.fragments.firstOrNull { it is PaymentFragment } as PaymentFragment? }
        val list = waitFor({ "the payment types" }) {
            (payment.childFragmentManager.fragments.firstOrNull { it is PaymentTypeListFragment }?.view as? RecyclerView)?.takeIf { it.childCount > 0 }
        }
        (0 until list.childCount).map { list.getChildAt(it) }.single { texts(it).contains("Cash at the door") }.performClick()
        // The page is usable once its view exists and its payment method has loaded.
        val cash = waitFor({ "the cash at the door page" }) {
            (payment.childFragmentManager.fragments.firstOrNull { it is CashAtTheDoorFragment } as? CashAtTheDoorFragment)
                ?.takeIf { it.view != null && it.viewModel.paymentMethodLiveData.value != null }
        }
        // The checkbox is ticked before the pay button is pressed.
        cash.getBinding().cbSendInfoToMe.performClick()
        cash.getBinding().llPayButton.performClick()
        val summary = waitFor({ "the summary step" }) { checkout.childFragmentManager.fragments.firstOrNull { it is SummaryFragment } as SummaryFragment? }
        // paymentOrder turns non-null once the summary holds the placed order.
        waitFor({ "the summary's order" }) { summary.binding.paymentOrder }
        return summary
    }

    /** The summary names the order's billing address, and shows its payment and total lines. */
    @Test
    fun theSummaryShowsTheOrdersBillingNamePaymentAndTotal() {
        val summary = placeOrderByCash()
        // The wait ends only once both the "Total" and "Payment" labels are on screen.
        val shown = waitFor({ "the summary's lines" }) { texts(summary.requireView()).takeIf { it.contains("Total") && it.contains("Payment") } }
        // The whole text list is the failure message, so a failing run shows what was on the
        // screen.
        assertTrue(shown.toString(), shown.none { it == "null null" })
    }

    /** A "Pick up in store" order: the summary lists the store's pick-up point and shows its total lines. */
    @Test
    fun aPickUpOrdersSummaryShowsItsPointAndTotal() {
        // The pick-up choice and its point are settled on the delivery step before Next is
        // pressed.
        val summary = placeOrderByCash { delivery ->
            chooseCargo(delivery, "Pick up in store")
            waitFor({ "the step's pick-up point" }) { delivery.deliveryViewModel.hasPickUpPointLiveData.value?.takeIf { it } }
        }
        waitFor({ "the pick-up point and the total" }) {
            // All three must hold at once: the point's list names "Kadikoy Store", and the payment
            // list is shown and includes "Total".
            summary.binding.takeIf { texts(it.rclPickupPoint).contains("Kadikoy Store") && it.rcPayment.isShown && texts(it.rcPayment).contains("Total") }
        }
    }

    /** A placed order asks Google Play for its in-app review (here Play is not installed, so it shows nothing). */
    @Test
    fun aPlacedOrderAsksPlayForTheInAppReview() {
        placeOrderByCash()
        // ShadowLog records the app's Log calls, so the request shows up as a "PlayCore" log line.
        waitFor({ "the review request to Play" }) {
            ShadowLog.getLogsForTag("PlayCore").firstOrNull { it.msg.contains("requestInAppReview") }
        }
    }

    /** The survey's page leading back to the shop's site closes the survey and opens the home tab. */
    @Test
    fun theSurveyEndingOnTheShopsSiteReturnsHome() {
        val summary = placeOrderByCash()
        // btnInformation opens the survey dialog as a child of the summary.
        summary.binding.btnInformation.performClick()
        val survey = waitFor({ "the survey dialog" }) {
            (summary.childFragmentManager.fragments.firstOrNull { it is SurveyDialogFragment } as? SurveyDialogFragment)?.takeIf { it.view != null }
        }
        val webView = survey.binding.webView
        // Robolectric's WebView loads no pages, so the client's onPageStarted is called directly
        // with the shop's address.
        shadowOf(webView).webViewClient.onPageStarted(webView, "https://www.shop.example/", null)
        // none() is turned into true or null, so false keeps the wait going.
        waitFor({ "the survey closed" }) { summary.childFragmentManager.fragments.none { it is SurveyDialogFragment }.takeIf { it } }
        val navigation = controller.get().findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        // The home tab must become the bottom navigation's selected item.
        waitFor({ "the home tab" }) { navigation.selectedItemId.takeIf { it == R.id.menu_home } }
    }
}
