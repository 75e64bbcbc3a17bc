/*
 * Runs WidgetFlowMapper and WidgetsViewStateMapper on hand-made results and checks what they
 * produce. The widget helper builds a bare loading widget, and mapped feeds it one result through
 * the flow mapper. Most checks compare a widget's status and contents before and after that
 * result. The page checks pass each kind of page result straight to toWidgetsViewState.
 * WidgetDiffCallback is checked on a widget and its copies.
 */
package widgets

import app.checkout.state.ContentStatus
import app.checkout.state.EmptyStatus
import app.checkout.state.ErrorResult
import app.checkout.state.Failure
import app.checkout.state.GenericError
import app.checkout.state.InitialStatus
import app.checkout.state.LoadingState
import app.checkout.state.Success
import app.home.WidgetsViewStateMapper
import app.home.widget.ExpressOrder
import app.home.widget.SingleBanner
import app.home.widget.WidgetBannerContent
import app.home.widget.WidgetData
import app.home.widget.Widgets
import com.velvevex.repository.domain.widgets.model.WidgetStatus
import home.widget.WidgetDiffCallback
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A home widget's contents arrive after the page: a banner widget takes its banners, an express
 * order widget with no orders is dropped as failed, and the page's status follows its widgets.
 */
class WidgetFlowMapperTest {

    /**
     * Each widget starts as LOADING with every content list null and its component name equal to
     * its id, so any status or contents a test sees were set by the mapper.
     */
    private fun widget(id: String, type: app.home.widget.WidgetType) = WidgetData(
        widgetId = id, recommendationId = null, recommendationType = null, componentName = id,
        widgetStatus = WidgetStatus.LOADING, widgetHeader = null, widgetType = type, viewProperties = null,
        bannerContents = null, productContents = null, showcaseProductTags = null, expressOrderInfoContents = null,
        generatedWidget = false, showAllWidgetContentNavigation = null, sendAnalyticsEvent = false,
    )

    /**
     * Uses a fresh mapper for each result and collects what it emits into a list; single() fails
     * the test if the mapper emits nothing or more than once, so every mapped call also checks
     * that one result gives exactly one widget.
     */
    private fun mapped(widget: WidgetData, kind: Int, result: Any): WidgetData {
        val out = ArrayList<WidgetData>()
        runBlocking { WidgetFlowMapper(FlowCollector { out.add(it) }, widget, kind).emit(result) }
        return out.single()
    }

    @Test
    fun bannerAndExpressOrderContents() {
        val banner = widget("b1", SingleBanner.singleBanner)
        val content = WidgetBannerContent("Fresh fruit", true, "img", null, "c1", "fruit", 0)

        // Throughout this test, kind 0 goes with the banner widget and kind 1 with the express
        // order widget.
        val withBanners = mapped(banner, 0, Success(listOf(content)))
        assertEquals(WidgetStatus.SUCCESS, withBanners.widgetStatus)
        assertEquals(listOf(content), withBanners.bannerContents)
        // A failed banner call leaves the widget as it was (still loading), not failed.
        assertSame(banner, mapped(banner, 0, Failure(GenericError())))

        val express = widget("e1", ExpressOrder.expressOrder)
        // An empty order list fails the express widget just as a failed call does, whereas a
        // failed banner call leaves its widget untouched.
        assertEquals(WidgetStatus.FAILURE, mapped(express, 1, Success(emptyList<Any>())).widgetStatus)
        assertEquals(WidgetStatus.FAILURE, mapped(express, 1, Failure(GenericError())).widgetStatus)
        // The contents are plain strings here, so this check only shows that the mapper passes the
        // list through unchanged.
        val withOrders = mapped(express, 1, Success(listOf("order-1")))
        assertEquals(WidgetStatus.SUCCESS, withOrders.widgetStatus)
        assertEquals(listOf("order-1"), withOrders.expressOrderInfoContents)
    }

    @Test
    fun pageStatusAndListDiffing() {
        val error = GenericError()
        // A page that is still loading maps to InitialStatus.
        assertEquals(InitialStatus, WidgetsViewStateMapper.toWidgetsViewState(LoadingState()).status)
        // The page's error is checked with ===, so the mapper must carry the same error object
        // rather than a copy.
        assertTrue((WidgetsViewStateMapper.toWidgetsViewState(Failure(error)).status as ErrorResult).errorData === error)
        // An empty widget list gives EmptyStatus, not ContentStatus.
        assertEquals(EmptyStatus, WidgetsViewStateMapper.toWidgetsViewState(Success(Widgets(null, emptyList<Any>()))).status)
        val page = WidgetsViewStateMapper.toWidgetsViewState(Success(Widgets(2, listOf("w"))))
        assertEquals(ContentStatus, page.status)
        assertEquals(listOf("w"), page.getWidgets())

        // The same widget id is the same item; new products make its contents differ.
        val diff = WidgetDiffCallback(0)
        val before = widget("p1", SingleBanner.singleBanner)
        val after = before.copy(productContents = listOf("x"))
        assertTrue(diff.areItemsTheSame(before, after))
        assertFalse(diff.areContentsTheSame(before, after))
        // A field-by-field copy counts as the same contents, so the comparison goes by value, not
        // by identity.
        assertTrue(diff.areContentsTheSame(before, before.copy()))
    }
}
