/*
 * Gets `HomeViewModel` from a running `MainActivity` and asks for the first page of widgets. It
 * waits until the view state's status is `ContentStatus`, then checks the widgets' order, the
 * carousel banner's slide titles and the product carousel's header. Only the view model's state is
 * read; no view is checked.
 */
package com.telvonia.v2.home.ui

import androidx.lifecycle.ViewModelProvider
import app.checkout.state.ContentStatus
import app.home.widget.CarouselBanner
import app.home.widget.ExpressOrder
import app.home.widget.SingleBanner
import app.home.widget.SliderProduct
import app.home.widget.WidgetData
import com.velvevex.telvonia.MainActivity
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
 * The home tab's view model, as the app's view model factory gives it to MainActivity's screens:
 * asking for the first page puts the stand-in server's widgets for the chosen store into the
 * list state the home screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class HomeViewModelLoadTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun signIn() {
        start.signIn()
    }

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun theFirstPageShowsTheStoresWidgets() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // `ViewModelProvider(activity)` uses the activity's default factory, the one its screens
        // get their models from.
        val viewModel = ViewModelProvider(controller.get())[HomeViewModel::class.java]

        // Asks for page 1, the first page.
        viewModel.fetchWidgets(1)
        // The label carries the status, message event and loading state at a timeout, which tells
        // a failed load from a slow one.
        val state = waitFor({ "the first page, at ${viewModel.widgetsViewState.value?.status}, message ${viewModel.messageEvent.value}, loading ${viewModel.loadingState.value}" }) {
            viewModel.widgetsViewState.value?.takeIf { it.status == ContentStatus }
        }

        // Each widget is cast to `WidgetData` to reach its type, banners and header.
        val widgets = state.getWidgets().map { it as WidgetData }
        assertEquals(
            listOf(CarouselBanner.carouselBanner, SliderProduct.sliderProduct, SingleBanner.singleBanner, ExpressOrder.expressOrder),
            widgets.map { it.widgetType })
        // The first widget, the carousel banner, holds two slides in this order.
        assertEquals(listOf("Winter sale", "New for the home"), widgets[0].bannerContents!!.map { it.title })
        assertEquals("Picked for you", widgets[1].widgetHeader!!.title)
    }
}
