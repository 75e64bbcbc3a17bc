/*
 * Drives the product page of MainActivity against the server that SignedInStart runs, then checks
 * both what the views show and what the server recorded: carts, favourites and notify requests.
 * Each test first signs in or starts as a guest. Some seed the server or the stored store choice
 * in the signIn block. Then openPage opens a product by its id. From there a test goes to the size
 * sheet, the info list, the pickup page, the image viewer, the video player or the cart tab.
 * Screens reached by navigation are read as the primary navigation fragment of the selected tab.
 * Because the looper is paused, clicks are followed by waitFor, idle or settle.
 */
package com.velvevex.product_detail.ui

import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telvonia.v2.pdp.ui.ProductDetailFragment
import com.telvonia.v2.pdp.ui.imageviewer.ProductDetailImageViewerFragment
import com.telvonia.v2.pdp.ui.pickupfromstore.PickupFromStoreFragment
import com.telvonia.v2.pdp.ui.productinfolist.ProductInfoListFragment
import com.telvonia.v2.pdp.ui.productinfolist.installmentoptions.InstallmentOptionsFragment
import com.telvonia.v2.pdp.ui.productinfolist.returnconditions.DeliveryReturnConditionsFragment
import com.telvonia.v2.pdp.ui.video.ProductDetailVideoPlayerFragment
import com.telvonia.v2.productquantityinput.ProductQuantityInputDialog
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialog
import com.velvevex.cart.ui.CartFragment
import com.velvevex.common.dialog.favorite.FavoriteListDialogFragment
import com.velvevex.common.dialog.webviewfragment.WebViewFragment
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.repository.model.hybrisdto.AddFavoriteListSapDto
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import shopstub.Shop
import testing.SignedInStart
import testing.clickable
import testing.idle
import testing.chooseSize
import testing.openProductPage
import testing.settle
import testing.sizeCellIn
import testing.texts
import testing.waitFor
import java.net.URL

