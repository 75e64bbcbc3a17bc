/*
 * Checks the home page against a ShopServer, first without the UI and then through the app's
 * screens. Without the UI, it makes the repository's widget call from the app's component, maps
 * the result through FetchHomeWidgetsUseCase into the list's view state, and forces a server
 * error. With the UI, it drives MainActivity under Robolectric through the home list's carousels,
 * banners, headers and product cards. setUp starts a server and sets the "shop.server.url"
 * property to its address. Tests that pass server.port to SignedInStart stop that server first and
 * use start.server from then on. onStartedApp always destroys the activity and stops the start,
 * and loadedHome lets a test rewrite the adapter's widgets once the first page shows.
 */
package app.home

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.telvonia.widgets.ui.items.carouselbanner.CarouselBannerAdapter
import testing.ComposeTaps
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telvonia.v2.home.ui.HomeFragment
import com.telvonia.v2.plp.ListingFragment
import com.telvonia.v2.pdp.ui.ProductDetailFragment
import com.telvonia.v2.search.ui.barcode.SearchWithBarcodeFragment
import com.telvonia.widgets.ui.adapter.WidgetItemAdapter
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import org.robolectric.Robolectric
import testing.SignedInStart
import com.telvonia.widgets.ui.items.topheader.WidgetHeaderView
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType
import testing.idle
import testing.texts
import testing.waitFor
import app.checkout.state.ErrorResult
import app.di.AppComponent
import app.home.widget.CarouselBanner
import app.home.widget.ExpressOrder
import app.home.widget.SingleBanner
import app.home.widget.SliderProduct
import app.home.widget.WidgetData
import app.home.widget.WidgetHeader
import app.home.widget.WidgetNavigation
import app.home.widget.WidgetProductContent
import app.checkout.state.ContentStatus
import widgets.FetchHomeWidgetsUseCase
import app.widget2.WidgetMapper
import com.velvevex.repository.domain.widgets.model.WidgetStatus
import com.velvevex.repository.data.homeV2.source.remote.model.request.WidgetsRequest
import com.velvevex.repository.data.homeV2.source.remote.model.response.HomeResponse
import com.velvevex.telvonia.App
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import result.SuccessResult
import result.UnknownErrorResult
import shopstub.Fail
import shopstub.ShopServer

