package categories

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.BrandItemViewHolder
import app.viewholder.ContextViewHolder
import app.viewholder.DescriptionViewHolder
import app.viewholder.BrandViewHolder
import app.viewholder.SearchViewHolder
import app.viewholder.TopBannerViewHolder
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.telvonia.v2.plp.ListingFragment
import com.velvevex.categories.ui.brand.BrandFragment
import com.velvevex.categories.ui.brand.adapter.BrandAdapter
import com.velvevex.repository.model.entities.brand.BannerEntity
import com.velvevex.repository.model.entities.brand.BrandBannerModuleEntity
import com.velvevex.repository.model.entities.brand.BrandDescriptionModuleEntity
import com.velvevex.categories.ui.base.BaseCategoryBrandFragment
import com.telvonia.v2.search.ui.suggestion.SearchSuggestionFragment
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
import org.robolectric.shadows.ShadowToast
import shopstub.Reply
import shopstub.ShopServer
import testing.ComposeTaps
import testing.idle
import testing.SignedInStart

/**
 * A returning user starts the app and taps the categories tab: the categories screen lists the
 * store's top categories from the shop's stand-in; its brands tab lists the store's brands and its
 * top brands' carousel, a brand tapped there opens the listing of that brand's products, and a
 * letter of the index scrolls the list to its brands.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class CategoriesTabTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        start.startAsGuest()
    }

    @After
    fun tearDown() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun tappingTheCategoriesTabListsTheStoresCategories() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor { activity.getTabController().selectedDestinationId }

        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
            .findViewById<View>(R.id.menu_categories)!!.performClick()
        val list = waitFor {
            activity.findViewById<RecyclerView>(R.id.categoryRecyclerView)?.takeIf { it.childCount > 0 }
        }

        assertEquals(R.id.categoryFragment, activity.getTabController().selectedDestinationId)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.titleView)!!.text.toString() }
        // The store sells clothing and home goods; food is sold in the markets.
        assertEquals(listOf("Clothing", "Home"), titles)
    }

    @Test
    fun theBrandsTabListsTheServersBrandsAndABrandOpensItsProducts() {
        val brands = brandsPage()
        // Each letter's row lists its brands, one a line; the store sells three brands.
        val rows = waitFor { brandRows(brands.getBinding().recyclerView).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Northwind", "Bluefield", "Homely"), rows.map { it.text.toString() })

        // A brand's line, touched, opens the listing of the brand's products.
        rows.first { it.text.toString() == "Northwind" }.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(listOf("Cotton Shirt", "Chino Trousers"), listedProducts())
    }

    @Test
    fun theTopBrandsCarouselShowsTheServersTopBrandsAndOneOpensItsProducts() {
        val brands = brandsPage()
        val carousel = waitFor {
            (brands.getBinding().recyclerView.findViewHolderForAdapterPosition(0) as? TopBannerViewHolder)
                ?.binding?.secondCarousel?.takeIf { ComposeTaps.texts(it).isNotEmpty() }
        }
        // The store's top brands are Northwind and Homely (Bluefield is none); the slider shows one at a time.
        val products = mapOf("Northwind" to listOf("Cotton Shirt", "Chino Trousers"), "Homely" to listOf("Bath Towel", "Chef Knife"))
        val shown = ComposeTaps.texts(carousel).single()
        assertTrue(shown, shown in products)
        assertTrue(ComposeTaps.tap(carousel, shown))
        assertEquals(products[shown], listedProducts())
    }

    @Test
    fun brandsTheServerDoesNotGiveShowTheServersMessage() {
        start.server.route("POST", "bottom/v3/brands") {
            Reply(200, ShopServer.envelope(400, null, ShopServer.message("Brands are being updated.", "Sorry", "2")))
        }
        brandsPage()
        waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.takeIf { it == "Brands are being updated." } }
    }

    @Test
    @Config(qualifiers = "w320dp-h300dp")
    fun aLetterOfTheIndexScrollsTheListToItsBrands() {
        val list = brandsPage().getBinding().recyclerView
        waitFor { brandRows(list).takeIf { it.isNotEmpty() } }
        assertEquals(0, list.computeVerticalScrollOffset())
        val letters = (list.findViewHolderForAdapterPosition(2) as BrandViewHolder).binding.recyclerView
        (0 until letters.childCount).map { letters.getChildAt(it) as TextView }.first { it.text.toString() == "H" }.performClick()
        // The list moves down to H's brands (the last letter's, so as far as the list goes).
        waitFor { list.takeIf { !it.canScrollVertically(1) } }
        assertTrue(list.computeVerticalScrollOffset() > 0)
    }

    @Test
    fun typingInTheBrandsSearchRowNarrowsTheListToTheBrandsMatching() {
        val list = brandsPage().getBinding().recyclerView
        waitFor { brandRows(list).takeIf { it.isNotEmpty() } }
        val search = (list.findViewHolderForAdapterPosition(1) as SearchViewHolder).binding.editText

        // The case of the typed text does not matter: "BL" matches Bluefield alone.
        search.setText("BL")
        waitFor { brandRows(list).map { it.text.toString() }.takeIf { it == listOf("Bluefield") } }
        // Cleared, the row shows all the store's brands again.
        search.setText("")
        waitFor { brandRows(list).map { it.text.toString() }.takeIf { it == listOf("Northwind", "Bluefield", "Homely") } }
    }

    @Test
    fun aBannerRowOpensItsLinkAndADescriptionRowShowsItsText() {
        val list = brandsPage().getBinding().recyclerView
        waitFor { brandRows(list).takeIf { it.isNotEmpty() } }
        // The stand-in's brands answer makes no banner or description module: the page's adapter is handed them.
        val adapter = list.adapter as BrandAdapter
        val banner = BannerEntity("https://img.example/northwind.png", "app://magaza-magaza-store/productList/brand/Northwind", "northwind")
        adapter.setList(listOf(BrandBannerModuleEntity(listOf(banner)), BrandDescriptionModuleEntity("Our brands")) + adapter.modules)
        val card = waitFor { (list.findViewHolderForAdapterPosition(0) as? ContextViewHolder)?.binding?.recyclerView?.getChildAt(0) }
        // The banner list's first card is inset 13 dp from the left (CreditCardAtDoorItemDecoration's kind 1).
        val inner = card.parent as RecyclerView
        assertEquals((13 * card.resources.displayMetrics.density).toInt(), inner.layoutManager!!.getLeftDecorationWidth(card))
        assertEquals("Our brands", waitFor { (list.findViewHolderForAdapterPosition(1) as? DescriptionViewHolder)?.binding?.textView?.text?.toString() })
        card.performClick()
        assertEquals(listOf("Cotton Shirt", "Chino Trousers"), listedProducts())
    }

    @Test
    fun theSearchBoxOpensTheSearchScreen() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor { activity.getTabController().selectedDestinationId }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
            .findViewById<View>(R.id.menu_categories)!!.performClick()
        val page = waitFor { activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? BaseCategoryBrandFragment }
        waitFor { page.view?.findViewById<View>(R.id.searchLabel)?.takeIf { it.isShown } }.performClick()
        waitFor { activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? SearchSuggestionFragment }
    }

    /** Starts the app, taps the categories tab and its "Brands" tab; the brands page. */
    private fun brandsPage(): BrandFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor { activity.getTabController().selectedDestinationId }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
            .findViewById<View>(R.id.menu_categories)!!.performClick()
        val tabs = waitFor { activity.findViewById<TabLayout>(R.id.tab_layout) }
        assertEquals("Brands", tabs.getTabAt(1)!!.text.toString())
        tabs.getTabAt(1)!!.view.performClick()
        val pager = activity.getTabController().selectedFragment!!.childFragmentManager.primaryNavigationFragment!!
        return waitFor { pager.childFragmentManager.fragments.filterIsInstance<BrandFragment>().firstOrNull() }
    }

    /** The names of the products in the listing that opened. */
    private fun listedProducts(): List<String> {
        val activity = controller.get()
        val listing = waitFor {
            activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? ListingFragment
        }
        val products = waitFor { listing.binding.recyclerView.takeIf { it.childCount > 0 } }
        return (0 until products.childCount).map { products.getChildAt(it).findViewById<TextView>(R.id.productName)!!.text.toString() }
    }

    /** The brand lines of the brand page's letter rows. */
    private fun brandRows(list: RecyclerView): List<TextView> =
        (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<RecyclerView>().flatMap { letters ->
            (0 until letters.childCount).map { (letters.getChildViewHolder(letters.getChildAt(it)) as BrandItemViewHolder).binding.textView }
        }

    /** Runs the looper until [value] gives something, for at most 20 seconds. */
    private fun <T> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        var result = value()
        while (result == null && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
            result = value()
        }
        idle()
        assertTrue("timed out", result != null)
        return result!!
    }
}
