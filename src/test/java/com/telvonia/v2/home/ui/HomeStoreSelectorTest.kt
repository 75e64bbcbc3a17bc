/*
 * Signs in with a store type, store id and delivery market already saved, then runs `MainActivity`
 * and uses the home's store selector. The selector's own list (`itemsRecycler`) holds the store in
 * row 0 and "Market" in row 1. The widget list's first widget type tells which home page is shown.
 * One test switches to the market; the other opens the favourites from the selector's icon.
 */
package com.telvonia.v2.home.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.widget.CarouselBanner
import app.home.widget.CircledSliderBanner
import com.telvonia.widgets.ui.adapter.WidgetItemAdapter
import com.velvevex.account.ui.favorite.main.AccountFavoriteMainFragment
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.SignedInStart
import testing.waitFor

/**
 * A signed-in user whose market is chosen taps "Market" in the home's store selector: the market
 * becomes the store, the selector marks it, and the home list shows the market's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class HomeStoreSelectorTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * The store info is saved inside the sign-in, before any activity exists, so the first home
     * load reads it.
     */
    @Before
    fun signIn() = start.signIn {
        start.component.storeInfoWrapperProvider.get().saveStoreInfo(
            StoreInfoEntity(selectedStoreType = StoreType.STORE.type, storeId = "magaza-magaza-store",
                deliveryMarketId = "market-ist01-store", selectedMarketMode = 0)
        )
    }

    @After
    fun stop() {
        // Guarded, since `controller` is only set once a test builds the activity.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun theSelectorsMarketShowsTheMarketsHomePage() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // `null` until the widget list has its adapter.
        fun widgetTypes() = (activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? WidgetItemAdapter)
            ?.getCurrentList()?.map { it.widgetType }
        // A first widget of `carouselBanner` means the store's page is shown.
        waitFor({ "the store's home widgets" }) { widgetTypes()?.takeIf { it.firstOrNull() == CarouselBanner.carouselBanner } }
        fun row(position: Int) = activity.findViewById<RecyclerView>(R.id.itemsRecycler)!!.findViewHolderForAdapterPosition(position)?.itemView
        val market = waitFor({ "the selector's Market row" }) { row(1)?.takeIf { it.findViewById<TextView>(R.id.title)!!.text == "Market" } }
        // With the store type saved as `STORE`, row 0 is the marked one at the start.
        assertEquals(View.VISIBLE, row(0)!!.findViewById<View>(R.id.storeSelectedImage)!!.visibility)

        market.performClick()

        // The market's page begins with a circled slider banner. The label shows the types the
        // list held at a timeout.
        waitFor({ "the market's home widgets, at ${widgetTypes()}" }) { widgetTypes()?.takeIf { it.firstOrNull() == CircledSliderBanner.circledSliderBanner } }
        // The choice must also be kept in the store info, not only shown.
        assertEquals(StoreType.MARKET, start.component.storeInfoWrapperProvider.get().selectedStoreType)
        waitFor({ "the Market row marked" }) { row(1)?.findViewById<View>(R.id.storeSelectedImage)?.takeIf { it.visibility == View.VISIBLE } }
    }

    /** The selector's favourite icon opens the signed-in user's favourite lists. */
    @Test
    fun theFavouriteIconOpensTheUsersFavourites() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor({ "the selector's favourite icon" }) { activity.findViewById<View>(R.id.favoriteIcon) }.performClick()

        // A view must exist, so the favourites screen has been created, not just added.
        waitFor({ "the favourites" }) {
            (activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? AccountFavoriteMainFragment)?.takeIf { it.view != null }
        }
    }
}
