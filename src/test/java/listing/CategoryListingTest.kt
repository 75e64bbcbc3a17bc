/*
 * Drives MainActivity under Robolectric's paused looper through the categories tab to the Shirts
 * listing. It checks what the listing, its sheets and its filter screens show against what the
 * shop server holds. Each test begins with startGuest, which sets one product a page and starts
 * the shop as a guest; tests that need a user stop that start and sign in before opening the
 * listing. openShirts creates the activity, keeps its controller for stop to tear down, and
 * returns the ListingFragment once its first page has rows. Each wait on the app or the server
 * goes through waitFor. It takes a message lambda and a block that yields null until the awaited
 * state holds.
 */
package listing

import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import binding.RadioButtonBinding
import com.telvonia.v2.plp.ListingFragment
import com.telvonia.v2.plp.filterMain.FilterMainFragment
import com.telvonia.v2.plp.filterDetail.FilterDetailFragment
import com.telvonia.v2.plp.sorting.SortingBottomDialogFragment
import com.velvevex.categories.ui.category.CategoryLayerTwoFragment
import com.telvonia.v2.pdp.ui.ProductDetailFragment
import com.velvevex.telvonia.MainActivity
import com.velvevex.repository.domain.plp.model.Filters
import filterdetail.FilterDetailFragmentArgs
import com.velvevex.telvonia.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.telvonia.v2.plp.quickFilter.list.QuickFilterBottomDialogFragment
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import shopstub.Shop
import android.widget.CheckBox
import androidx.core.view.isVisible
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.findNavController
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialog
import com.telvonia.v2.sizevariantselectiondialog.SizeVariantSelectionDialogArguments
import testing.ComposeTaps
import testing.ShadowFirebaseAnalytics
import testing.SignedInStart
import testing.texts
import testing.waitFor

