/*
 * Signs a user in with a two-line store cart, opens the cart tab in MainActivity and checks that
 * actions on the screen reach the shop server and that the totals the server computes come back to
 * the order summary. Helpers walk the view tree: views flattens it, texts reads every TextView,
 * line finds a product card by its text and tap clicks a view by content description. Several
 * tests first change the server's in-memory shop directly (stock, orders, cart entries), then act
 * on the screen and poll the server's state or the fragment's uiState until they match. openCart
 * or openProductPage builds the activity once per test, and stop destroys it.
 */
package com.velvevex.cart.ui

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.card.MaterialCardView
import com.velvevex.common.dialog.removeditems.RemovedItemsDialogFragment
import com.velvevex.common.ui.custom.QuantityInput
import com.telvonia.v2.pdp.ui.ProductDetailFragment
import com.velvevex.repository.model.dto.AddItemToShoppingCartDto
import com.velvevex.repository.model.dto.CartItemDto
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import testing.SignedInStart
import testing.chooseSize
import testing.openProductPage
import testing.settle
import testing.waitFor
import com.velvevex.cart.ui.availableorder.AvailableOrderDialogFragment
import shopstub.Order
import shopstub.Shop
import com.velvevex.common.dialog.favorite.FavoriteListDialogFragment
import com.velvevex.common.dialog.notifyme.NotifyMeDialogFragment
import androidx.databinding.DataBindingUtil
import app.databinding.productitem.AbstractProductItemBinding