/**
 * The home page's first call, as the app's component builds it (the home repository over the
 * app's home service and client), against the stand-in server: page 1 of the store's widgets,
 * the same page as the home list shows it (FetchHomeWidgetsUseCase, the home view model's call),
 * and a server error as an error result and the list's error status.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeWidgetsLoadTest {

    /**
     * Started in each setUp; some UI tests stop it early and hand its port to SignedInStart.
     */
    private lateinit var server: ShopServer
    private lateinit var component: AppComponent

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        // Set before anything in the component builds a client, and cleared in tearDown.
        System.setProperty("shop.server.url", server.baseUrl)
        component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("shop.server.url")
    }

    /**
     * Collects every emission of the repository's flow for page 1 of STORE, blocking until the
     * flow completes, so the list holds them in order.
     */
    private fun firstPage() = runBlocking {
        component.createHomeRepository().fetchWidgets(WidgetsRequest(STORE, 1)).toList()
    }

    @Test
    fun theFirstPageHoldsTheStoresWidgetsWithTheirBannersAndProducts() {
        val results = firstPage()

        // The widgets page shows loading first, then its one answer.
        val page = (results.last() as SuccessResult<*>).data as HomeResponse
        val widgets = page.widgets!!
        // One contentIds value per widget, in the order the server sent them.
        assertEquals(listOf("store-hero", "store-picks", "store-promo", "store-express"), widgets.map { it.contentIds })
        assertEquals(listOf("Winter sale", "New for the home"), widgets[0].banners!!.map { it.title })
        assertEquals("Picked for you", widgets[1].widgetHeaderResponse!!.title)
        assertTrue(widgets[1].products!!.isNotEmpty())
        // One page in all, which is why firstPage only ever asks for page 1.
        assertEquals(1, page.widgetPaginationResponse!!.currentPage)
        assertEquals(1, page.widgetPaginationResponse!!.totalPages)
    }

    @Test
    fun thePagesWidgetsAsTheHomeListShowsThem() {
        // Built with its default WidgetMapper; only toViewState is called, so this use case sends
        // no request of its own here.
        val useCase = FetchHomeWidgetsUseCase(component.createStoreUseCase(), component.createHomeRepository())
        val page = firstPage().last()
        // The last emission is a SuccessResult, so toViewState maps it to a Success with its
        // widgets, and the state's status is ContentStatus.
        val state = useCase.toViewState(page)

        assertEquals(ContentStatus, state.status)
        val widgets = state.getWidgets().map { it as WidgetData }
        // Four raw widgets give these four types in the same order, so no widget of the page was
        // dropped or reordered.
        assertEquals(
            listOf(CarouselBanner.carouselBanner, SliderProduct.sliderProduct, SingleBanner.singleBanner, ExpressOrder.expressOrder),
            widgets.map { it.widgetType })
        assertEquals(listOf("Winter sale", "New for the home"), widgets[0].bannerContents!!.map { it.title })
        // Each banner's index is its position within its own widget, counted from 0.
        assertEquals(listOf(0, 1), widgets[0].bannerContents!!.map { it.index })
        assertEquals("Picked for you", widgets[1].widgetHeader!!.title)
        val response = (page as SuccessResult<*>).data as HomeResponse
        // The product names are carried over one for one, in the server's order.
        assertEquals(response.widgets!![1].products!!.map { it.name }, widgets[1].productContents!!.map { (it as WidgetProductContent).name })
        // Banners and products came with the page; the express orders are fetched later.
        assertEquals(listOf(WidgetStatus.SUCCESS, WidgetStatus.SUCCESS, WidgetStatus.SUCCESS, WidgetStatus.LOADING), widgets.map { it.widgetStatus })
        // A widget type the app does not know is left out.
        assertEquals(null, WidgetMapper().itemMapper.mapWidget(response.widgets!![0].copy(widgetType = 77)))
    }

    @Test
    fun aServerErrorComesBackAsAnErrorResult() {
        // From now on every POST to v6/pages throws Fail, so the page call gets an error instead
        // of widgets.
        server.route("POST", "v6/pages") { throw Fail(388, "The home page is being updated.", "Try later") }

        // Only the last emission is checked; any earlier loading emission is ignored.
        val last = firstPage().last()

        assertTrue(last is ErrorResult)
        // Only 400, 401/403, 606 and 999 have results of their own.
        assertTrue((last as ErrorResult).errorData is UnknownErrorResult)
        // The home list shows it as its error status, with the same reason.
        val status = FetchHomeWidgetsUseCase(component.createStoreUseCase(), component.createHomeRepository()).toViewState(last).status
        // The status is the ErrorResult itself, so the error data checked above reaches the list
        // unchanged.
        assertTrue((status as ErrorResult).errorData is UnknownErrorResult)
    }

    @Test
    fun theHomeTabsProductCarouselShowsItsWidgetsTitle() {
        // Saves a STORE-type store with this id before the activity is built, so it is already in
        // place when the home first loads.
        runBlocking {
            component.storeInfoWrapperProvider.get().saveStoreInfo(StoreInfoEntity(selectedStoreType = StoreType.STORE.type, storeId = STORE))
        }
        // setup() takes the activity through create, start and resume before the test looks at its
        // views.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val widget = waitFor({ "the home's product carousel" }) {
            // Rows inside the list reuse the id R.id.recyclerView, so the adapter type is checked
            // to make sure the home list was found. Position 1 holds the page's second widget, the
            // product carousel.
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter is WidgetItemAdapter }
                ?.findViewHolderForAdapterPosition(1)?.itemView
        }
        val header = widget.findViewById<WidgetHeaderView>(R.id.header)!!
        // The title is polled because it can be set after the row first binds.
        waitFor({ "the carousel's title" }) { header.binding.title.text.toString().takeIf { it == "Picked for you" } }
        assertEquals(View.VISIBLE, header.binding.root.visibility)
        // The activity is torn down and the looper idled, so its pending tasks run before the next
        // test starts.
        controller.pause().stop().destroy()
        idle()
    }

    private companion object {
        /**
         * Used both as the request's store and as the saved store info's id.
         */
        const val STORE = "magaza-magaza-store"
    }

    /** The home's barcode icon, beside its search box, opens the barcode search. */
    @Test
    fun theSearchBoxsBarcodeIconOpensTheBarcodeSearch() = onStartedApp(SignedInStart().apply { startAsGuest() }) { activity ->
        val host = waitFor({ "the home screen" }) {
            // The selected tab's host fragment, once its primary navigation child is HomeFragment;
            // later screens are read from this same host.
            activity.getTabController().selectedFragment?.takeIf { it.childFragmentManager.primaryNavigationFragment is HomeFragment }
        }
        // Clicked only once the icon is shown, not merely inflated.
        waitFor({ "the home's barcode icon" }) { host.childFragmentManager.primaryNavigationFragment!!.view?.findViewById<View>(R.id.barcodeIcon)?.takeIf { it.isShown } }
            .performClick()

        // The barcode screen replaces the home as the host's primary navigation fragment.
        waitFor({ "the barcode screen" }) { host.childFragmentManager.primaryNavigationFragment as? SearchWithBarcodeFragment }
    }

    /** A carousel product in the cart at its least count: its "-" deletes it from the server's cart, and the badge goes. */
    @Test
    fun aCarouselProductsMinusAtItsLeastCountDeletesItFromTheCart() {
        // The app's client was built for the stand-in of setUp: the signed-in one takes its port.
        val start = SignedInStart(server.port.also { server.stop() }).apply { signIn() }
        // From here on, start.server is the server that holds the user's cart.
        onStartedApp(start) { activity ->
            val carousel = waitFor({ "the home's product carousel" }) {
                // The inner list of row 1, which holds the carousel's product cards.
                activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter is WidgetItemAdapter }
                    ?.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)
            }
            // Scrolls so that card 3 is laid out and gets a view holder.
            carousel.scrollToPosition(3)
            // Looked up again on each call, because the card's view can be rebound after the cart
            // changes.
            fun towel() = waitFor({ "the towel's card" }) {
                carousel.findViewHolderForAdapterPosition(3)?.itemView?.takeIf { it.findViewById<TextView>(R.id.title)!!.text == "Bath Towel" }
            }
            // One tap of "+" puts the towel in the cart at count 1.
            towel().findViewById<View>(R.id.quantityAdd)!!.performClick()
            // All entries of every cart the server holds, read again on each call.
            val entries = { start.server.shop.carts.values.flatMap { it.entries } }
            waitFor({ "the towel in the user's cart on the server" }) { entries().takeIf { it.isNotEmpty() } }
            val badge = { activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.getBadge(R.id.menu_cart) }
            waitFor({ "the cart tab's badge" }) { badge()?.takeIf { it.isVisible } }

            // Waits until the minus is shown, since it only appears once the towel is in the cart.
            waitFor({ "the towel's minus" }) { towel().findViewById<View>(R.id.quantitySubtract)!!.takeIf { it.isShown } }.performClick()

            waitFor({ "the towel out of the server's cart" }) { entries().takeIf { it.isEmpty() } }
            // Done when the badge is either gone or no longer visible.
            waitFor({ "the badge gone" }) { (badge()?.isVisible != true).takeIf { it } }
        }
    }

    /** The single banner tapped opens its link: the store's listing of the banner's category, with its products from the server. */
    @Test
    fun theSingleBannerOpensItsCategorysListing() = onStartedApp(SignedInStart().apply { startAsGuest() }) { activity ->
        val host = waitFor({ "the home screen" }) {
            // The home host, found the same way as in the barcode test.
            activity.getTabController().selectedFragment?.takeIf { it.childFragmentManager.primaryNavigationFragment is HomeFragment }
        }
        waitFor({ "the single banner" }) {
            // Scrolls on every poll, because the scroll only lands once the list has its rows;
            // position 2 is the single banner.
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.apply { scrollToPosition(2) }?.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<View>(R.id.imageViewSingleBanner)
        }.performClick()

        val listing = waitFor({ "the towels' listing" }) {
            (host.childFragmentManager.primaryNavigationFragment as? ListingFragment)?.takeIf { it.binding.recyclerView.childCount > 0 }
        }
        // The listing's first row shows the banner category's product from the server.
        assertEquals("Bath Towel", listing.binding.recyclerView.getChildAt(0).findViewById<TextView>(R.id.productName)!!.text.toString())
    }

    /** The page's first widget, the carousel of two banners, shows the server's banners and its page count; a banner tapped opens its category's listing. */
    @Test
    fun theCarouselBannerShowsTheServersBannersAndOpensOne() = onStartedApp(SignedInStart().apply { startAsGuest() }) { activity ->
        val host = waitFor({ "the home screen" }) {
            activity.getTabController().selectedFragment?.takeIf { it.childFragmentManager.primaryNavigationFragment is HomeFragment }
        }
        val row = waitFor({ "the carousel banner" }) {
            // The carousel banner is row 0; the wait ends only once its pager is shown.
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(0)?.itemView
                ?.takeIf { it.findViewById<ViewPager2>(R.id.pager)?.isShown == true }
        }
        val pager = row.findViewById<ViewPager2>(R.id.pager)!!
        // The adapter holds the server's two banners in order.
        assertEquals(listOf("Winter sale", "New for the home"), (pager.adapter as CarouselBannerAdapter).items.map { it.title })
        // The page count is read with ComposeTaps.texts and must be the row's only text: page 1 of
        // 2.
        assertEquals(listOf("1/2"), waitFor({ "the page count" }) { ComposeTaps.texts(row).takeIf { it.isNotEmpty() } })
        // The first banner page's frame takes the tap.
        waitFor({ "the first banner's page" }) { pager.findViewById<View>(R.id.frameLayoutCarouselBannerItem) }.performClick()

        val listing = waitFor({ "the clothing listing" }) {
            (host.childFragmentManager.primaryNavigationFragment as? ListingFragment)?.takeIf { it.binding.recyclerView.childCount > 0 }
        }
        // The clothing listing's first product, loaded from the server.
        assertEquals("Cotton Shirt", listing.binding.recyclerView.getChildAt(0).findViewById<TextView>(R.id.productName)!!.text.toString())
    }

    /** The single banner's header shows the widget's title from the server, and tapped opens the banner's listing. */
    @Test
    fun theSingleBannersHeaderShowsItsTitleAndOpensTheListing() = onStartedApp(SignedInStart().apply { startAsGuest() }) { activity ->
        val host = waitFor({ "the home screen" }) {
            activity.getTabController().selectedFragment?.takeIf { it.childFragmentManager.primaryNavigationFragment is HomeFragment }
        }
        val header = waitFor({ "the single banner's header" }) {
            // Row 2's header view, shown only once the single banner has its header data.
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.apply { scrollToPosition(2) }?.findViewHolderForAdapterPosition(2)?.itemView
                ?.findViewById<WidgetHeaderView>(R.id.widgetHeaderView)?.takeIf { it.isShown }
        }
        // The title comes from the widget's header on the server.
        assertEquals("Made for your home", header.binding.title.text.toString())
        header.performClick()

        // Tapping the header itself, not only its navigation title, opens the listing.
        waitFor({ "the towels' listing" }) { host.childFragmentManager.primaryNavigationFragment as? ListingFragment }
    }

    /** The home's list once it shows the server's widgets, each widget given [change] as the home's list takes a new page. */
    private fun loadedHome(activity: MainActivity, change: (WidgetData) -> WidgetData): RecyclerView {
        // Row 1 having a view holder means the first page is laid out.
        val rows = waitFor({ "the home's widgets" }) {
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter is WidgetItemAdapter && it.findViewHolderForAdapterPosition(1) != null }
        }
        val adapter = rows.adapter as WidgetItemAdapter
        // change is applied to every widget of the adapter's current list.
        val changed = adapter.currentList.map(change)
        adapter.submitList(changed)
        // Waits until the adapter has taken the new list and no layout is pending, so the rows
        // returned show the changed widgets.
        return waitFor({ "the changed widgets shown" }) { rows.takeIf { adapter.currentList == changed && !it.isLayoutRequested } }
    }

    /** A carousel banner recycled on its second page, then a widget put above it: scrolled back to, the carousel shows that page again. */
    @Test
    fun aRecycledCarouselGetsItsPageBackWhenAWidgetIsPutAboveIt() = onStartedApp(SignedInStart().apply { startAsGuest() }) { activity ->
        val rows = loadedHome(activity) { it }.apply { setItemViewCacheSize(0) }
        // The view cache size was set to 0 above, so a row that leaves the screen is recycled at
        // once instead of being cached.
        val adapter = rows.adapter as WidgetItemAdapter
        // Waits for the carousel in the given row to be shown and returns its pager.
        fun pager(row: Int) = waitFor({ "the carousel in row $row" }) { rows.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<ViewPager2>(R.id.pager)?.takeIf { it.isShown } }
        // Moves to the second page, without animation.
        pager(0).setCurrentItem(1, false)
        // Lets the page change settle before the row is recycled.
        idle()
        // Scrolling to the last row pushes row 0 off the screen.
        rows.scrollToPosition(adapter.itemCount - 1)
        waitFor({ "the carousel scrolled off and recycled" }) { rows.takeIf { it.findViewHolderForAdapterPosition(0) == null } }
        // A copy of the first widget with a new id goes on top, so the original carousel moves to
        // position 1.
        adapter.submitList(listOf(adapter.currentList[0].copy(widgetId = "store-hero-2")) + adapter.currentList)
        // The list had four widgets, so five means the new one is in place.
        waitFor({ "the new widget on top" }) { rows.takeIf { adapter.itemCount == 5 } }
        rows.scrollToPosition(0)

        // Row 1 is the original carousel, and it should show page index 1 again.
        assertEquals(1, pager(1).currentItem)
    }

    /** A product carousel whose widget carries a "see all" navigation shows its products. */
    @Test
    fun aProductCarouselWithASeeAllNavigationShowsItsProducts() = onStartedApp(SignedInStart().apply { startAsGuest() }) { activity ->
        val rows = loadedHome(activity) { if (it.widgetType == SliderProduct.sliderProduct) it.copy(showAllWidgetContentNavigation = WidgetNavigation(null, null, "See all", null)) else it }

        // Row 1 is the carousel changed by loadedHome to carry a navigation.
        val carousel = rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)!!
        carousel.scrollToPosition(carousel.adapter!!.itemCount - 1)

        // The last card's title shows that the products were bound in spite of the added
        // navigation.
        waitFor({ "the carousel's last card" }) { texts(carousel).takeIf { "Bath Towel" in it } }
    }

    /** A single banner's header with a navigation title: the title's row tapped opens the banner's listing. */
    @Test
    fun theSingleBannersNavigationTitleOpensTheListing() = onStartedApp(SignedInStart().apply { startAsGuest() }) { activity ->
        val host = waitFor({ "the home screen" }) {
            activity.getTabController().selectedFragment?.takeIf { it.childFragmentManager.primaryNavigationFragment is HomeFragment }
        }
        // Only the single banner's header gets a navigation; its title stays what the server sent.
        val rows = loadedHome(activity) { if (it.widgetType == SingleBanner.singleBanner) it.copy(widgetHeader = WidgetHeader(it.widgetHeader?.title, WidgetNavigation(null, null, "See all", null))) else it }
        val header = waitFor({ "the single banner's navigation title" }) {
            // Scrolled on each poll, and accepted only once the navigation title is shown.
            rows.apply { scrollToPosition(2) }.findViewHolderForAdapterPosition(2)?.itemView
                ?.findViewById<WidgetHeaderView>(R.id.widgetHeaderView)?.takeIf { it.binding.navigationTitle.isShown }
        }
        // The navigation row is what takes the tap here.
        header.binding.navigationContainer.performClick()

        waitFor({ "the towels' listing" }) { host.childFragmentManager.primaryNavigationFragment as? ListingFragment }
    }

    /**
     * The carousel's cards show their product's first image at the widget's image size; a grid widget's card with
     * two images shows them in a slider with a dot each, and a page tapped opens the product as the card does.
     */
    @Test
    fun theProductCardsShowTheirImageSingleOrInASlider() = onStartedApp(SignedInStart(server.port.also { server.stop() }).apply {
        // Runs before the app starts, so the extra widget is part of the page the home loads.
        startAsGuest()
        val home = server.shop.catalogue["home"] as Map<String, MutableList<Any?>>
        // Inserted at index 2 of the store's home widgets, so it becomes row 2 with two products,
        // and the single banner moves down.
        home.getValue(STORE).add(2, mapOf("type" to 7.0, "contentIds" to "store-grid", "title" to "Grid", "products" to listOf("P1001", "P1002")))
    }) { activity ->
        val host = waitFor({ "the home screen" }) {
            activity.getTabController().selectedFragment?.takeIf { it.childFragmentManager.primaryNavigationFragment is HomeFragment }
        }
        val rows = waitFor({ "the home's list" }) { activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter is WidgetItemAdapter } }
        // Searches the laid-out cards of the row's inner list for the one titled name, and returns
        // its image container.
        fun card(row: Int, name: String) = waitFor({ "$name's card in row $row" }) {
            val list = rows.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)
            (0 until (list?.childCount ?: 0)).map { list!!.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.title)?.text == name }
                ?.findViewById<View>(R.id.image)
        }
        val single = card(1, "Cotton Shirt")
        val image = single.findViewById<ImageView>(R.id.singleImage)!!
        assertTrue(image.isShown && image.drawable != null)
        assertEquals(View.GONE, single.findViewById<View>(R.id.slider)!!.visibility)
        // The image has a width set, and the width is twice the height.
        assertTrue(image.layoutParams.width > 0 && image.layoutParams.width == 2 * image.layoutParams.height)

        // Scrolls so the added grid widget in row 2 is laid out.
        rows.scrollToPosition(2)
        val slider = card(2, "Cotton Shirt")
        assertEquals(View.GONE, slider.findViewById<View>(R.id.singleImage)!!.visibility)
        // One indicator dot per image, and this card has two.
        assertEquals(2, slider.findViewById<ViewGroup>(R.id.indicator)!!.childCount)
        val pager = slider.findViewById<ViewPager>(R.id.viewPagerImageSlider)!!
        assertTrue(pager.isShown && pager.height > 0)
        // A card in the same grid with a single image shows it without a slider.
        assertEquals(View.VISIBLE, card(2, "Basic T-shirt").findViewById<View>(R.id.singleImage)!!.visibility)
        // The slider's first page takes the tap, as the card would.
        waitFor({ "the slider's page" }) { pager.getChildAt(0) }.performClick()

        val page = waitFor({ "the product page" }) { host.childFragmentManager.primaryNavigationFragment as? ProductDetailFragment }
        // The product is polled because the page loads it from the server after it opens.
        assertEquals("Cotton Shirt", waitFor({ "the server's product" }) { page.viewModel.product() }.name)
    }

    /**
     * start is set up before the activity is built.
     */
    private fun onStartedApp(start: SignedInStart, steps: (MainActivity) -> Any?) {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The finally block destroys the activity and stops start even when a step throws, so no
        // server is left running for the next test.
        try {
            steps(controller.get())
        } finally {
            controller.pause().stop().destroy()
            start.stop()
        }
    }
}