/**
 * A user opens the categories tab, a category and one of its subcategories: the product listing
 * shows the stand-in's products of that subcategory (its own subcategories' included), a page at a
 * time (one a page here), and scrolling to the end of the list brings the next page; a product
 * tapped there opens its page with the server's name and price. The bar's sort sheet orders the
 * list as the server sorts it, and a quick filter narrows it as the server filters. A card's
 * favourite toggle adds the product to the user's favourites on the server and takes it out again;
 * its add-to-cart opens the size selection for a product with sizes, whose add-to-cart puts the
 * chosen size into the user's cart on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class CategoryListingTest {

    /**
     * Holds the shop server and the guest or signed-in state. Tests read its server's shop
     * directly to check favourites, carts and notify requests.
     */
    private val start = SignedInStart()
    /**
     * Set only by openShirts. stop checks isInitialized because a test that fails before opening
     * the listing leaves it unset.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun startGuest() {
        // Set before the shop starts, so it is in place for every request. With one product a
        // page, the two products under Shirts take two pages, which the paging test needs.
        System.setProperty("shopstub.pageSize", "1")
        start.startAsGuest()
    }

    @After
    fun stop() {
        // Pause, stop and destroy run in the order the lifecycle requires.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        // Runs what the test left queued: a dropped Compose frame would stall the next test's recomposition.
        testing.idle()
        start.stop()
        // Cleared after the shop stops, so the page size does not carry over into later test
        // classes in the same JVM.
        System.clearProperty("shopstub.pageSize")
    }

    @Test
    fun aSubcategoryListsItsProductsPageByPage() {
        val listing = openShirts()
        val products = listing.binding.recyclerView
        // Shirts holds a shirt and, through T-shirts, a T-shirt; the first page the shirt.
        assertEquals(listOf("Cotton Shirt"), names(products))
        // Child 0 is the only row loaded, since each page holds one product.
        assertEquals("399,90 TL", products.getChildAt(0).findViewById<TextView>(R.id.productPrice)!!.text.toString())
        // The count is the server's total of 2, even though only one product is loaded so far.
        assertEquals("2 products found for Shirts", listing.binding.resultsCount.text.toString())

        // A list shorter than its row: scrolling down reaches its last item.
        products.layoutParams = products.layoutParams.apply { height = 10 }
        // requestLayout plus idle applies the 10 px height before the scroll, so the scroll acts
        // on the short list and not the old size.
        products.requestLayout()
        testing.idle()
        // Half the list's height. The one row is taller than the list, so the list can still move.
        products.scrollBy(0, 5)
        // Waits on the adapter's item count rather than on child views, since a 10 px list lays
        // out only one row.
        waitFor({ "the second page, at ${names(products)}" }) { products.takeIf { it.adapter!!.itemCount == 2 } }
        // Back to wrap content, so both rows are laid out and names() can read them.
        products.layoutParams = products.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        products.requestLayout()
        testing.idle()
        assertEquals(listOf("Cotton Shirt", "Basic T-shirt"), names(products))
    }

    @Test
    fun aProductTappedInTheListingOpensItsPageWithTheServersData() {
        // The listing as it stands after openShirts: the first page, with only the shirt.
        val listing = openShirts()
        val products = listing.binding.recyclerView
        (0 until products.childCount).map { products.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.productName)!!.text.toString() == "Cotton Shirt" }.performClick()

        // The product page opens in the selected tab's own navigation host, so it is that child
        // fragment manager's primary navigation fragment.
        val activity = controller.get()
        val page = waitFor({ "the product page" }) {
            activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? ProductDetailFragment
        }
        // The view model's product stays null until the server answers; P1001 is the shirt's id.
        val product = waitFor({ "the server's product on the page" }) { page.viewModel.product() }
        assertEquals("P1001", product.productId)
        // One more idle lets the page bind the loaded product before its texts are collected.
        testing.idle()
        val shown = texts(page.requireView())
        assertTrue(shown.toString(), "Cotton Shirt" in shown && "399,90 TL" in shown)
    }

    @Test
    @Config(shadows = [ShadowFirebaseAnalytics::class])
    fun aProductTappedInTheListingReportsTheListingsNameForItsItem() {
        // The select_item event is sent by the same tap that opens the product page.
        val listing = openShirts()
        val products = listing.binding.recyclerView
        (0 until products.childCount).map { products.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.productName)!!.text.toString() == "Cotton Shirt" }.performClick()
        // The lookup is by event name, parameter and value, so it matches no other event logged
        // along the way.
        val event = waitFor({ "the select_item event" }) { ShadowFirebaseAnalytics.last("select_item", "item_list_name", "Shirts") }
        // The item carries the same list name as its event.
        assertEquals("Shirts", event.getParcelableArrayList<Bundle>("items")!!.single().getString("item_list_name"))
    }

    @Test
    fun theSortSheetOrdersTheListAsTheServerSorts() {
        val listing = openShirts()
        val products = listing.binding.recyclerView
        // The bar's Sort, Filter and chip buttons are Compose content inside a view, so they are
        // tapped through semantics. assertTrue stops the test at once if ComposeTaps.tap reports
        // that nothing was tapped.
        assertTrue(ComposeTaps.tap(listing.binding.quickFilterView, "Sort"))
        // The sheet is added to the listing's parent fragment manager, so the test looks for it
        // there.
        val sheet = waitFor({ "the sorting sheet" }) {
            listing.parentFragmentManager.fragments.filterIsInstance<SortingBottomDialogFragment>().firstOrNull()
        }
        // The sort options come from the server, so the rows stay empty until the response is
        // bound.
        val rows = waitFor({ "the server's sorts" }) { sheet.requireBinding().recyclerView.takeIf { it.childCount > 0 } }
        (0 until rows.childCount).map { RadioButtonBinding.bind(rows.getChildAt(it)) }
            .first { it.radioButton.text.toString() == "Lowest price" }.secondaryLayout.performClick()
        // The cheaper T-shirt now comes first, on the first page again.
        waitFor({ "the list by price, at ${names(products)}" }) { products.takeIf { names(it) == listOf("Basic T-shirt") } }
    }

    @Test
    fun aQuickFilterNarrowsTheListAsTheServerFilters() {
        val listing = openShirts()
        // The chip applies at once, with no sheet to confirm.
        assertTrue(ComposeTaps.tap(listing.binding.quickFilterView, "Discounted"))
        // Of the two, only the shirt is sold below its old price.
        waitFor({ "the discounted products, at ${listing.binding.resultsCount.text}" }) {
            // The count line holds the server's total, so it changes only once the filtered
            // response arrives.
            listing.binding.resultsCount.takeIf { it.text.toString() == "1 products found for Shirts" }
        }
        // The single row left is the shirt.
        assertEquals(listOf("Cotton Shirt"), names(listing.binding.recyclerView))
    }

    @Test
    @Config(qualifiers = "w200dp")
    fun theBarsButtonsStayNarrowWhenTheQuickFiltersScrollPastTheFirst() {
        // The w200dp qualifier makes a narrow screen, so the chip row is wider than the bar and
        // can scroll sideways.
        val bar = openShirts().binding.quickFilterView
        // Reads the Sort button's width from its semantics bounds, so each call reflects the
        // latest layout.
        fun sortWidth() = ComposeTaps.find(bar, "Sort", true)!!.boundsInRoot.width
        val full = sortWidth()
        // The chip row is the only node here offering ScrollToIndex, which picks it out from the
        // buttons.
        val row = ComposeTaps.nodes(bar).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        // Partly into the first chip the buttons narrow; then the second chip comes first.
        row.config[SemanticsActions.ScrollBy].action!!.invoke(20f, 0f)
        // The width must fall strictly below the full width; an equal width keeps the wait going.
        waitFor({ "the narrowed buttons" }) { sortWidth().takeIf { it < full } }
        // A jump to the second chip is a separate path from a pixel scroll, so the narrow buttons
        // are checked after both.
        row.config[SemanticsActions.ScrollToIndex].action!!.invoke(1)
        testing.idle()
        waitFor({ "the buttons narrow past the first chip, at ${sortWidth()} of $full" }) { sortWidth().takeIf { it < full } }
    }

    @Test
    fun aFilterWithNoResultShowsTheEmptyState() {
        // The empty result comes from two filters together, so the discount filter must be in
        // place before the brand is added.
        val listing = openShirts()
        assertTrue(ComposeTaps.tap(listing.binding.quickFilterView, "Discounted"))
        // Waiting for the count keeps the brand request from starting before the discounted list
        // has loaded.
        waitFor({ "the discounted shirt" }) { listing.binding.resultsCount.takeIf { it.text.toString() == "1 products found for Shirts" } }
        // Bluefield's T-shirt is not discounted: with both chosen the server finds none.
        assertTrue(ComposeTaps.tap(listing.binding.quickFilterView, "Brand"))
        val sheet = waitFor({ "the brand sheet" }) {
            listing.parentFragmentManager.fragments.filterIsInstance<QuickFilterBottomDialogFragment>().firstOrNull()
        }
        // Waiting for both brand rows keeps the click from landing before the list is bound.
        val brands = waitFor({ "the server's brands" }) { sheet.requireBinding().filterAttributeListView.findViewById<RecyclerView>(R.id.rvFilterAttributes)!!.takeIf { it.childCount == 2 } }
        (0 until brands.childCount).map { brands.getChildAt(it) }.first { "Bluefield" in texts(it) }.performClick()
        // Apply sends the sheet's ticked brand together with the discount filter already chosen.
        sheet.requireBinding().filterAttributeListView.findViewById<View>(R.id.btnApply)!!.performClick()
        // The empty message lives in the state layout, and the test searches all of its texts for
        // it.
        waitFor({ "the empty state, at ${listing.binding.resultsCount.text}" }) {
            listing.binding.stateLayout.takeIf { "No products were found for \"Shirts\"." in texts(it) }
        }
        // A total of zero still shows the count line.
        assertEquals("0 products found for Shirts", listing.binding.resultsCount.text.toString())
        // The filter button's badge counts both filters once the list has loaded again.
        assertEquals("2", listing.binding.filterBtnBadge.text.toString())
        // The adapter itself holds no items, not just no rows on screen.
        assertEquals(0, listing.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun theBarsFilterOpensTheFilterScreenForTheListingsCategory() {
        val listing = openShirts()
        // The bar's Filter opens a full screen, unlike the brand chip's sheet.
        assertTrue(ComposeTaps.tap(listing.binding.quickFilterView, "Filter"))
        // Taken from the listing; the filter screen is pushed on the same graph, so this
        // controller reports it.
        val nav = listing.findNavController()
        // The filter screen's destination (a plain Fragment until FilterMainFragment is in the build).
        waitFor({ "the filter screen" }) { nav.currentDestination?.takeIf { it.id == R.id.filterMainFragment } }
        // The screen gets the category's id, shirts, as its argument, not its title.
        assertEquals("shirts", nav.currentBackStackEntry!!.arguments!!.getString("defaultCategoryId"))
    }

    @Test
    fun theFilterScreensChoiceLoadsTheListAsTheServerFiltersIt() {
        val listing = openShirts()
        assertTrue(ComposeTaps.tap(listing.binding.quickFilterView, "Filter"))
        val screen = waitFor({ "the filter screen" }) {
            // The filter screen is a sibling destination, found in the same manager as the
            // listing.
            listing.parentFragmentManager.fragments.filterIsInstance<FilterMainFragment>().firstOrNull()
        }
        // The server's filters for Shirts: two to open, one to switch.
        val list = screen.requireBinding().recyclerView
        // Waiting on the child count ensures all three rows are laid out before one is clicked.
        val rows = waitFor({ "the server's filters, at ${list.adapter?.itemCount} of ${list.childCount}" }) { list.takeIf { it.childCount == 3 } }
        // Only the three titles are kept, so other texts in the rows do not affect the order
        // check.
        assertEquals(listOf("Brand", "Colour", "Discounted"), texts(rows).filter { it in setOf("Brand", "Colour", "Discounted") })
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Discounted" in texts(it) }.performClick()
        // The switch applies as soon as it is tapped: the listing behind the screen reloads before
        // the user leaves the screen.
        waitFor({ "the server's filtered list, at ${listing.binding.resultsCount.text}" }) {
            listing.binding.resultsCount.takeIf { it.text.toString() == "1 products found for Shirts" }
        }
        // The button's label carries the server's count for the filtered list.
        assertEquals("Sonuçları Gör (1)", screen.requireBinding().button.text.toString())
        screen.requireBinding().button.performClick()
        // The button's click navigates back to the listing destination.
        waitFor({ "back on the listing" }) { listing.findNavController().currentDestination?.takeIf { it.id == R.id.listingFragment } }
        assertEquals(listOf("Cotton Shirt"), names(listing.binding.recyclerView))
        // The shared view model's request holds each chosen value as a key:value string.
        assertEquals(listOf("discounted:true"), listing.filterSharedViewModel.filterState.value.listingRequest!!.filterList)

        // The bar's Filter now counts the chosen value; on its screen again, Clear (shown while a value
        // is chosen) has the server list them all.
        assertTrue(ComposeTaps.tap(listing.binding.quickFilterView, "Filter (1)"))
        // The second screen must be a new instance and resumed, because the first may still sit in
        // the manager while it leaves.
        val again = waitFor({ "the filter screen again" }) {
            listing.parentFragmentManager.fragments.filterIsInstance<FilterMainFragment>().firstOrNull { it !== screen && it.isResumed }
        }
        // Clear is awaited until visible, since it shows only while a value is chosen. Its click
        // reloads the list with no filters, back to 2.
        waitFor({ "Clear" }) { again.requireBinding().textView.takeIf { it.isVisible } }.performClick()
        waitFor({ "the whole list, at ${listing.binding.resultsCount.text}" }) {
            listing.binding.resultsCount.takeIf { it.text.toString() == "2 products found for Shirts" }
        }
    }

    @Test
    fun theBrandDetailsChoiceLoadsTheListAsTheServerFiltersItByBrand() {
        val listing = openShirts()
        assertTrue(ComposeTaps.tap(listing.binding.quickFilterView, "Filter"))
        val screen = waitFor({ "the filter screen" }) {
            listing.parentFragmentManager.fragments.filterIsInstance<FilterMainFragment>().firstOrNull()
        }
        // Three filter rows, as on the filter screen test above; Brand opens its own detail
        // screen.
        val rows = waitFor({ "the server's filters" }) { screen.requireBinding().recyclerView.takeIf { it.childCount == 3 } }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Brand" in texts(it) }.performClick()
        // The detail screen is also added to the listing's parent manager.
        val detail = waitFor({ "the brand screen" }) {
            listing.parentFragmentManager.fragments.filterIsInstance<FilterDetailFragment>().firstOrNull()
        }
        // The server's brands for Shirts; one ticked and applied has the server list its products only.
        val brands = waitFor({ "the server's brands" }) { detail.requireBinding().filterList.findViewById<RecyclerView>(R.id.rvFilterAttributes)!!.takeIf { it.childCount == 2 } }
        // Its filter comes back from a parcel, as the system keeps the screen's arguments when the app is stopped.
        val parcel = Parcel.obtain()
        // Writes the arguments out as the system does when it saves the screen's state.
        detail.requireArguments().writeToParcel(parcel, 0)
        // Rewinds the parcel, so reading starts at the data just written.
        parcel.setDataPosition(0)
        // The class loader lets the Filters parcelable inside be read back; without it the
        // arguments could not be unparcelled.
        val kept = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = Filters::class.java.classLoader }
        // Equal args from both bundles show the filter survives the parcel round trip.
        assertEquals(FilterDetailFragmentArgs.fromBundle(detail.requireArguments()), FilterDetailFragmentArgs.fromBundle(kept))
        (0 until brands.childCount).map { brands.getChildAt(it) }.first { "Bluefield" in texts(it) }.performClick()
        // Apply sends the ticked brand, and the list reloads with only that brand's product.
        detail.requireBinding().filterList.findViewById<View>(R.id.btnApply)!!.performClick()
        waitFor({ "the server's brand-filtered list, at ${listing.binding.resultsCount.text}" }) {
            listing.binding.resultsCount.takeIf { it.text.toString() == "1 products found for Shirts" }
        }
        assertEquals(listOf("Basic T-shirt"), names(listing.binding.recyclerView))
        // The brand goes to the server by its name under the brand key.
        assertEquals(listOf("brand:Bluefield"), listing.filterSharedViewModel.filterState.value.listingRequest!!.filterList)
    }

    @Test
    fun theBarsBrandChipsSheetLoadsTheListAsTheServerFiltersItByBrand() {
        val listing = openShirts()
        // The chip opens a bottom sheet, not the full filter screen.
        assertTrue(ComposeTaps.tap(listing.binding.quickFilterView, "Brand"))
        val sheet = waitFor({ "the brand sheet" }) {
            listing.parentFragmentManager.fragments.filterIsInstance<QuickFilterBottomDialogFragment>().firstOrNull()
        }
        // The bottom sheet view is found by the material library's design_bottom_sheet id, so its
        // behaviour's state can be read.
        val bottomSheet = sheet.dialog!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
        // The sheet opens fully expanded rather than peeking.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(bottomSheet).state)
        // The same two brands as on the detail screen, with the same apply button, so both paths
        // send the same request.
        val brands = waitFor({ "the server's brands" }) { sheet.requireBinding().filterAttributeListView.findViewById<RecyclerView>(R.id.rvFilterAttributes)!!.takeIf { it.childCount == 2 } }
        (0 until brands.childCount).map { brands.getChildAt(it) }.first { "Bluefield" in texts(it) }.performClick()
        sheet.requireBinding().filterAttributeListView.findViewById<View>(R.id.btnApply)!!.performClick()
        waitFor({ "the server's brand-filtered list, at ${listing.binding.resultsCount.text}" }) {
            listing.binding.resultsCount.takeIf { it.text.toString() == "1 products found for Shirts" }
        }
        assertEquals(listOf("Basic T-shirt"), names(listing.binding.recyclerView))
        assertEquals(listOf("brand:Bluefield"), listing.filterSharedViewModel.filterState.value.listingRequest!!.filterList)
    }

    @Test
    fun theCardsFavouriteToggleAddsAndRemovesTheProductOnTheServer() {
        // The guest start from startGuest is replaced by a signed-in one, since favourites belong
        // to a user on the server.
        start.stop()
        start.signIn()
        // The first card is the shirt, the only product on the first page.
        val favourite = openShirts().binding.recyclerView.getChildAt(0).findViewById<CheckBox>(R.id.favorite)!!
        // Collects product ids across every user's favourite lists on the server, so the check
        // needs no user id.
        val favourites = { start.server.shop.favourites.values.flatten().flatMap { Shop.strings(it["products"]) } }

        favourite.performClick()
        waitFor({ "the shirt in the user's favourites on the server" }) { favourites().takeIf { "P1001" in it } }
        // A second click on the same checkbox removes the product; the wait passes only when no
        // favourites remain at all.
        favourite.performClick()
        waitFor({ "the shirt out of the favourites, at ${favourites()}" }) { favourites().takeIf { it.isEmpty() } }
    }

    @Test
    fun theCardsAddToCartOpensTheSizeSelectionForAProductWithSizes() {
        start.stop()
        start.signIn()
        val listing = openShirts()
        // For a product with sizes, the card's add-to-cart navigates to the size selection instead
        // of adding.
        listing.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.addToCart)!!.performClick()

        val nav = listing.findNavController()
        waitFor({ "the size selection" }) { nav.currentDestination?.takeIf { it.id == R.id.sizeVariantSelectionDialog } }
        // The dialog's arguments are read from its back stack entry under the argument's name.
        val arguments = nav.currentBackStackEntry!!.arguments!!
            .getParcelable<SizeVariantSelectionDialogArguments>("sizeVariantSelectionDialogArguments")!!
        assertEquals("P1001", arguments.productCode)

        // The sheet lists the product's sizes from the server; a size tapped is the chosen one.
        val sheet = waitFor({ "the size sheet" }) {
            // Looked up through the listing's parent fragment, in the child manager that hosts the
            // listing.
            listing.requireParentFragment().childFragmentManager.fragments.filterIsInstance<SizeVariantSelectionDialog>().firstOrNull()
        }
        val sizes = waitFor({ "the sizes" }) { sheet.requireBinding().recyclerView.takeIf { it.childCount > 0 } }
        val shown = (0 until sizes.childCount).map { sizes.getChildAt(it) }
        // The sizes appear in the order the server gives them.
        assertEquals(listOf("S", "M", "L"), shown.map { it.findViewById<TextView>(R.id.title)!!.text.toString() })
        // Index 1 is M.
        shown[1].performClick()
        // The sheet's title switches to the chosen size.
        waitFor({ "M chosen" }) { sheet.requireBinding().titleText.text.toString().takeIf { it == "M" } }

        // The sheet's add-to-cart puts the chosen size into the user's cart on the server.
        val box = sheet.requireBinding().bottomBox
        // Its price view shows the chosen size's price from the server.
        waitFor({ "M's price" }) { box.findViewById<TextView>(R.id.mainPriceView)!!.text.toString().takeIf { it == "399,90 TL" } }
        // The add-to-cart view must be visible first; the click itself goes to actionButton in the
        // same box.
        waitFor({ "the sheet's add-to-cart" }) { box.findViewById<View>(R.id.addToCartButton)!!.takeIf { it.visibility == View.VISIBLE } }
        box.findViewById<View>(R.id.actionButton)!!.performClick()
        // Carts are flattened across every user, so any entry shows the add reached the server.
        val entries = waitFor({ "the shirt's M in the user's cart on the server" }) {
            start.server.shop.carts.values.flatMap { it.entries }.takeIf { it.isNotEmpty() }
        }
        // The entry code joins the product id and the size, P1001 and M, with a quantity of 1.
        assertEquals(listOf("P1001-M" to 1), entries.map { it.code to it.quantity })
    }

    @Test
    fun theSizeSheetsNotifyMeForASizeOutOfStockIsRecordedOnTheServer() {
        start.stop()
        start.signIn()
        val listing = openShirts()
        listing.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.addToCart)!!.performClick()
        val sheet = waitFor({ "the size sheet" }) {
            listing.requireParentFragment().childFragmentManager.fragments.filterIsInstance<SizeVariantSelectionDialog>().firstOrNull()
        }
        val sizes = waitFor({ "the sizes" }) { sheet.requireBinding().recyclerView.takeIf { it.childCount > 0 } }
        // Index 2 is L, the size the notify card shows for.
        sizes.getChildAt(2).performClick()
        // The notify card sits in the same bottom box and is awaited until visible before the
        // click.
        val card = sheet.requireBinding().bottomBox.findViewById<View>(R.id.card)!!
        waitFor({ "L's notify card" }) { card.takeIf { it.isVisible } }
        card.performClick()
        waitFor({ "the request on the server" }) { start.server.shop.notifyRequests.takeIf { it.isNotEmpty() } }
        // Each request is a pair whose second part is the product id; a single request was made,
        // for the shirt.
        assertEquals(listOf("P1001"), start.server.shop.notifyRequests.map { it.second })
    }

    @Test
    fun theSizeSheetOpensExpandedUnderTheProductsNameBrandAndReviews() {
        start.stop()
        start.signIn()
        val listing = openShirts()
        listing.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.addToCart)!!.performClick()
        val sheet = waitFor({ "the size sheet" }) {
            listing.requireParentFragment().childFragmentManager.fragments.filterIsInstance<SizeVariantSelectionDialog>().firstOrNull()
        }
        val header = sheet.requireBinding().headerInfo
        // The header is filled after the sheet opens, so the test waits on the name before reading
        // the other fields.
        waitFor({ "the product's name" }) { header.findViewById<TextView>(R.id.productName)!!.text.toString().takeIf { it == "Cotton Shirt" } }
        assertEquals("Northwind", header.findViewById<TextView>(R.id.brandName)!!.text.toString())
        // The review count text comes from the product's data on the server.
        assertEquals("2 reviews", header.findViewById<TextView>(R.id.reviewCount)!!.text.toString())
        // Its stars only show the rating: a touch does not change them.
        assertTrue(header.findViewById<android.widget.RatingBar>(R.id.ratingBar)!!.isIndicator)
        val bottomSheet = sheet.dialog!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
        // As with the brand sheet, the dialog's bottom sheet is read through its behaviour.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(bottomSheet).state)
    }

    /** From the start: the categories tab, Clothing, then its subcategory Shirts. */
    private fun openShirts(): ListingFragment {
        // setup() takes the activity through create, start, resume and visible, so it is on screen
        // before the tabs are awaited.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // The categories tab is tapped only once the tab controller has a selected destination.
        waitFor({ "the tabs" }) { activity.getTabController().selectedDestinationId }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
            .findViewById<View>(R.id.menu_categories)!!.performClick()
        val categories = waitFor({ "the categories" }) {
            // findViewById returns null until the categories screen is inflated, so the block
            // yields null until rows exist.
            activity.findViewById<RecyclerView>(R.id.categoryRecyclerView)?.takeIf { it.childCount > 0 }
        }
        (0 until categories.childCount).map { categories.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.titleView)!!.text.toString() == "Clothing" }.performClick()
        val layerTwo = waitFor({ "layer two" }) {
            // The second category layer opens in the selected tab's navigation host, like the
            // listing and product page.
            activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? CategoryLayerTwoFragment
        }
        // Each subcategory row wraps its title as its first child; the click goes to the row, the
        // title's parent.
        val subcategories = waitFor({ "the subcategories" }) { layerTwo.getBinding().itemList.takeIf { it.childCount > 0 } }
        (0 until subcategories.childCount).map { (subcategories.getChildAt(it) as ViewGroup).getChildAt(0) as TextView }
            .first { it.text.toString() == "Shirts" }.let { it.parent as View }.performClick()

        val listing = waitFor({ "the listing" }) {
            activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? ListingFragment
        }
        val products = listing.binding.recyclerView
        // Returns only once the first page has rows, so tests can read child 0 straight away.
        waitFor({ "the first page" }) { products.takeIf { it.childCount > 0 } }
        return listing
    }

    /**
     * Reads names from attached child views only, so rows not laid out are missing; the paging
     * test changes the list's height to account for this.
     */
    private fun names(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.productName)!!.text.toString() }
}
