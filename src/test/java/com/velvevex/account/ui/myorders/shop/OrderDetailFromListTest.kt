package com.velvevex.account.ui.myorders.shop

import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvevex.account.ui.AccountFragment
import com.velvevex.account.ui.myorders.tracking.TrackingFragment
import com.google.android.material.card.MaterialCardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.brivarel.CancelItemViewHolder
import app.brivarel.ReasonTypeViewHolder
import app.ui.binding.SelectableItemBinding
import com.velvevex.account.ui.myorders.cancelationandrefund.CancelationAndRefundFragment
import com.velvevex.account.ui.myorders.cancelationandrefund.CancelationAndRefundItemCountSelectBottomFragment
import com.velvevex.account.ui.myorders.cancelationandrefund.CancelationAndRefundReasonBottomFragment
import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFragment
import com.velvevex.common.dialog.webviewfragment.WebViewFragment
import com.velvevex.account.ui.myorders.main.MyOrdersMainFragment
import com.velvevex.account.ui.myorders.dialogs.TakeItAgainBottomFragment
import com.velvevex.account.ui.myorders.dialogs.AddOrderBottomFragment
import com.velvevex.account.ui.myorders.dialogs.UpdateOrderBottomFragment
import orders.MyOrdersAdapter
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import shopstub.Order
import shopstub.Views
import shopstub.obj
import testing.ShadowFirebaseAnalytics
import testing.SignedInStart
import testing.idle
import testing.settle
import testing.waitFor
import testing.texts