/**
 * A user opens a product by its link (the "deeplink" extra the app's links and pushes start
 * MainActivity with): the product page shows the stand-in server's product, its add-to-cart
 * button puts the chosen size into the cart on the server, and its size chart opens the server's
 * size table; its image page shows the image's placeholder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class ProductDetailFromStartTest {

    private val start = SignedInStart()
    /**
     * Set through the callback that openPage passes to openProductPage.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun stop() {
        // The guard covers a test that failed before the page opened; the activity is destroyed
        // before the server stops.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    /** Opens the product's link from the start and waits for the product page to show the server's product. */
    private fun openPage(productId: String): ProductDetailFragment = openProductPage(productId) { controller = it }

    /** The page's add-to-cart with no size chosen: the size sheet, once its view is up. */
    private fun openSizeSheet(page: ProductDetailFragment): SizeVariantSelectionDialog {
        // With no size chosen, the page's own action button brings up the size sheet.
        page.binding.bottomBoxView.findViewById<View>(R.id.actionButton)!!.performClick()
        return waitFor({ "the size sheet" }) {
            // The sheet is looked for among the page's siblings in parentFragmentManager. It is
            // returned only once its view exists, so requireBinding() on it can be called.
            page.parentFragmentManager.fragments.filterIsInstance<SizeVariantSelectionDialog>().firstOrNull()?.takeIf { it.view != null }
        }
    }

    @Test
    fun aProductLinkShowsTheServersProduct() {
        start.signIn()
        // P1001 has sizes S, M and L, and L is out of stock, as the later tests rely on.
        val page = openPage("P1001")

        val shown = texts(page.requireView())
        assertTrue(shown.toString(), "Cotton Shirt" in shown)
        // The price uses a decimal comma and TL, so 399.90 is shown as "399,90 TL".
        assertTrue(shown.toString(), "399,90 TL" in shown)
        // The discount label: 399.90 against the old price of 499.90 is 0.8 of it, so 20 percent
        // off.
        assertTrue(shown.toString(), "%20" in shown)
        // The slider: a dot for each of the server's two images, its page showing the image's placeholder while it loads
        val slider = page.binding.imageSliderView
        // The indicator has one dot per image, and the server gives two.
        assertEquals(2, slider.findViewById<ViewGroup>(R.id.indicator)!!.childCount)
        waitFor({ "the product image's page showing a drawable" }) {
            slider.findViewById<ViewPager>(R.id.viewPager)!!.getChildAt(0)?.findViewById<ImageView>(R.id.imageView)?.drawable
        }
    }

    @Test
    fun aProductWithoutSizesShowsItsItemsPrice() {
        start.signIn()
        // P2001 has no size variants, so its single item's price is shown.
        val page = openPage("P2001")

        val shown = texts(page.requireView())
        assertTrue(shown.toString(), "Bath Towel" in shown)
        assertTrue(shown.toString(), "249,90 TL" in shown)
    }

    @Test
    fun addToCartWithoutAChosenSizeAsksForTheSizeAndPutsItIntoTheServersCart() {
        start.signIn()
        val page = openPage("P1001")

        val sheet = openSizeSheet(page)
        // Sizes in stock: before one is chosen the sheet offers the cart, not "Notify me".
        waitFor({ "the sheet's box without the notify card" }) { sheet.requireBinding().bottomBox.findViewById<View>(R.id.card)!!.takeIf { it.visibility != View.VISIBLE } }
        sizeCellIn(sheet.requireBinding().recyclerView, "S").performClick()
        // Applies the size selection on the main looper before the sheet's button is tapped.
        idle()
        sheet.requireBinding().bottomBox.findViewById<View>(R.id.actionButton)!!.performClick()

        // Carts are gathered from every cart on the server, so the test need not know the user's
        // cart id.
        val entries = waitFor({ "the product in the user's cart on the server" }) {
            start.server.shop.carts.values.flatMap { it.entries }.takeIf { it.isNotEmpty() }
        }
        // The variant code is the product code followed by "-" and the size; single() also checks
        // that exactly one entry was added.
        assertEquals("P1001-S", entries.single().code)
        assertEquals(1, entries.single().quantity)
    }

    @Test
    fun theSheetsAddToCartBeforeASizeIsChosenSendsNothing() {
        start.signIn()
        val page = openPage("P1001")

        val sheet = openSizeSheet(page)
        val box = sheet.requireBinding().bottomBox
        waitFor({ "the sheet's box without the notify card" }) { box.findViewById<View>(R.id.card)!!.takeIf { it.visibility != View.VISIBLE } }
        // The toast count is taken before the tap, so only toasts from this tap are compared.
        val toasts = ShadowToast.shownToastCount()
        box.findViewById<View>(R.id.actionButton)!!.performClick()
        // Runs the work the tap posted, so any request or toast it caused would have happened by
        // the assertions.
        settle()

        // No size, no request: no error toast, the sheet stays open and the cart empty.
        assertEquals(toasts, ShadowToast.shownToastCount())
        assertTrue(sheet.isAdded)
        assertTrue(start.server.shop.carts.values.all { it.entries.isEmpty() })
    }

    @Test
    fun theSizeSheetShowsItsErrorPageWhenTheProductFailsToLoadAndItsRetryShowsTheSizes() {
        start.signIn()
        val page = openPage("P1001")
        // Added only after the page has loaded, so the failure hits the sheet's own product
        // request and not the page's.
        start.server.shop.failing += "pdp/v4/productInfo"

        val sheet = openSizeSheet(page)
        val layout = sheet.requireBinding().stateLayout
        // The label lists the layout's texts, so a timeout shows what the sheet displayed instead.
        val errorPage = waitFor({ "the sheet's error page, at ${texts(layout)}" }) {
            (0 until layout.childCount).map { layout.getChildAt(it) }.firstOrNull { it.visibility == View.VISIBLE && "Something went wrong" in texts(it) }
        }
        // Cleared before the retry, so the retry's request succeeds.
        start.server.shop.failing.clear()
        clickable(errorPage)!!.performClick()

        val sizes = waitFor({ "the sizes" }) { sheet.requireBinding().recyclerView.takeIf { it.childCount > 0 } }
        // The sizes are listed in the server's order.
        assertEquals(listOf("S", "M", "L"), (0 until sizes.childCount).map { sizes.getChildAt(it).findViewById<TextView>(R.id.title)!!.text.toString() })
    }

    @Test
    fun aChosenSizeIsTheVariantPutIntoTheCart() {
        start.signIn()
        val page = openPage("P1001")

        // Chooses M on the page itself, not in the sheet, so the page's button adds without asking
        // for a size.
        chooseSize(page, "M")
        page.binding.bottomBoxView.findViewById<View>(R.id.actionButton)!!.performClick()

        val entries = waitFor({ "the product in the user's cart on the server" }) {
            start.server.shop.carts.values.flatMap { it.entries }.takeIf { it.isNotEmpty() }
        }
        // The M variant, which is the size chosen on the page.
        assertEquals("P1001-M", entries.single().code)
        assertEquals(1, entries.single().quantity)
    }

    @Test
    fun theInfoListsAddToCartPutsTheChosenSizeIntoTheCart() {
        start.signIn()
        val page = openPage("P1001")
        chooseSize(page, "M")
        // The info list is opened after the size was chosen, so the choice has to carry over to
        // the list's own add-to-cart.
        val info = openInfoList(page, "Installment options")

        info.binding.bottomBox.findViewById<View>(R.id.actionButton)!!.performClick()

        val entries = waitFor({ "the product in the user's cart on the server" }) {
            start.server.shop.carts.values.flatMap { it.entries }.takeIf { it.isNotEmpty() }
        }
        // The list's button sends the size chosen on the page.
        assertEquals("P1001-M", entries.single().code)
    }

    @Test
    fun theSizeChartOpensTheServersSizeTableAsAWebPage() {
        // As a guest: the size chart needs no sign-in.
        start.startAsGuest()
        val page = openPage("P1001")
        val chart = page.binding.sizeVariantsView.binding.cardView
        assertEquals(View.VISIBLE, chart.visibility)

        chart.performClick()

        // The product's size chart link is the server's size table page, opened in the app's web page
        val web = waitFor({ "the size table's web page" }) {
            controller.get().getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? WebViewFragment
        }
        val url = shadowOf(web.getBinding().webView).lastLoadedUrl
        // The loaded address is the server's base URL plus the size table's path and the product
        // id.
        assertEquals(start.server.baseUrl + "info/sizeTable?productId=P1001", url)
        // Fetches that page over HTTP straight from the test, to check the server's table itself,
        // where L is out of stock.
        assertTrue(URL(url).readText().contains("<td>L</td><td>Out of stock</td>"))
    }

    /**
     * A returning user whose store is a market, with its cart, opens [productId]'s page; once the start's cart preview
     * (asked for after the version check) has come back, so that it can't land after an add's answer.
     */
    private fun openMarketPage(productId: String): ProductDetailFragment {
        start.signIn {
            // Before the app starts, gets a cart id from the server for the market store. It then
            // stores a market choice with that cart, so the app starts as a market user with an
            // existing cart.
            val cartId = start.component.createApiClient().getCartId(StoreIdDto("market-ist01-store")).body()!!.data!!.cartId!!
            start.component.storeInfoWrapperProvider.get().saveStoreInfo(
                StoreInfoEntity(selectedStoreType = StoreType.MARKET.type, deliveryMarketId = "market-ist01-store", marketCartId = cartId)
            )
        }
        val page = openPage(productId)
        // A preview text of "0" means the empty cart's preview has come back.
        waitFor({ "the start's cart preview" }) { start.component.showCartInfoInBottomBarUseCase().cartTextFlow.value.takeIf { it == "0" } }
        // Runs whatever the preview's answer posted before the first add.
        settle()
        return page
    }

    @Test
    fun theQuantityPickersPlusPutsTheProductIntoTheServersCart() {
        // A market's products are sold with the quantity picker
        val page = openMarketPage("P3001")
        // A market's product shows the quantity picker in the bottom box.
        val picker = page.binding.bottomBoxView.findViewById<View>(R.id.quantityPicker)!!
        assertEquals(View.VISIBLE, picker.visibility)

        val plus = picker.findViewById<View>(R.id.quantityAdd)!!
        plus.performClick()
        // singleOrNull() with quantity 1 means exactly one entry was created.
        waitFor({ "one in the cart on the server" }) { start.server.shop.carts.values.flatMap { it.entries }.singleOrNull()?.takeIf { it.quantity == 1 } }
        // The picker shows its new count when tapped; the page counts the next tap on from the cart the server answered
        waitFor({ "the page counting 1" }) { page.viewModel.sizeDescriptionState.value.quantityInCart.takeIf { it == 1 } }
        // and the next add names the cart's entry once the preview holds it (sent before, it adds 2 more)
        waitFor({ "the preview's entry" }) { (start.component.cartPreviewUseCaseProvider.get() as CartPreviewUseCase).getItemPosition("P3001") }
        // The second tap is sent only once the preview knows the entry's position, so the add
        // names that entry.
        plus.performClick()

        // Still a single entry, now with quantity 2, so the second tap raised the same line
        // instead of adding a new one.
        val entry = waitFor({ "two in the cart on the server" }) { start.server.shop.carts.values.flatMap { it.entries }.singleOrNull()?.takeIf { it.quantity == 2 } }
        assertEquals("P3001", entry.code)
        // The picker's texts include the new count.
        waitFor({ "the picker showing 2: ${texts(picker)}" }) { texts(picker).takeIf { "2" in it } }
    }

    @Test
    fun aCountTypedInTheQuantityInputOpenedFromThePickerIsTheCountInTheServersCart() {
        val page = openMarketPage("P3001")

        // The picker's label, "Add to cart", adds one; its count then opens the quantity input, at that count
        val picker = page.binding.bottomBoxView.findViewById<View>(R.id.quantityPicker)!!
        // The first tap on the label adds one item.
        picker.findViewById<View>(R.id.quantityText)!!.performClick()
        waitFor({ "one in the cart on the server" }) { start.server.shop.carts.values.flatMap { it.entries }.singleOrNull()?.takeIf { it.quantity == 1 } }
        waitFor({ "the page counting 1" }) { page.viewModel.sizeDescriptionState.value.quantityInCart.takeIf { it == 1 } }
        // With a count of 1 showing, the same view now opens the quantity input.
        picker.findViewById<View>(R.id.quantityText)!!.performClick()
        fun dialogIn(manager: FragmentManager): ProductQuantityInputDialog? = manager.fragments
            .firstNotNullOfOrNull { it as? ProductQuantityInputDialog ?: dialogIn(it.childFragmentManager) }
        // Waits for the view so that requireBinding() works.
        val dialog = waitFor({ "the quantity input" }) { dialogIn(controller.get().supportFragmentManager)?.takeIf { it.view != null } }
        // The input starts at the current count.
        assertEquals("1", dialog.requireBinding().quantityInput.text.toString())
        // and no error under it
        assertEquals(View.GONE, dialog.requireBinding().priceText.visibility)
        dialog.requireBinding().quantityInput.setText("3")
        dialog.requireBinding().button.performClick()

        // The typed 3 replaces the count, and is not added to it: 1 + 3 would have given 4.
        val entry = waitFor({ "three in the cart on the server" }) { start.server.shop.carts.values.flatMap { it.entries }.singleOrNull()?.takeIf { it.quantity == 3 } }
        assertEquals("P3001", entry.code)
        waitFor({ "the picker showing 3: ${texts(picker)}" }) { texts(picker).takeIf { "3" in it } }
    }

    @Test
    fun notifyMeForASizeOutOfStockReachesTheServer() {
        start.signIn()
        val page = openPage("P1001")
        // The size in stock chosen: its price and cart button, no notify card
        val notify = page.binding.bottomBoxView.findViewById<View>(R.id.card)!!
        // A size in stock is chosen at first, so the notify card is hidden.
        assertEquals(View.GONE, notify.visibility)

        val sizes = page.binding.sizeVariantsView.binding.recyclerView
        // The user swipes the sizes to L (stock 0) and taps it
        sizes.scrollToPosition(page.viewModel.product()!!.sizeVariants!!.indexOfFirst { it.value == "L" })
        waitFor({ "the size L" }) { (0 until sizes.childCount).map { sizes.getChildAt(it) }.firstOrNull { "L" in texts(it) } }.performClick()
        waitFor({ "the notify card for the size out of stock" }) { notify.takeIf { it.visibility == View.VISIBLE } }
        notify.performClick()

        // Each notify request is a pair, and its second part is the product code.
        val request = waitFor({ "the notify request on the server" }) { start.server.shop.notifyRequests.firstOrNull() }
        assertEquals("P1001", request.second)
        // The toast uses a custom view, and its text is read from toast_text once the server's
        // message is shown.
        assertEquals("We will let you know when Cotton Shirt is back in stock.", waitFor({ "the server's message" }) { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString() })
    }

    @Test
    fun theFavouriteButtonPutsTheProductInTheUsersFavourites() {
        start.signIn()
        val page = openPage("P1001")
        // A barcode appears once the view model has chosen a size in stock, and the test waits for
        // it before tapping.
        waitFor({ "a size in stock chosen" }) { page.viewModel.barcode() }
        val favourite = page.binding.expandedToolbarView.findViewById<View>(R.id.favoriteView)!!
        val icon = favourite.findViewById<ImageView>(R.id.icon)!!
        // The drawable resource before the tap, to compare with after.
        val empty = shadowOf(icon.drawable).createdFromResId

        clickable(favourite)!!.performClick()

        waitFor({ "the product in the user's favourites on the server" }) {
            // Every favourites list of every user is searched for the product code.
            start.server.shop.favourites.values.flatten().firstOrNull { "P1001" in Shop.strings(it["products"]) }
        }
        // The icon counts as liked once it is shown with a different drawable resource from the
        // one before the tap.
        waitFor({ "the product shown as liked" }) { icon.takeIf { it.isShown && shadowOf(it.drawable).createdFromResId != empty } }
    }

    @Test
    fun theFavouriteListsButtonAddsTheProductToTheListTappedInItsDialog() {
        // Creates the list "Summer" on the server before the app starts, so the dialog has a list
        // to tap.
        start.signIn { it.addFavoriteListSap(AddFavoriteListSapDto("Summer", "magaza-magaza-store")) }
        val page = openPage("P1001")

        clickable(page.requireView().findViewById(R.id.favoriteListAddView)!!)!!.performClick()
        val dialog = waitFor({ "the favourite lists dialog" }) {
            // The dialog is hosted in the page's child fragment manager.
            page.childFragmentManager.fragments.firstOrNull { it is FavoriteListDialogFragment } as FavoriteListDialogFragment?
        }
        // The binding is read only after the dialog's view exists.
        val list = waitFor({ "the dialog's lists" }) { dialog.view?.let { dialog.binding.recyclerView } }
        val row = waitFor({ "the user's list Summer" }) { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Summer" in texts(it) } }
        row.performClick()

        waitFor({ "the product in the server's list Summer" }) {
            start.server.shop.favourites.values.flatten().firstOrNull { it["name"] == "Summer" && "P1001" in Shop.strings(it["products"]) }
        }
        // Tapping a list also closes the dialog.
        waitFor({ "the dialog closed" }) { dialog.takeIf { !it.isAdded } }
    }

    /**
     * Taps the page's product info shortcut whose row shows [item] (its Compose rows laid out first, as a drawn frame
     * would); the info list opens on the row's tab.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun openInfoList(page: ProductDetailFragment, item: String): ProductInfoListFragment {
        val shortcuts = page.binding.productInfoView
        fun layOut(view: View) {
            // The recursion reaches Compose roots nested at any depth inside the shortcuts view.
            if (view is androidx.compose.ui.node.RootForTest) view.measureAndLayoutForTest()
            if (view is ViewGroup) (0 until view.childCount).forEach { layOut(view.getChildAt(it)) }
        }
        waitFor({ "the shortcut $item, shown: ${testing.ComposeTaps.texts(shortcuts)}" }) {
            // tap() returns false when the row is not there yet. takeIf turns false into null, so
            // the rows are laid out and tapped again on the next try.
            layOut(shortcuts); testing.ComposeTaps.tap(shortcuts, item).takeIf { it }
        }
        val info = waitFor({ "the product info list" }) {
            controller.get().getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? ProductInfoListFragment
        }
        // Waits for the list's view so that its binding can be used.
        waitFor({ "the info list's view" }) { info.view }
        return info
    }

    @Test
    fun installmentOptionsListTheServersBanksForTheProductsPrice() {
        start.startAsGuest()
        val page = openPage("P1001")

        val info = openInfoList(page, "Installment options")

        val options = waitFor({ "the installment options page" }) {
            info.childFragmentManager.fragments.filterIsInstance<InstallmentOptionsFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        // The row tapped opened the pager on page 1, the installment options.
        assertEquals(1, info.binding.pager.currentItem)
        val banks = waitFor({ "the server's banks" }) { options.binding.recyclerView.takeIf { it.childCount > 0 } }
        // The server gives two banks.
        assertEquals(2, banks.adapter!!.itemCount)
        val first = texts(banks.getChildAt(0))
        // The first bank's rows: 2 installments of 199,95 TL, totalling 399,90 TL, and 3
        // installments of 133,30 TL, also totalling 399,90 TL. 399.90 / 2 = 199.95 and 399.90 / 3
        // = 133.30.
        assertEquals(listOf("Lale Bank", "2", "199,95 TL", "399,90 TL", "3", "133,30 TL", "399,90 TL"), first.take(7))
    }

    @Test
    fun tappingAnInfoListTabMovesItsPagerToThatPageAndTheListKeepsItChosen() {
        start.startAsGuest()
        val page = openPage("P1001")
        val info = openInfoList(page, "Installment options")

        // Taps the third tab, at index 2.
        info.binding.tabLayout.getTabAt(2)!!.view.performClick()
        idle()

        assertEquals(2, info.binding.pager.currentItem)
        waitFor({ "the delivery and return conditions page" }) {
            info.childFragmentManager.fragments.filterIsInstance<DeliveryReturnConditionsFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        // The view model's chosen tab matches the pager, so index 2 is the delivery and return
        // conditions tab.
        assertEquals(productinfo.ProductInfoTab.deliveryReturnConditions, info.viewModel.pageState.value?.selectedTabIndex)
    }

    @Test
    fun theProductPageShowsTheServersRecommendedProducts() {
        start.startAsGuest()
        val page = openPage("P1001")

        // The server recommends the store's products of the same category or brand: the brand's trousers.
        val widgets = page.binding.recommendedWidgetsView
        // Waits until the brand's trousers appear among the recommendations.
        waitFor({ "the recommended products, shown: ${texts(widgets)}" }) { "Chino Trousers".takeIf { it in texts(widgets) } }
        assertEquals(View.VISIBLE, widgets.visibility)
        assertTrue(texts(widgets).toString(), "You may also like" in texts(widgets))
        // The product itself is not among its own recommendations.
        assertTrue(texts(widgets).toString(), "Cotton Shirt" !in texts(widgets))
    }

    /** A returning user whose stored choice is to pick up opens [productId]'s pickup-from-store page from its store delivery row ([served]: once the server has started). */
    private fun openPickupPage(productId: String, served: () -> Unit = {}): PickupFromStoreFragment {
        start.signIn {
            // served() runs inside the signIn block, after the server has started and before the
            // store choice is saved.
            served()
            // Stores a pick-up-at-store choice for the main store, so the page shows the pickup
            // row.
            start.component.storeInfoWrapperProvider.get().saveStoreInfo(
                StoreInfoEntity(selectedStoreType = StoreType.STORE.type, storeId = "magaza-magaza-store", selectedMarketMode = 1)
            )
        }
        val page = openPage(productId)

        val pickupRow = page.binding.storeDeliveryInformationView.findViewById<View>(R.id.cardViewPickupFromStore)!!
        assertTrue(pickupRow.isShown)
        assertEquals(listOf("Pick up at a store: ready in 2 days"), texts(pickupRow))
        pickupRow.performClick()

        return waitFor({ "the pickup-from-store page" }) {
            controller.get().getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? PickupFromStoreFragment
        }
    }

    @Test
    fun storePickupListsTheStoresHoldingTheProductAndTheChosenOneGoesWithTheCart() {
        val pickup = openPickupPage("P1001")
        // Of the server's three pickup points only the store's holds the product (the markets don't)
        val stores = waitFor({ "the stores holding the product" }) { pickup.binding.pointsList.takeIf { it.childCount > 0 } }
        // The empty texts are filtered out, leaving the point's name, address and phone.
        assertEquals(listOf("Kadikoy Store", "Bahariye Cd. 12, Kadikoy", "2160000002"), texts(stores).filter { it.isNotEmpty() })
        stores.getChildAt(0).performClick()
        // The list shows the choice once its adapter's new list is applied (its diff runs off the main thread).
        waitFor({ "the tapped store chosen" }) {
            // Waits for the checkbox of the first row to be checked.
            stores.getChildAt(0)?.findViewById<CompoundButton>(R.id.selectionCheckBox)?.takeIf { it.isChecked }
        }
        pickup.binding.addToCartButton.performClick()

        val cart = waitFor({ "the pickup store on the user's cart on the server" }) {
            start.server.shop.carts.values.firstOrNull { it.entries.isNotEmpty() }
        }
        // The cart records the chosen point's code as its pickup store.
        assertEquals("POS-IST-2", cart.pickUpStore)
    }

    @Test
    fun storePickupListsTheStoresHoldingTheProductAndACityNarrowsThemToThatCitysStores() {
        // The main store has a second pickup point, in Ankara: the shirt is held in two cities
        val pickup = openPickupPage("P1001") {
            @Suppress("UNCHECKED_CAST")
            (start.server.shop.catalogue["pointsOfService"] as MutableList<Any?>).add(mapOf("code" to "POS-ANK-2", "name" to "Kizilay Store",
                "address" to "Ziya Gokalp Cd. 3, Kizilay", "cityCode" to "06", "cityName" to "Ankara", "district" to "060101",
                "phone" to "3120000002", "store" to "magaza-magaza-store", "latitude" to 39.0, "longitude" to 32.0))
        }
        // More than one row means both points holding the product are listed.
        val stores = waitFor({ "the stores holding the product" }) { pickup.binding.pointsList.takeIf { it.childCount > 1 } }
        // A lambda, so each call reads the rows as they are at that moment.
        val names = { (0 until stores.childCount).map { stores.getChildAt(it).findViewById<TextView>(R.id.displayNameText)!!.text.toString() } }
        assertEquals(listOf("Kadikoy Store", "Kizilay Store"), names())

        // The user taps the city filter's Ankara: only the Ankara store stays
        val cities = pickup.binding.cityFilterView.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue(cities.isShown)
        // The cities are listed as Ankara, then Istanbul, so Ankara is child 0.
        assertEquals(listOf("Ankara", "Istanbul"), texts(cities))
        cities.getChildAt(0).performClick()
        // The list narrows to the single point in Ankara.
        waitFor({ "the Ankara stores, on ${names()}" }) { names().takeIf { it == listOf("Kizilay Store") } }
    }

    @Test
    fun tappingAnImageOpensTheFullScreenViewerOnThatImage() {
        start.startAsGuest()
        val page = openPage("P1001")
        val pager = page.binding.imageSliderView.findViewById<ViewPager>(R.id.viewPager)!!
        // Both pages are built before the second one is tapped.
        waitFor({ "the product's pages" }) { pager.takeIf { it.childCount >= 2 } }

        // The user swipes to the second image and taps it (the pager built its pages in order)
        pager.currentItem = 1
        // The second child is the second image, since the pager built its pages in order.
        pager.getChildAt(1)!!.performClick()

        val viewer = waitFor({ "the full-screen image viewer" }) {
            controller.get().getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? ProductDetailImageViewerFragment
        }
        // The tab's destination is the image viewer.
        assertEquals(R.id.imageViewerFragment, controller.get().getTabController().selectedDestinationId)
        // The product's two images, the tapped one shown, with a thumbnail for each
        val shown = waitFor({ "the viewer on the tapped image" }) { viewer.view?.let { viewer.binding.pager }?.takeIf { it.currentItem == 1 } }
        // The viewer's pager and its thumbnails each hold the product's two images.
        assertEquals(2, shown.adapter!!.count)
        assertEquals(2, viewer.binding.thumbnailRecyclerView.adapter!!.itemCount)
    }

    @Test
    fun theVideoButtonPlaysTheProductsVideoInThePlayer() {
        start.startAsGuest()
        val page = openPage("P1001")
        // Waits for the video button to be shown.
        val button = waitFor({ "the video button" }) { page.binding.actionButtonView.takeIf { it.isShown } }
        // The button's label is the app's video string.
        assertTrue(texts(button).toString(), page.getString(com.telvonia.v2.R.string.product_detail_video) in texts(button))

        clickable(button)!!.performClick()

        val player = waitFor({ "the video player" }) {
            controller.get().getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? ProductDetailVideoPlayerFragment
        }
        assertEquals(R.id.productDetailVideoPlayerFragment, controller.get().getTabController().selectedDestinationId)
        // The player's current media item appears once the player has loaded the product's video.
        val video = waitFor({ "the player's video" }) { player.view?.let { player.binding.videoPlayer.player }?.currentMediaItem }
        assertEquals(VIDEO, video.localConfiguration!!.uri.toString())
        // The player's title shows the product name.
        assertEquals("Cotton Shirt", player.binding.videoPlayer.findViewById<TextView>(R.id.exo_title)!!.text.toString())
    }

    @Test
    fun theProductsFacetsShowOnItsPageAndItsDeliveryConditionsInItsInfoList() {
        start.startAsGuest()
        val page = openPage("P1001")

        // The product's two facets, each a card of its name and value
        val facets = waitFor({ "the product's facets" }) { page.binding.mainInfoView.binding.facetsView.binding.recyclerView.takeIf { it.childCount == 2 } }
        // Texts come card by card, each a name followed by its value.
        assertEquals(listOf("Material", "100% cotton", "Fit", "Regular"), texts(facets))

        // Opened from the "Details" row this time, and the conditions are found in the same list.
        val info = openInfoList(page, "Details")

        val conditions = waitFor({ "the delivery and return conditions page" }) {
            info.childFragmentManager.fragments.filterIsInstance<DeliveryReturnConditionsFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        // The conditions are loaded into the web view as data, not as an address.
        val shown = waitFor({ "the server's conditions" }) { shadowOf(conditions.binding.webView).lastLoadData?.data?.takeIf { it.isNotEmpty() } }
        // The web view shows the catalogue's conditions text exactly.
        assertEquals(start.server.shop.catalogue["deliveryConditions"], shown)
    }

    @Test
    fun theCartLineOfAProductAddedFromItsPageShowsItsOldPrice() {
        start.signIn()
        val page = openPage("P1001")
        chooseSize(page, "M")
        page.binding.bottomBoxView.findViewById<View>(R.id.actionButton)!!.performClick()
        // Waits until the server has the entry, so the cart tab lists it.
        waitFor({ "the product in the user's cart on the server" }) { start.server.shop.carts.values.flatMap { it.entries }.takeIf { it.isNotEmpty() } }

        val activity = controller.get()
        // Switches to the cart tab through the bottom navigation.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.findViewById<View>(R.id.menu_cart)!!.performClick()
        val cart = waitFor({ "the cart screen" }) { activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? CartFragment }
        // The line's old price (the catalogue's 499.90) beside its currency, over its price
        waitFor({ "the line's prices, shown: ${cart.view?.let { texts(it) }}" }) {
            // Both prices are on the cart line: the old price of 499,90 TL and the price of 399,90
            // TL.
            cart.view?.let { texts(cart.getBinding().productsView).takeIf { "499,90 TL" in it && "399,90 TL" in it } }
        }
    }

    @Test
    fun theCartButtonOpensTheCartTab() {
        start.signIn()
        val page = openPage("P1001")

        // The toolbar's cart button on the page.
        clickable(page.binding.expandedToolbarView.findViewById<View>(R.id.toolbarCart)!!)!!.performClick()

        val activity = controller.get()
        waitFor({ "the cart screen" }) { activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? CartFragment }
        // The bottom navigation also marks the cart tab as selected.
        assertEquals(R.id.menu_cart, activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId)
    }

    /**
     * The video address the server gives for P1001, compared with the player's media item.
     */
    private val VIDEO = "https://www.youtube.com/watch?v=Pd1001Video"
}
