package com.telvonia.v2.home.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.widget.CarouselBanner
import app.home.widget.ExpressOrder
import app.home.widget.SingleBanner
import app.home.widget.SliderProduct
import com.telvonia.widgets.ui.adapter.WidgetItemAdapter
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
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
 * A returning guest starts the app: the home tab is the home screen, whose list holds the widgets of
 * the stand-in server's home page for the chosen store, in the page's order, and shows the single
 * banner's title and the product carousel's products.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class HomeTabTest {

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
    fun theHomeTabShowsTheStoresHomePage() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()

        val list = waitFor({ "the home list's widgets" }) {
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter is WidgetItemAdapter && it.findViewHolderForAdapterPosition(2) != null }
        }

        assertEquals(R.id.homeFragment, activity.getTabController().selectedDestinationId)
        val widgets = (list.adapter as WidgetItemAdapter).getCurrentList()
        assertEquals(
            listOf(CarouselBanner.carouselBanner, SliderProduct.sliderProduct, SingleBanner.singleBanner, ExpressOrder.expressOrder),
            widgets.map { it.widgetType })
        assertEquals("Picked for you", widgets[1].widgetHeader!!.title)
        // The single banner's row shows its banner's title.
        val bannerRow = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("Your name on a towel", bannerRow.findViewById<TextView>(R.id.titleView)!!.text.toString())
        // The product carousel's row lists the page's products by name.
        val carousel = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)!!
        val names = waitFor({ "the carousel's products" }) {
            (0 until carousel.childCount).map { carousel.getChildAt(it).findViewById<TextView>(R.id.title)!!.text.toString() }.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Cotton Shirt", "Basic T-shirt"), names.take(2))
    }
}