/**
 * A signed-in user opens "My orders" by its link and taps an order: its detail shows the order
 * the stand-in server holds (its code, item count and total, the address it goes to, its lines).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [ShadowFirebaseAnalytics::class])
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
        val shown = waitFor({ "the order's lines and payment" }) { texts(detail.requireView()).takeIf { name in it && "Cash at the door" in it } }
        assertTrue(shown.toString(), "2 piece" in shown)
        assertTrue(shown.toString(), Views(shop).money(line["total"] as Double) in shown)
    }

    /**
     * "Cancel order" opens the cancel screen with the order's line from the server's cancel step;
     * going on with no line chosen is refused with the screen's message and the order stays as it is.
     * The line given a reason and a count in their sheets goes on: the server's question, then its
     * button sends the cancel, and the server has cancelled the order.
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

        val line = (0 until cancel.getBinding().recyclerView.adapter!!.itemCount).firstNotNullOf {
            cancel.getBinding().recyclerView.findViewHolderForAdapterPosition(it) as? CancelItemViewHolder }
        line.binding.stockCard.performClick()
        pickFirst<CancelationAndRefundReasonBottomFragment>(cancel, "Wrong size")
        line.binding.imageCard.performClick()
        pickFirst<CancelationAndRefundItemCountSelectBottomFragment>(cancel, "1")
        cancel.getBinding().button.performClick()
        val question = waitFor({ "the server's question" }) {
            cancel.childFragmentManager.fragments.filterIsInstance<BottomInfoDialogFragment>().firstOrNull()?.view }
        viewWithText(question, title)!!.performClick()
        waitFor({ "the order cancelled on the server" }) { placed.status.takeIf { it == "CANCELLED" } }
        // The refund goes to Firebase Analytics with the order's code.
        waitFor({ "the refund event" }) { ShadowFirebaseAnalytics.last("refund", "transaction_id", placed.code) }
        val back = waitFor({ "the order's detail again" }) { currentFragment(activity) as? ShopOrdersDetailFragment }
        // The detail loads the order again: cancelled, with no cancel offered.
        waitFor({ "the cancelled order" }) { texts(back.requireView()).takeIf { "Cancelled" in it && viewWithText(back.requireView(), title) == null } }
    }

    /** Backing out of the server's question (the back key cancels it) sends no cancel: the order stays as it is. */
    @Test
    fun backingOutOfTheCancelQuestionLeavesTheOrder() {
        val detail = openDetail()
        val title = detail.getString(R.string.consignment_first_row)
        generateSequence(waitFor({ "the cancel row" }) { viewWithText(detail.requireView(), title) }) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val cancel = waitFor({ "the cancel screen" }) { currentFragment(controller.get()) as? CancelationAndRefundFragment }
        val line = waitFor({ "the order's line" }) { (0 until (cancel.getBinding().recyclerView.adapter?.itemCount ?: 0)).firstNotNullOfOrNull {
            cancel.getBinding().recyclerView.findViewHolderForAdapterPosition(it) as? CancelItemViewHolder } }
        line.binding.stockCard.performClick()
        pickFirst<CancelationAndRefundReasonBottomFragment>(cancel, "Wrong size")
        line.binding.imageCard.performClick()
        pickFirst<CancelationAndRefundItemCountSelectBottomFragment>(cancel, "1")
        cancel.getBinding().button.performClick()
        val question = waitFor({ "the server's question" }) {
            cancel.childFragmentManager.fragments.filterIsInstance<BottomInfoDialogFragment>().firstOrNull()?.takeIf { it.view != null } }
        question.dialog!!.cancel()
        settle()
        assertEquals("CREATED", placed.status)
    }

    /** The line's tick box, touched as a finger does, chooses the line, which then asks for its reason; the box shows the choice. */
    @Test
    fun theTickBoxChoosesItsLine() {
        val detail = openDetail()
        val title = detail.getString(R.string.consignment_first_row)
        val row = waitFor({ "the cancel row" }) { viewWithText(detail.requireView(), title) }
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val cancel = waitFor({ "the cancel screen" }) { currentFragment(controller.get()) as? CancelationAndRefundFragment }
        fun box() = waitFor({ "the line's tick box" }) { (0 until (cancel.getBinding().recyclerView.adapter?.itemCount ?: 0)).firstNotNullOfOrNull {
            (cancel.getBinding().recyclerView.findViewHolderForAdapterPosition(it) as? CancelItemViewHolder)?.binding?.selectCheckBox } }
        touch(box())
        assertTrue(cancel.viewModel.products.size == 1 && box().isChecked)
        cancel.getBinding().button.performClick()
        idle()
        assertEquals(cancel.getString(R.string.cancel_reason_missing), ShadowToast.getLatestToast()!!.view!!.findViewById<TextView>(R.id.toast_text)!!.text.toString())
    }

    /** An order of two lines: the "select all" row, touched at its tick, chooses both; its card then gives them one reason, and the cancel goes on to the server's question. */
    @Test
    fun selectAllChoosesEveryLineAndItsCardGivesThemOneReason() {
        val shop = start.server.shop
        val other = shop.productsIn(placed.storeId).first { it["id"] != placed.lines.single()["code"] && shop.stock(it, it["id"].toString()) > 0 }
        anotherOrder("T-2", placed.lines + mapOf("code" to other["id"], "quantity" to 1, "total" to 10.0))
        val detail = openDetail()
        val title = detail.getString(R.string.consignment_first_row)
        val row = waitFor({ "the cancel row" }) { viewWithText(detail.requireView(), title) }
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val cancel = waitFor({ "the cancel screen" }) { currentFragment(controller.get()) as? CancelationAndRefundFragment }
        fun all() = waitFor({ "the select-all row" }) { cancel.getBinding().recyclerView.findViewHolderForAdapterPosition(0) as? ReasonTypeViewHolder }
        touch((all().binding as SelectableItemBinding).checkBox)
        assertEquals(2, cancel.viewModel.products.size)
        touch(all().binding.titleView)
        pickFirst<CancelationAndRefundReasonBottomFragment>(cancel, "Wrong size")
        cancel.getBinding().button.performClick()
        waitFor({ "the server's question" }) { cancel.childFragmentManager.fragments.filterIsInstance<BottomInfoDialogFragment>().firstOrNull()?.view }
    }

    /** Presses and lifts a finger at [view]'s centre, through its window. */
    private fun touch(view: View) {
        val at = Rect().also { view.getGlobalVisibleRect(it) }
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at.exactCenterX(), at.exactCenterY(), 0))
        idle()
    }

    /**
     * "Return" opens the same screen on the return step: nothing chosen is refused with the return's
     * message; the line's reason and count controls (shown, with their prompts) give it a reason and a
     * count, and it goes on to the server's question, whose "Return" has the server take the return.
     */
    @Test
    fun aReturnWithAReasonAndACountReachesTheServersQuestion() {
        val detail = openDetail()
        val title = detail.getString(R.string.consignment_third_row)
        val row = waitFor({ "the return row" }) { viewWithText(detail.requireView(), title) }
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val screen = waitFor({ "the return screen" }) { currentFragment(controller.get()) as? CancelationAndRefundFragment }
        val line = waitFor({ "the order's line" }) { (0 until (screen.getBinding().recyclerView.adapter?.itemCount ?: 0)).firstNotNullOfOrNull {
            screen.getBinding().recyclerView.findViewHolderForAdapterPosition(it) as? CancelItemViewHolder } }
        screen.getBinding().button.performClick()
        idle()
        assertEquals(screen.getString(R.string.return_empty_selection), ShadowToast.getLatestToast()!!.view!!.findViewById<TextView>(R.id.toast_text)!!.text.toString())
        assertTrue(line.binding.stockCard.height > 0 && line.binding.imageCard.isShown && line.binding.imageCard.height > 0)
        assertEquals(screen.getString(R.string.returned_product_expanded), line.binding.subtitleView.text.toString())
        line.binding.stockCard.performClick()
        pickFirst<CancelationAndRefundReasonBottomFragment>(screen, "Wrong size")
        line.binding.imageCard.performClick()
        pickFirst<CancelationAndRefundItemCountSelectBottomFragment>(screen, "1")
        screen.getBinding().button.performClick()
        val question = waitFor({ "the server's question" }) {
            screen.childFragmentManager.fragments.filterIsInstance<BottomInfoDialogFragment>().firstOrNull()?.view }
        // Behind the question the line keeps the reason chosen (the list is not rebuilt from the answer).
        assertEquals("Wrong size", waitFor({ "the line behind the question" }) { (0 until screen.getBinding().recyclerView.adapter!!.itemCount).firstNotNullOfOrNull {
            screen.getBinding().recyclerView.findViewHolderForAdapterPosition(it) as? CancelItemViewHolder } }.binding.subtitleView.text.toString())
        viewWithText(question, title)!!.performClick()
        waitFor({ "the return taken on the server" }) { placed.status.takeIf { it == "RETURN_REQUESTED" } }
    }

    /**
     * "Exchange" of a product with sizes lists its colour and its sizes; going on needs a size, and the
     * size tapped goes with the exchange to the server, whose question names it.
     */
    @Test
    fun anExchangeGoesOnWithTheSizeChosen() {
        val shop = start.server.shop
        val product = shop.productsIn(placed.storeId).first { p -> shop.variants(p).count { shop.stock(p, it["code"].toString()) > 0 } > 1 }
        val (ordered, wanted) = shop.variants(product).filter { shop.stock(product, it["code"].toString()) > 0 }
        shop.orders += Order("T-1", placed.owner, placed.storeId, listOf(mapOf("code" to ordered["code"], "quantity" to 1, "total" to 10.0)),
            10.0, 0.0, "cashondelivery", placed.date, placed.shippingAddress, null, null)
        val detail = openDetail()
        val title = detail.getString(R.string.consignment_second_row)
        val row = waitFor({ "the exchange row" }) { viewWithText(detail.requireView(), title) }
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val screen = waitFor({ "the exchange screen" }) { currentFragment(controller.get()) as? CancelationAndRefundFragment }
        val line = waitFor({ "the line's sizes" }) { (0 until (screen.getBinding().recyclerView.adapter?.itemCount ?: 0)).firstNotNullOfOrNull {
            screen.getBinding().recyclerView.findViewHolderForAdapterPosition(it) as? CancelItemViewHolder }?.takeIf { it.binding.variantList.childCount > 1 } }
        line.binding.stockCard.performClick()
        pickFirst<CancelationAndRefundReasonBottomFragment>(screen, "Wrong size")
        screen.getBinding().button.performClick()
        idle()
        assertTrue(screen.childFragmentManager.fragments.none { it is BottomInfoDialogFragment })
        assertEquals(screen.getString(R.string.no_size_error), ShadowToast.getLatestToast()!!.view!!.findViewById<TextView>(R.id.toast_text)!!.text.toString())
        val sizes = line.binding.variantList
        (0 until sizes.childCount).map { sizes.getChildAt(it) }.first { wanted["value"].toString() in texts(it) }.performClick()
        idle()
        screen.getBinding().button.performClick()
        val question = waitFor({ "the server's question" }) {
            screen.childFragmentManager.fragments.filterIsInstance<BottomInfoDialogFragment>().firstOrNull()?.view }
        assertTrue(texts(question).toString(), texts(question).any { "${product["name"]} ${wanted["value"]}" in it })
    }

    /**
     * The order's "take it again" card has the server check the order (nothing changes yet) and opens
     * the take-it-again sheet with its question; the sheet's button puts the order's products in the
     * server's cart, shows the server's message and closes.
     */
    @Test
    fun takeItAgainPutsTheOrdersProductsInTheCart() {
        val detail = openDetail()
        waitFor({ "the order's data" }) { detail.orderDetailViewModel.dataLiveData.value }
        detail.getBinding().returnCard.performClick()
        val sheet = waitFor({ "the take-it-again sheet" }) {
            detail.childFragmentManager.fragments.filterIsInstance<TakeItAgainBottomFragment>().firstOrNull()?.view }
        assertTrue(texts(sheet).toString(), "Add the products of ${placed.code} to your cart?" in texts(sheet))
        val cart = start.server.shop.cartFor(placed.owner, placed.storeId)
        assertTrue(cart.entries.isEmpty())
        viewWithId<View>(sheet, R.id.callback_button_row).performClick()
        val line = placed.lines.single()
        waitFor({ "the order's line in the cart" }) { cart.entries.firstOrNull { it.code == line["code"] && it.quantity == line["quantity"] } }
        waitFor({ "the sheet closed" }) { detail.childFragmentManager.fragments.none { it is TakeItAgainBottomFragment }.takeIf { it } }
        val toast = ShadowToast.getLatestToast()!!.view!!.findViewById<TextView>(R.id.toast_text)!!.text.toString()
        assertEquals("The products are in your cart.", toast)
    }

    /** The order's add-to-order card opens its sheet with its question, whose button has the server's cart go with the order. */
    @Test
    fun addToOrderHasTheCartGoWithTheOrder() {
        val detail = openDetail()
        waitFor({ "the order's data" }) { detail.orderDetailViewModel.dataLiveData.value }
        detail.getBinding().priceCard.performClick()
        val sheet = waitFor({ "the add-to-order sheet" }) {
            detail.childFragmentManager.fragments.filterIsInstance<AddOrderBottomFragment>().firstOrNull()?.view }
        assertTrue(texts(sheet).toString(), "Add your cart's products to ${placed.code}?" in texts(sheet))
        viewWithId<View>(sheet, R.id.add_order_button).performClick()
        val cart = start.server.shop.cartFor(placed.owner, placed.storeId)
        waitFor({ "the cart going with the order" }) { cart.mergeWith?.takeIf { it == placed.code } }
        waitFor({ "the sheet closed" }) { detail.childFragmentManager.fragments.none { it is AddOrderBottomFragment }.takeIf { it } }
    }

    /**
     * The order's update card has the server check the order (nothing changes yet) and opens the update
     * sheet with its question; its button has the server cancel the order and put its products in the cart.
     */
    @Test
    fun updateCancelsTheOrderAndPutsItsProductsInTheCart() {
        val detail = openDetail()
        waitFor({ "the order's data" }) { detail.orderDetailViewModel.dataLiveData.value }
        detail.getBinding().actionCard.performClick()
        val sheet = waitFor({ "the update sheet" }) {
            detail.childFragmentManager.fragments.filterIsInstance<UpdateOrderBottomFragment>().firstOrNull()?.view }
        assertTrue(texts(sheet).toString(), "Cancel ${placed.code} and add its products to your cart?" in texts(sheet))
        assertEquals("CREATED", placed.status)
        viewWithId<View>(sheet, R.id.callback_button_row).performClick()
        val cart = start.server.shop.cartFor(placed.owner, placed.storeId)
        val line = placed.lines.single()
        waitFor({ "the order's line in the cart" }) { cart.entries.firstOrNull { it.code == line["code"] && it.quantity == line["quantity"] } }
        assertEquals("CANCELLED", placed.status)
        waitFor({ "the detail loaded again, cancelled" }) { texts(detail.requireView()).takeIf { "Cancelled" in it } }
    }

    /** The shipment's card (its tracking available) opens its tracking, which lists the server's shipment events. */
    @Test
    fun theShipmentCardShowsItsTracking() {
        val detail = openDetail()
        val card = waitFor({ "the shipment card" }) { detail.getBinding().shipmentList.getChildAt(0)?.findViewById<MaterialCardView>(R.id.cardView) }
        card.performClick()
        val tracking = waitFor({ "the tracking screen" }) { currentFragment(controller.get()) as? TrackingFragment }
        val shown = waitFor({ "the shipment's events" }) { texts(tracking.requireView()).takeIf { "Order received" in it } }
        assertTrue(shown.toString(), placed.date in shown)
        assertTrue(shown.toString(), start.server.shop.store(placed.storeId)["name"].toString() in shown)
    }

    /** The shipment's invoice button opens the web page under the invoice's title, loading the server's invoice. */
    @Test
    fun theInvoiceButtonOpensTheInvoicesWebPage() {
        val detail = openDetail()
        val invoice = waitFor({ "the invoice button" }) { viewWithText(detail.requireView(), "Invoice") }
        generateSequence(invoice) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val page = waitFor({ "the web page" }) { currentFragment(controller.get()) as? WebViewFragment }
        val url = shadowOf(page.getBinding().webView).lastLoadedUrl
        assertTrue(url, url.endsWith("url=" + Uri.encode("${start.server.baseUrl}invoice?orderId=${placed.code}")))
        assertTrue(texts(page.requireView()).toString(), "Order invoice" in texts(page.requireView()))
    }

    /** Left for its invoice and opened again by back, the detail's take-it-again card opens one sheet, not one per visit. */
    @Test
    fun theSheetOpensOnceAfterTheInvoiceAndBack() {
        val detail = openDetail()
        val invoice = waitFor({ "the invoice button" }) { viewWithText(detail.requireView(), "Invoice") }
        generateSequence(invoice) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        waitFor({ "the web page" }) { currentFragment(controller.get()) as? WebViewFragment }
        controller.get().onBackPressedDispatcher.onBackPressed()
        waitFor({ "the detail again" }) { (currentFragment(controller.get()) as? ShopOrdersDetailFragment)?.view }
        detail.getBinding().returnCard.performClick()
        waitFor({ "the take-it-again sheet" }) { detail.childFragmentManager.fragments.filterIsInstance<TakeItAgainBottomFragment>().firstOrNull()?.view }
        idle()
        assertEquals(1, detail.childFragmentManager.fragments.count { it is TakeItAgainBottomFragment })
    }

    private fun <T : View> viewWithId(view: View, id: Int): T = view.findViewById<T>(id)!!

    /** Taps the first row of the sheet that shows [first] there. */
    private inline fun <reified T : Fragment> pickFirst(cancel: CancelationAndRefundFragment, first: String) {
        val list = waitFor({ "the sheet's list" }) {
            cancel.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view?.let { v ->
                (v as ViewGroup).getChildAt(0) as RecyclerView }?.takeIf { first in texts(it) } }
        list.getChildAt(0).performClick()
        idle()
    }

    private fun viewWithText(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text && it.isShown }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    private fun openDetail(): ShopOrdersDetailFragment {
        val list = openList()
        val row = waitFor({ "the order row" }) { list.binding.recyclerView.getChildAt(0) }
        row.performClick()
        return waitFor({ "the order detail" }) { currentFragment(controller.get()) as? ShopOrdersDetailFragment }
    }

    private fun openList(): MyOrdersMainFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
            .findViewById<View>(R.id.menu_account)!!.performClick()
        val hub = waitFor({ "the account hub" }) { currentFragment(activity) as? AccountFragment }
        hub.findNavController().navigate(hub.getString(R.string.order_detail_deeplink).toUri())
        return waitFor({ "the order list" }) { currentFragment(activity) as? MyOrdersMainFragment }
    }

    /** Another order, of the same lines unless [lines] are given, under [code]. */
    private fun anotherOrder(code: String, lines: List<Map<String, Any?>> = placed.lines) = Order(code, placed.owner, placed.storeId, lines, placed.total, 0.0,
        "cashondelivery", placed.date, placed.shippingAddress, null, null).also { start.server.shop.orders += it }

    private fun listed(list: MyOrdersMainFragment) = (list.binding.recyclerView.adapter as MyOrdersAdapter).items.map { it.orderCode }

    private fun currentFragment(activity: MainActivity) =
        activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment

    /** The list shows the server's first page of ten; scrolled to its end, it adds the next page, the oldest order. */
    @Test
    fun theOrderListLoadsItsNextPageAtItsEnd() {
        repeat(10) { anotherOrder("T-$it") }
        val list = openList()
        val rows = list.binding.recyclerView
        waitFor({ "the first page" }) { listed(list).takeIf { it.size == 10 } }
        rows.layoutParams = rows.layoutParams.apply { height = 10 }
        rows.requestLayout()
        idle()
        rows.scrollBy(0, 10_000)
        val shown = waitFor({ "the second page" }) { listed(list).takeIf { it.size == 11 } }
        assertEquals(placed.code, shown.last())
    }

    /** A term searched in the list's search box lists only the server's orders that match it (none: the empty search's state); clearing it lists all again. */
    @Test
    fun aSearchedOrderCodeNarrowsTheList() {
        anotherOrder("T-1")
        val list = openList()
        waitFor({ "both orders" }) { listed(list).takeIf { it.size == 2 } }
        val box = list.binding.searchBoxView.binding
        box.searchText.setText(placed.code)
        box.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor({ "the matching order" }) { listed(list).takeIf { it == listOf(placed.code) } }
        box.searchText.setText("NO-SUCH-ORDER")
        box.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor({ "the empty search's state" }) { texts(list.binding.stateLayout).takeIf { "No orders found" in it && "Clear filters" in it } }
        box.imageViewClearSearch.performClick()
        waitFor({ "both orders again" }) { listed(list).takeIf { it.size == 2 } }
    }

    /** The store's order banner from the server shows over the order list and in the order's detail. */
    @Test
    fun theStoresOrderBannerShowsOnTheListAndTheDetail() {
        val banner = "Free shipping at Main Store from ${Views(start.server.shop).money(300.0)}."
        val list = openList()
        waitFor({ "the list's banner" }) { texts(list.binding.orderBanner).takeIf { banner in it && list.binding.orderBanner.isShown } }
        waitFor({ "the order row" }) { list.binding.recyclerView.getChildAt(0) }.performClick()
        val detail = waitFor({ "the order detail" }) { currentFragment(controller.get()) as? ShopOrdersDetailFragment }
        waitFor({ "the detail's banner" }) { texts(detail.getBinding().orderInfo).takeIf { banner in it } }
    }

    @Test
    fun theListsToolbarIconGoesBackToTheHub() {
        val list = openList()
        list.binding.appBarBinding.imageView.performClick()
        waitFor({ "the account hub again" }) { currentFragment(controller.get()) as? AccountFragment }
    }

    /** With the market chosen, an order of it picked up at a point of service lists that point (its name and address) in its detail. */
    @Test
    fun aPickedUpMarketOrderShowsItsPickUpPoint() {
        val market = "market-ist01-store"
        runBlocking { start.component.storeInfoWrapperProvider.get().saveStoreInfo(
            StoreInfoEntity(selectedStoreType = StoreType.MARKET.type, deliveryMarketId = market, selectedMarketMode = 0)) }
        start.server.shop.orders += Order("M-1", placed.owner, market, placed.lines, placed.total, 0.0,
            "cashondelivery", placed.date, placed.shippingAddress, null, "pickup", "POS-IST-1")
        val detail = openDetail()
        val shown = waitFor({ "the pick-up point" }) { texts(detail.getBinding().productList).takeIf { "Kadikoy Market" in it } }
        assertTrue(shown.toString(), "Moda Cd. 5, Kadikoy" in shown)
    }
}
