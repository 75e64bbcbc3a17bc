package com.velvevex.product_detail.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telvonia.v2.pdp.ui.ProductDetailFragment
import com.telvonia.v2.pdp.ui.variants.ui.sizevariant.SizeVariantAdapter
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialog
import com.velvevex.cart.ui.CartFragment
import com.velvevex.common.dialog.favorite.FavoriteListDialogFragment
import com.velvevex.common.dialog.installmentoptions.InstallmentOptionsDialogFragment
import com.velvevex.common.dialog.sizedialog.SizeDialogFragment
import com.velvevex.product_detail.ui.fullslider.FullSliderFragment
import com.velvevex.product_detail.ui.pickup.StorePickUpSelectionDialogFragment
import com.velvevex.product_detail.ui.slider.ProductDetailImageAdapter
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.hybrisdto.AddFavoriteListSapDto
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import kotlinx.coroutines.flow.collect
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import shopstub.Shop
import testing.SignedInStart
import testing.clickable
import testing.idle
import testing.waitFor
import testing.texts
import java.net.URL

/**
 * A user opens a product by its link (the "deeplink" extra the app's links and pushes start
 * MainActivity with): the product detail screen shows the stand-in server's product, its
 * add-to-cart button puts the chosen size into the cart on the server, and its size table button
 * opens the size table dialog on the server's page; its image page shows the image's placeholder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class ProductDetailFromStartTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    private fun openProduct(productId: String): ProductDetailV2Fragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("deeplink", "app://telvonia/product/$productId")
            .putExtra("ISPAUSE", true)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        val screen = waitFor({ "the product detail screen, on ${activity.getTabController().selectedDestinationId?.let { activity.resources.getResourceEntryName(it) }}" }) {
            activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? ProductDetailV2Fragment
        }
        assertEquals(R.id.productDetailV2Fragment, activity.getTabController().selectedDestinationId)
        waitFor({ "the product's name" }) { screen.getBinding().txtProductName.text.toString().takeIf { it.isNotEmpty() } }
        return screen
    }

    /** Opens the product's link from the start and waits for the product page to show the server's product. */
    private fun openPage(productId: String): ProductDetailFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("deeplink", "app://telvonia/product/$productId")
            .putExtra("ISPAUSE", true)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        val page = waitFor({ "the product page, on ${activity.getTabController().selectedDestinationId?.let { activity.resources.getResourceEntryName(it) }}" }) {
            activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? ProductDetailFragment
        }
        assertEquals(R.id.productDetailFragment, activity.getTabController().selectedDestinationId)
        waitFor({ "the server's product on the page" }) { page.viewModel.product() }
        idle()
        return page
    }

    @Test
    fun aProductLinkShowsTheServersProduct() {
        start.signIn()
        val page = openPage("P1001")

        val shown = texts(page.requireView())
        assertTrue(shown.toString(), "Cotton Shirt" in shown)
        assertTrue(shown.toString(), "399,90 TL" in shown)
        assertTrue(shown.toString(), "%20" in shown)
        // The slider: a dot for each of the server's two images, its page showing the image's placeholder while it loads
        val slider = page.binding.imageSliderView
        assertEquals(2, slider.findViewById<ViewGroup>(R.id.indicator)!!.childCount)
        waitFor({ "the product image's page showing a drawable" }) {
            slider.findViewById<ViewPager>(R.id.viewPager)!!.getChildAt(0)?.findViewById<ImageView>(R.id.imageView)?.drawable
        }
    }

    @Test
    fun aProductWithoutSizesShowsItsItemsPrice() {
        start.signIn()
        val page = openPage("P2001")

        val shown = texts(page.requireView())
        assertTrue(shown.toString(), "Bath Towel" in shown)
        assertTrue(shown.toString(), "249,90 TL" in shown)
    }

    @Test
    fun addToCartWithoutAChosenSizeAsksForTheSizeAndPutsItIntoTheServersCart() {
        start.signIn()
        val page = openPage("P1001")

        page.binding.bottomBoxView.findViewById<View>(R.id.actionButton)!!.performClick()
        val sheet = waitFor({ "the size sheet" }) {
            page.parentFragmentManager.fragments.filterIsInstance<SizeVariantSelectionDialog>().firstOrNull()?.takeIf { it.view != null }
        }
        sizeCellIn(sheet.requireBinding().recyclerView, "S").performClick()
        idle()
        sheet.requireBinding().bottomBox.findViewById<View>(R.id.actionButton)!!.performClick()

        val entries = waitFor({ "the product in the user's cart on the server" }) {
            start.server.shop.carts.values.flatMap { it.entries }.takeIf { it.isNotEmpty() }
        }
        assertEquals("P1001-S", entries.single().code)
        assertEquals(1, entries.single().quantity)
    }

    @Test
    fun aChosenSizeIsTheVariantPutIntoTheCart() {
        start.signIn()
        val page = openPage("P1001")

        chooseSize(page, "M")
        page.binding.bottomBoxView.findViewById<View>(R.id.actionButton)!!.performClick()

        val entries = waitFor({ "the product in the user's cart on the server" }) {
            start.server.shop.carts.values.flatMap { it.entries }.takeIf { it.isNotEmpty() }
        }
        assertEquals("P1001-M", entries.single().code)
        assertEquals(1, entries.single().quantity)
    }

    @Test
    fun theSizeTableButtonOpensTheServersSizeTable() {
        start.startAsGuest()
        val screen = openProduct("P1001")

        screen.getBinding().btnSizeTable.performClick()

        val dialog = waitFor({ "the size table dialog" }) {
            screen.childFragmentManager.fragments.filterIsInstance<SizeDialogFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        val page = shadowOf(dialog.getBinding().webView).lastLoadedUrl
        assertEquals(start.server.baseUrl + "info/sizeTable?productId=P1001", page)
        assertTrue(URL(page).readText().contains("<td>L</td><td>Out of stock</td>"))
    }

    @Test
    fun theQuantityChosenWithThePlusButtonIsTheQuantityInTheCart() {
        // A market's products are sold with the quantity picker
        start.signIn {
            start.component.storeInfoWrapperProvider.get().saveStoreInfo(StoreInfoEntity(selectedStoreType = StoreType.MARKET.type, deliveryMarketId = "market-ist01-store"))
        }
        val page = openPage("P3001")
        val picker = page.binding.bottomBoxView.findViewById<View>(R.id.quantityPicker)!!
        assertEquals(View.VISIBLE, picker.visibility)

        picker.findViewById<View>(R.id.quantityAdd)!!.performClick()
        waitFor({ "one in the cart on the server" }) { start.server.shop.carts.values.flatMap { it.entries }.singleOrNull()?.takeIf { it.quantity == 1 } }
        waitFor({ "the picker showing 1: ${texts(picker)}" }) { texts(picker).takeIf { "1" in it } }
        picker.findViewById<View>(R.id.quantityAdd)!!.performClick()

        val entry = waitFor({ "two in the cart on the server" }) { start.server.shop.carts.values.flatMap { it.entries }.singleOrNull()?.takeIf { it.quantity == 2 } }
        assertEquals("P3001", entry.code)
        waitFor({ "the picker showing 2: ${texts(picker)}" }) { texts(picker).takeIf { "2" in it } }
    }

    @Test
    fun notifyMeForASizeOutOfStockReachesTheServer() {
        start.signIn()
        val screen = openProduct("P1001")
        waitFor({ "a size in stock chosen" }) { screen.getBinding().selectedVariant }

        sizeCell(screen, "L").performClick()
        idle()
        assertEquals(View.VISIBLE, screen.getBinding().layNotifyMe.visibility)
        screen.getBinding().btnNotifyMe.performClick()

        val request = waitFor({ "the notify request on the server" }) { start.server.shop.notifyRequests.firstOrNull() }
        assertEquals("P1001", request.second)
    }

    @Test
    fun theFavouriteButtonPutsTheProductInTheUsersFavourites() {
        // The user's favourite list as the app loads it at the start of a signed-in session (the
        // legacy home tab's view model does, with this interactor; that tab is not in the build yet)
        start.signIn { start.component.createLikedListInteractor().getLikedList().collect {} }
        val screen = openProduct("P1001")

        screen.getBinding().btnFavorite.performClick()

        waitFor({ "the product in the user's favourites on the server" }) {
            start.server.shop.favourites.values.flatten().firstOrNull { "P1001" in Shop.strings(it["products"]) }
        }
        waitFor({ "the product shown as liked" }) { screen.getBinding().productDetail?.isLiked?.takeIf { it } }
    }

    @Test
    fun theFavouriteListsButtonAddsTheProductToTheListTappedInItsDialog() {
        start.signIn { it.addFavoriteListSap(AddFavoriteListSapDto("Summer", "magaza-magaza-store")) }
        val screen = openProduct("P1001")

        screen.getBinding().btnFavoriteList.performClick()
        val dialog = waitFor({ "the favourite lists dialog" }) {
            screen.childFragmentManager.fragments.firstOrNull { it is FavoriteListDialogFragment } as FavoriteListDialogFragment?
        }
        val list = waitFor({ "the dialog's lists" }) { dialog.view?.let { dialog.binding.recyclerView } }
        val row = waitFor({ "the user's list Summer" }) { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Summer" in texts(it) } }
        row.performClick()

        waitFor({ "the product in the server's list Summer" }) {
            start.server.shop.favourites.values.flatten().firstOrNull { it["name"] == "Summer" && "P1001" in Shop.strings(it["products"]) }
        }
        waitFor({ "the dialog closed" }) { dialog.takeIf { !it.isAdded } }
    }

    @Test
    fun installmentOptionsListTheServersBanksForTheProductsPrice() {
        start.startAsGuest()
        val screen = openProduct("P1001")

        screen.getBinding().btnInstallmentOptions.performClick()

        val dialog = waitFor({ "the installment options dialog" }) {
            screen.childFragmentManager.fragments.filterIsInstance<InstallmentOptionsDialogFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        val banks = waitFor({ "the server's banks" }) { dialog.getBinding().recyclerView.takeIf { it.childCount > 0 } }
        assertEquals(2, banks.adapter!!.itemCount)
        val first = texts(banks.getChildAt(0))
        assertEquals("Lale Bank", first[0])
        assertTrue(first[1], first[1].startsWith("2 x 199,95 TL (total 399,90 TL)\n3 x 133,30 TL"))
    }

    /** A returning user whose stored choice is to pick up opens [productId]'s store pickup sheet from its pickup section. */
    private fun openPickupSheet(productId: String): Pair<ProductDetailV2Fragment, StorePickUpSelectionDialogFragment> {
        start.signIn {
            start.component.storeInfoWrapperProvider.get().saveStoreInfo(
                StoreInfoEntity(selectedStoreType = StoreType.STORE.type, storeId = "magaza-magaza-store", selectedMarketMode = 1)
            )
        }
        val screen = openProduct(productId)
        waitFor({ "a size in stock chosen" }) { screen.getBinding().selectedVariant }

        screen.getBinding().cardViewStoreDeliveryPickup.performClick()

        return screen to waitFor({ "the store pickup sheet" }) {
            screen.requireActivity().supportFragmentManager.fragments.filterIsInstance<StorePickUpSelectionDialogFragment>().firstOrNull()?.takeIf { it.view != null }
        }
    }

    @Test
    fun storePickupListsTheStoresHoldingTheProductAndTheChosenOneGoesWithTheCart() {
        val (screen, sheet) = openPickupSheet("P1001")
        // Of the server's three pickup points only the store's holds the product (the markets don't)
        val stores = waitFor({ "the stores holding the product" }) { sheet.getBinding().recyclerview.takeIf { it.childCount > 0 } }
        assertEquals(listOf("Kadikoy Store", "Bahariye Cd. 12, Kadikoy"), texts(stores))
        stores.getChildAt(0).performClick()
        idle()
        assertEquals("Kadikoy Store", screen.getBinding().viewModel?.selectedStoreName?.value)
        screen.getBinding().cardAddToCart.performClick()

        val cart = waitFor({ "the pickup store on the user's cart on the server" }) {
            start.server.shop.carts.values.firstOrNull { it.entries.isNotEmpty() }
        }
        assertEquals("POS-IST-2", cart.pickUpStore)
    }

    @Test
    fun theStorePickupSheetsCityPickerNarrowsTheStoresToTheCity() {
        val sheet = openPickupSheet("P1001").second
        val binding = sheet.getBinding()
        waitFor({ "the stores holding the product" }) { binding.recyclerview.takeIf { it.childCount > 0 } }

        // The picker lists the server's cities; in Ankara no store holds the product, in Istanbul one does
        fun choose(city: String) {
            binding.cityPicker.performClick()
            val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
            assertEquals(listOf("Ankara", "Istanbul"), dialog.items.map { it.toString() })
            dialog.clickOnItem(dialog.items.indexOfFirst { it.toString() == city })
            idle()
        }
        choose("Ankara")
        assertEquals("Ankara", binding.cityPicker.text.toString())
        assertEquals(View.VISIBLE, binding.storePickupOutOfStockCardView.visibility)
        assertEquals(0, binding.recyclerview.adapter!!.itemCount)
        choose("Istanbul")
        assertEquals(View.GONE, binding.storePickupOutOfStockCardView.visibility)
        assertEquals(listOf("Kadikoy Store", "Bahariye Cd. 12, Kadikoy"), texts(waitFor({ "Istanbul's store" }) { binding.recyclerview.takeIf { it.childCount > 0 } }))

        binding.clearCityFilter.performClick()
        idle()
        assertEquals("Select a city", binding.cityPicker.text.toString())
        assertEquals(1, binding.recyclerview.adapter!!.itemCount)
    }

    @Test
    fun tappingAnImageOpensTheFullScreenViewerOnThatImage() {
        start.startAsGuest()
        val screen = openProduct("P1001")
        val pager = screen.getBinding().vpProductImages
        waitFor({ "the product's pages" }) { pager.takeIf { it.childCount == 3 } }

        // The user swipes to the second image and taps it (the pager built its pages in order)
        pager.currentItem = 1
        pager.getChildAt(1)!!.findViewById<View>(R.id.iv)!!.performClick()

        val viewer = waitFor({ "the full-screen image viewer" }) {
            controller.get().getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? FullSliderFragment
        }
        assertEquals(listOf("https://img.shop.example/p/P1001-1.png", "https://img.shop.example/p/P1001-2.png", VIDEO), viewer.viewModel.mediaList!!.map { it.fullImage ?: it.videoUrl })
        waitFor({ "the viewer on the tapped image" }) { viewer.getBinding().viewPager.takeIf { it.currentItem == 1 } }
        assertEquals(3, viewer.getBinding().viewPager.adapter!!.itemCount)
        assertEquals(listOf(false, true, false), viewer.viewModel.mediaList!!.map { it.isSelected })
    }

    @Test
    fun theProductsVideoShowsInThePlayerOnItsPage() {
        start.startAsGuest()
        val screen = openProduct("P1001")
        val pager = screen.getBinding().vpProductImages

        pager.currentItem = 2
        val page = waitFor({ "the video's page" }) { pager.takeIf { it.childCount == 3 }?.getChildAt(2) }
        assertEquals(VIDEO, (pager.adapter as ProductDetailImageAdapter).mediaList[2].videoUrl)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.youtubePlayer)!!.visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.iv)!!.visibility)
    }

    @Test
    fun theProductsFacetsAndDeliveryConditionsShowOnItsPage() {
        start.startAsGuest()
        val screen = openProduct("P1001")
        assertEquals(start.server.shop.catalogue["deliveryConditions"], screen.getBinding().txtDeliveryMessage.text.toString())

        // Two attributes are laid out in two columns
        val list = waitFor({ "the product's attributes" }) { screen.getBinding().recyclerAttributeList.takeIf { it.childCount == 2 } }
        assertEquals(listOf("Material: 100% cotton", "Fit: Regular"), texts(list))
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun theCartLineOfAProductAddedFromItsPageShowsItsOldPrice() {
        start.signIn()
        val page = openPage("P1001")
        chooseSize(page, "M")
        page.binding.bottomBoxView.findViewById<View>(R.id.actionButton)!!.performClick()
        waitFor({ "the product in the user's cart on the server" }) { start.server.shop.carts.values.flatMap { it.entries }.takeIf { it.isNotEmpty() } }

        val activity = controller.get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.findViewById<View>(R.id.menu_cart)!!.performClick()
        val cart = waitFor({ "the cart screen" }) { activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? CartFragment }
        // The line's old price (the catalogue's 499.90) beside its currency, over its price
        waitFor({ "the line's prices, shown: ${cart.view?.let { texts(it) }}" }) {
            cart.view?.let { texts(cart.getBinding().productsView).takeIf { "499,90 TL" in it && "399,90 TL" in it } }
        }
    }

    @Test
    fun theCartButtonOpensTheCartTab() {
        start.signIn()
        val page = openPage("P1001")

        clickable(page.binding.expandedToolbarView.findViewById<View>(R.id.toolbarCart)!!)!!.performClick()

        val activity = controller.get()
        waitFor({ "the cart screen" }) { activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? CartFragment }
        assertEquals(R.id.menu_cart, activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId)
    }

    private val VIDEO = "https://www.youtube.com/watch?v=Pd1001Video"

    /** The cell of [size] in a list of sizes. */
    private fun sizeCellIn(list: RecyclerView, size: String): View {
        val position = waitFor({ "the size $size" }) { (list.adapter as SizeVariantAdapter).differ.currentList.indexOfFirst { it.value == size }.takeIf { it >= 0 } }
        list.scrollToPosition(position)
        return waitFor({ "the size $size's cell" }) { list.findViewHolderForAdapterPosition(position)?.itemView }
    }

    /** Taps [size] in the page's sizes and waits for the page to show it chosen. */
    private fun chooseSize(page: ProductDetailFragment, size: String) {
        val sizes = page.binding.sizeVariantsView.binding
        sizeCellIn(sizes.recyclerView, size).performClick()
        waitFor({ "the size $size chosen" }) { page.viewModel.productCode()?.takeIf { it.endsWith("-$size") } }
        idle()
    }

    private fun sizeCell(screen: ProductDetailV2Fragment, size: String): View {
        val list = screen.getBinding().recyclerSizeList
        return (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it) == listOf(size) }
    }
}