/**
 * A signed-in user's cart tab gives its order summary the server's
 * totals, and each change made on the screen (a line's count, its selection, its removal, a promo
 * code) brings the totals the server then computes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class CartEditTest {

    /**
     * JUnit makes a new instance per test, so each test has its own server and component.
     */
    private val start = SignedInStart()
    /**
     * Set by openCart, or by the callback passed to openProductPage, and destroyed in stop.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun signIn() = start.signIn {
        val api = start.component.createApiClient()
        val store = "magaza-magaza-store"
        val cartId = api.getCartId(StoreIdDto(store)).body()!!.data!!.cartId!!
        (start.component.storeInfoWrapperProvider.get() as StoreInfoWrapper).updateCartId(cartId, StoreType.STORE.type)
        // Cotton Shirt (P1001) at 399,90 and Basic T-shirt (P1002) at 149,90, as the totals and
        // product checks below show.
        api.addItemToShoppingCart(AddItemToShoppingCartDto(store, cartId, listOf(CartItemDto("P1001", "1"), CartItemDto("P1002", "1")), null))
    }

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    private fun openCart(): CartFragment {
        // Builds the activity only once per test, so reopening the cart, or opening it after
        // openProductPage, keeps the same activity.
        if (!::controller.isInitialized) controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.findViewById<View>(R.id.menu_cart)!!.performClick()
        // Null until the cart tab's primary fragment is a CartFragment.
        return waitFor({ "the cart screen" }) {
            activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? CartFragment
        }
    }

    /** The order summary's total, as the screen hands it to the summary it draws. */
    private fun CartFragment.summaryShows(text: String) =
        waitFor({ "the summary showing $text, state ${uiState.value}" }) {
            // Matches the total and currency joined by a space: totalAmount 549,80 and currency TL
            // give 549,80 TL; the wait's message prints the state last seen.
            uiState.value.takeIf { "${it.totalAmount} ${it.currency}" == text }
        }

    /**
     * Pre-order list of the view and all its descendants, the view itself first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Every TextView's text in the subtree, buttons and edit fields included, since they are
     * TextViews too.
     */
    private fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    /** The card of the cart line that shows [name]. */
    private fun CartFragment.line(name: String): View = waitFor({ "the line $name" }) {
        // The first MaterialCardView in tree order whose own subtree shows the name.
        views(getBinding().productsView).firstOrNull { it is MaterialCardView && name in texts(it) }
    }

    /**
     * first throws NoSuchElementException if no view in the subtree has that content description.
     */
    private fun View.tap(description: String) = views(this).first { it.contentDescription == description }.performClick()

    @Test
    fun theSummaryShowsTheServersTotalsAsTheCartChanges() {
        val screen = openCart()
        // 399,90 + 149,90; delivery is free from 300.
        screen.summaryShows("549,80 TL")

        // One tap on plus makes two T-shirts: 549,80 + 149,90 = 699,70.
        views(screen.line("Basic T-shirt")).filterIsInstance<QuantityInput>().single().flPlus.performClick()
        screen.summaryShows("699,70 TL")
        // Minus takes it back to one, and the total back to 549,80.
        views(screen.line("Basic T-shirt")).filterIsInstance<QuantityInput>().single().flMinus.performClick()
        screen.summaryShows("549,80 TL")

        // Unticked, the line is left out of the order.
        screen.line("Basic T-shirt").tap("In the order")
        // Only the shirt is left in the order, at 399,90 with free delivery.
        screen.summaryShows("399,90 TL")
        // Its quantity label shows the count; the server sends no unit for it.
        val label = waitFor({ "the line's quantity label" }) { DataBindingUtil.getBinding<AbstractProductItemBinding>(screen.line("Basic T-shirt"))!!.priceView.takeIf { it.isShown } }
        // trim drops the padding around the number, so only the bare count has to be 1.
        assertEquals("1", label.text.toString().trim())

        // The line deleted was already out of the order, so the total stays at 399,90.
        screen.line("Basic T-shirt").tap("Delete")
        // Waits for both conditions, the T-shirt gone and the shirt still listed, so an empty or
        // reloading list doesn't pass.
        waitFor({ "the line gone" }) { texts(screen.getBinding().productsView).takeIf { "Basic T-shirt" !in it && "Cotton Shirt" in it } }
        screen.summaryShows("399,90 TL")
    }

    @Test
    fun aLineAddedFromTheProductPageAfterTheStartComesOffTheServersCart() {
        // openProductPage hands back the controller it built, so openCart reuses it later and stop
        // destroys it.
        val page = openProductPage("P1003") { controller = it }
        chooseSize(page, "30")
        // The start's cart preview (asked for after the version check) has come back: its count of 2 can't land after the add's
        waitFor({ "the start's cart preview" }) { start.component.showCartInfoInBottomBarUseCase().cartCountFlow.value.takeIf { it == 2 } }
        settle()
        // Tapping actionButton sends the add, which is checked on the server next.
        page.binding.bottomBoxView.findViewById<View>(R.id.actionButton)!!.performClick()
        // A lambda so each wait reads the entries of every cart on the server at that moment.
        val cart = { start.server.shop.carts.values.flatMap { it.entries }.map { it.code } }
        // Entry codes start with the product code, so any size variant of P1003 matches.
        waitFor({ "the trousers in the server's cart, ${cart()}" }) { cart().takeIf { it.any { code -> code.startsWith("P1003") } } }

        // The line comes off by its entry number in the app's cart preview, which the add's answer refreshes.
        val badge = controller.get().findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        // Three: the two lines from signIn plus the trousers.
        waitFor({ "the preview counting the trousers" }) { badge.getBadge(R.id.menu_cart)?.number?.takeIf { it == 3 } }
        val screen = openCart()
        screen.line("Chino Trousers").tap("Delete")
        // Back to two entries, none of them the trousers.
        waitFor({ "the trousers off the server's cart, ${cart()}" }) { cart().takeIf { it.size == 2 && it.none { code -> code.startsWith("P1003") } } }
        waitFor({ "the line gone" }) { texts(screen.getBinding().productsView).takeIf { "Chino Trousers" !in it && "Cotton Shirt" in it } }
    }

    /** The cart tab shown again shows what the server's cart holds since: here none of its lines, and no count in its toolbar. */
    @Test
    fun theCartTabShownAgainShowsTheServersCart() {
        // Waiting for a line makes sure the cart has loaded once before the tab is left.
        openCart().line("Basic T-shirt")
        controller.get().findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.findViewById<View>(R.id.menu_home)!!.performClick()
        // Meanwhile the server's cart loses its lines, as an order placed takes them.
        start.server.shop.carts.values.forEach { it.entries.clear() }
        // openCart keeps the activity and taps the cart tab again; only a reload from the server
        // can show the emptied cart.
        val screen = openCart()
        waitFor({ "the empty cart" }) { screen.getBinding().noItemBinding.cardView.takeIf { it.visibility == View.VISIBLE } }
        // An empty cart shows no total text at all rather than a zero amount.
        assertEquals("", screen.getBinding().totalText.text.toString())
    }

    @Test
    fun aValidPromoCodeLowersTheTotalAndAnUnknownOneShowsTheServersError() {
        val screen = openCart()
        screen.summaryShows("549,80 TL")
        // The promotion view's inner binding holds the code field, the apply button and the list
        // of applied codes.
        val promo = screen.getBinding().promotionView.binding

        promo.text.setText("NOPE")
        // The unknown code is sent first; the server's error message is what the toast shows.
        promo.button.performClick()
        // The toast's text is in its own view.
        waitFor({ "the server's error" }) { ShadowToast.getLatestToast()?.view?.let { texts(it) }?.takeIf { "The code NOPE is not valid." in it } }

        // The same field is reused: SAVE10 replaces the rejected text before the second apply.
        promo.text.setText("SAVE10")
        promo.button.performClick()
        // 10% off 549,80.
        screen.summaryShows("494,82 TL")
    }

    @Test
    fun checkoutWithALineTheServerRemovedListsItInTheRemovedItemsDialogAndShowsTheNewTotals() {
        val screen = openCart()
        screen.summaryShows("549,80 TL")
        // The shirt sells out after it went into the cart.
        val shop = start.server.shop
        // The first entry whose code starts with P1001 is the shirt's variant in the cart.
        val shirt = shop.carts.values.flatMap { it.entries }.first { it.code.startsWith("P1001") }.code
        // Variants are untyped maps on the server; setting stock to 0.0 sells the shirt out there
        // while the screen keeps the cart it has loaded.
        @Suppress("UNCHECKED_CAST")
        (shop.variant(shop.product(shirt), shirt) as MutableMap<String, Any?>)["stock"] = 0.0

        // Tapping discountText starts checkout, which is where the removed-items dialog appears.
        screen.getBinding().discountText.performClick()

        // The dialog is a child of the cart fragment; its view is returned so its texts can be
        // read.
        val dialog = waitFor({ "the removed-items dialog" }) {
            screen.childFragmentManager.fragments.firstOrNull { it is RemovedItemsDialogFragment }?.view
        }
        waitFor({ "the shirt listed, ${texts(dialog)}" }) { texts(dialog).takeIf { "Cotton Shirt" in it } }
        // The cart behind it shows the server's totals without the shirt (149,90 and 29,90 delivery).
        screen.summaryShows("179,80 TL")
    }

    @Test
    fun aCouponChosenInTheCouponsDialogGoesOntoTheServersCart() {
        val screen = openCart()
        // The coupon choice starts from the full, undiscounted total.
        screen.summaryShows("549,80 TL")
        // The cart's coupons are the user's on the server; tapped, they are listed to choose from.
        waitFor({ "the coupons" }) { screen.getBinding().couponsView.takeIf { it.visibility == View.VISIBLE } }.performClick()
        // getLatestDialog is the newest dialog shown; the cast yields null until an AlertDialog
        // appears.
        val dialog = waitFor({ "the coupons dialog" }) { ShadowDialog.getLatestDialog() as? AlertDialog }
        // The two coupons are listed in this order, so position 0 is the 10% one.
        assertEquals(listOf("10% off your cart", "50 TL off"), (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() })
        // performItemClick with a null view still calls the list's item click listener for
        // position 0.
        dialog.listView.performItemClick(null, 0, 0)
        // 10% off 549,80 is 54,98, leaving 494,82.
        screen.summaryShows("494,82 TL")
        // The only cart with entries is the app's; the coupon is on it as the code SAVE10.
        assertEquals(listOf("SAVE10"), start.server.shop.carts.values.single { it.entries.isNotEmpty() }.promoCodes)
    }

    @Test
    fun anAppliedPromoCodeIsListedAndItsBoxTakesItOffTheServersCart() {
        val screen = openCart()
        screen.summaryShows("549,80 TL")
        val promo = screen.getBinding().promotionView.binding
        promo.text.setText("SAVE10")
        promo.button.performClick()
        screen.summaryShows("494,82 TL")

        // Applied codes appear as checkboxes labelled with the code in the promotion view's list.
        val box = waitFor({ "the code listed" }) { views(promo.recyclerView).filterIsInstance<CheckBox>().firstOrNull { it.text == "SAVE10" } }
        // Clicking the box takes the code off, and the total returns to 549,80.
        box.performClick()
        screen.summaryShows("549,80 TL")
        assertEquals(emptyList<String>(), start.server.shop.carts.values.single { it.entries.isNotEmpty() }.promoCodes)
    }

    /** The market is the store, and the server's cart there holds a kilo of apples. */
    private fun marketCartWithApples(): String {
        // Used both as the delivery market and as the store in the cart calls below.
        val market = "market-ank01-store"
        // runBlocking because saving and the API calls suspend; this runs on the test thread
        // before the activity is built.
        runBlocking {
            val storeInfo = start.component.storeInfoWrapperProvider.get() as StoreInfoWrapper
            // Mode 0 with a delivery market set makes that market the selected store.
            storeInfo.saveStoreInfo(StoreInfoEntity(selectedStoreType = StoreType.MARKET.type, deliveryMarketId = market, selectedMarketMode = 0))
            val api = start.component.createApiClient()
            val cartId = api.getCartId(StoreIdDto(market)).body()!!.data!!.cartId!!
            // Saved under the market type, so the cart screen loads this market's cart.
            storeInfo.updateCartId(cartId, StoreType.MARKET.type)
            api.addItemToShoppingCart(AddItemToShoppingCartDto(market, cartId, listOf(CartItemDto("P3001", "1")), null))
        }
        return market
    }

    /** A market line shows its count with "+" and "-"; its "+" puts one more in the server's cart. */
    @Test
    fun aMarketLinesPlusPutsOneMoreInTheServersCart() {
        val market = marketCartWithApples()
        val screen = openCart()
        // isShown waits until the count input is actually on screen, not just in the tree.
        val input = waitFor({ "the market line's count" }) {
            views(screen.line("Apples 1 kg")).filterIsInstance<QuantityInput>().singleOrNull()?.takeIf { it.isShown }
        }
        assertEquals("1", input.etQuantity.text.toString())
        input.flPlus.performClick()
        // single requires one cart for that market holding one entry, whose quantity has to reach
        // 2.
        waitFor({ "two on the server's entry" }) { start.server.shop.carts.values.single { it.storeId == market }.entries.single().quantity.takeIf { it == 2 } }
    }

    @Test
    fun aMarketLinesAlternativeBoxSendsItsFlagToTheServersCart() {
        val market = marketCartWithApples()
        val screen = openCart()
        // A lambda, so each wait finds the box again in the tree as it is at that moment.
        val box = { views(screen.getBinding().productsView).filterIsInstance<CheckBox>().firstOrNull { it.contentDescription == "Send an alternative if out of stock" } }
        (waitFor({ "the line's alternative box" }) { box()?.takeIf { it.isShown } }.parent as View).performClick()

        val entry = { start.server.shop.carts.values.single { it.storeId == market }.entries.single() }
        // alternative is a Boolean; takeIf { it } yields null while it is false.
        waitFor({ "the flag on the server's entry" }) { entry().alternative.takeIf { it } }
        // The box ticked afterwards shows the screen took the flag back from the server's cart.
        waitFor({ "the box ticked from the server's cart" }) { box()?.takeIf { it.isChecked } }
    }

    @Test
    fun theCartGoesWithAnOpenOrderChosenInTheAvailableOrdersDialog() {
        val shop = start.server.shop
        // The cart with entries is the user's; the order below takes its owner and store.
        val cart = shop.carts.values.single { it.entries.isNotEmpty() }
        // An open order O777 added straight to the server's orders, holding two of P1001.
        shop.orders += Order("O777", cart.owner, cart.storeId, listOf(mapOf("code" to "P1001", "quantity" to 2)), 799.8, 0.0, null, "2026-12-20", null, null, null)
        val screen = openCart()
        val list = screen.getBinding().itemList
        // The row's text view sits inside the clickable row, so its parent gets the click.
        waitFor({ "the open orders row, ${texts(list)}" }) { views(list).firstOrNull { it is TextView && it.text == "You have 1 open orders" } }.let { (it.parent as View).performClick() }

        val dialog = waitFor({ "the available orders dialog" }) {
            screen.childFragmentManager.fragments.firstOrNull { it is AvailableOrderDialogFragment }?.view
        }
        // The order's code sits in a text view inside its row, so the row, its parent, is clicked.
        waitFor({ "the order listed, ${texts(dialog)}" }) { views(dialog).firstOrNull { it is TextView && it.text == "O777" } }.let { (it.parent as View).performClick() }

        // The server's cart records the chosen order's code in mergeWith.
        waitFor({ "the server's cart going with the order" }) { cart.mergeWith.takeIf { it == "O777" } }
        // The open orders row names the order the cart now goes with.
        waitFor({ "the cart showing it, ${texts(list)}" }) { texts(list).takeIf { "Add to order O777" in it } }
    }

    @Test
    fun theOpenOrdersRowsDeleteIconTakesTheCartOffTheOrder() {
        val shop = start.server.shop
        val cart = shop.carts.values.single { it.entries.isNotEmpty() }
        shop.orders += Order("O777", cart.owner, cart.storeId, listOf(mapOf("code" to "P1001", "quantity" to 2)), 799.8, 0.0, null, "2026-12-20", null, null, null)
        // Set on the server before the screen opens, so the cart loads already going with O777.
        cart.mergeWith = "O777"
        val list = openCart().getBinding().itemList
        val row = waitFor({ "the row naming the order, ${texts(list)}" }) { views(list).firstOrNull { it is TextView && it.text == "Add to order O777" } }.parent as View
        // The last ImageView in the row is taken as its delete icon.
        views(row).filterIsInstance<ImageView>().last().performClick()

        waitFor({ "the server's cart no longer going with the order" }) { cart.takeIf { it.mergeWith == null } }
        // Once the cart no longer goes with the order, the row counts the open orders again.
        waitFor({ "the cart reloaded, ${texts(list)}" }) { texts(list).takeIf { "You have 1 open orders" in it } }
    }

    @Test
    fun aLinesCardOpensItsProductPage() {
        val screen = openCart()
        // The whole card is the click target that opens the product page.
        screen.line("Basic T-shirt").performClick()

        val page = waitFor({ "the product page" }) {
            // The product page takes the cart's place as primary fragment in the cart's parent
            // manager.
            screen.parentFragmentManager.primaryNavigationFragment as? ProductDetailFragment
        }
        // product() gives null until the server's product has loaded.
        assertEquals("P1002", waitFor({ "the server's product on the page" }) { page.viewModel.product() }.productId)
        // Lets the page bind the loaded product before its texts are read.
        testing.idle()
        assertTrue("Basic T-shirt" in texts(page.requireView()))
    }

    @Test
    fun aLinesFavouriteIconPutsItInTheListTappedInTheDialog() {
        val screen = openCart()
        // The favourite icon is found by its id inside the T-shirt's card.
        screen.line("Basic T-shirt").findViewById<View>(R.id.product_item_favorite)!!.performClick()

        val dialog = waitFor({ "the favourite lists dialog" }) {
            screen.childFragmentManager.fragments.firstOrNull { it is FavoriteListDialogFragment } as FavoriteListDialogFragment?
        }
        // A non-null view means the dialog's binding is ready; the wait returns its recycler view.
        val list = waitFor({ "the dialog's lists" }) { dialog.view?.let { dialog.binding.recyclerView } }
        // Only the list's direct children are rows; the one showing My favourites is tapped.
        waitFor({ "the list My favourites" }) { views(list).firstOrNull { it.parent == list && "My favourites" in texts(it) } }.performClick()

        waitFor({ "the T-shirt in the server's list" }) {
            // Favourite lists are maps; the list's products go through Shop.strings before
            // checking for P1002.
            start.server.shop.favourites.values.flatten().firstOrNull { it["name"] == "My favourites" && "P1002" in Shop.strings(it["products"]) }
        }
    }

    @Test
    fun aSoldOutLinesNotifyMeHasTheServerRecordTheRequest() {
        val shop = start.server.shop
        val shirt = shop.carts.values.flatMap { it.entries }.first { it.code.startsWith("P1001") }.code
        @Suppress("UNCHECKED_CAST")
        (shop.variant(shop.product(shirt), shirt) as MutableMap<String, Any?>)["stock"] = 0.0
        val screen = openCart()
        // The sold-out line's image is what opens the notify-me sheet.
        DataBindingUtil.getBinding<AbstractProductItemBinding>(screen.line("Cotton Shirt"))!!.productImage.performClick()

        val dialog = waitFor({ "the notify-me dialog" }) {
            screen.childFragmentManager.fragments.firstOrNull { it is NotifyMeDialogFragment && it.view != null } as NotifyMeDialogFragment?
        }
        // Submits the request with the e-mail the session already holds.
        dialog.binding.buttonLayout.performClick()

        waitFor({ "the request on the server" }) { shop.notifyRequests.takeIf { it.isNotEmpty() } }
        // Each request is a pair whose second part is the product code: the product, not the size
        // variant.
        assertEquals(listOf("P1001"), shop.notifyRequests.map { it.second })
    }

    /** A user with no stored e-mail gets the sheet's e-mail field; the address typed there lets the request go. */
    @Test
    fun notifyMeTakesTheAddressTypedByAUserWithNoStoredEmail() {
        val shop = start.server.shop
        val shirt = shop.carts.values.flatMap { it.entries }.first { it.code.startsWith("P1001") }.code
        @Suppress("UNCHECKED_CAST")
        (shop.variant(shop.product(shirt), shirt) as MutableMap<String, Any?>)["stock"] = 0.0
        // The concrete wrapper is needed to reach tokenLiveData and saveTokenInfo.
        val tokens = start.component.tokenInfoWrapperProvider.get() as com.velvevex.repository.shared.TokenInfoWrapper
        // Saves a copy of the current token with no e-mail, so the sheet finds no stored address;
        // this needs the signed-in token to be present.
        runBlocking { tokens.saveTokenInfo(tokens.tokenLiveData.value!!.copy(email = null)) }
        val screen = openCart()
        DataBindingUtil.getBinding<AbstractProductItemBinding>(screen.line("Cotton Shirt"))!!.productImage.performClick()
        val dialog = waitFor({ "the notify-me dialog" }) {
            screen.childFragmentManager.fragments.firstOrNull { it is NotifyMeDialogFragment && it.view != null } as NotifyMeDialogFragment?
        }
        // A visible container means the sheet shows its e-mail field.
        assertEquals(View.VISIBLE, dialog.binding.container.visibility)
        dialog.binding.input.setText("deniz@shop.example")
        dialog.binding.buttonLayout.performClick()

        waitFor({ "the request on the server" }) { shop.notifyRequests.takeIf { it.isNotEmpty() } }
        // The request reaches the server with the same product code as for a user with a stored
        // e-mail.
        assertEquals(listOf("P1001"), shop.notifyRequests.map { it.second })
    }
}
