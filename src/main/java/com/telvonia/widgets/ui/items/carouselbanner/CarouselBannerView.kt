/*
 * Renders one carousel banner widget: a view state passed to restoreViewState drives the loading
 * shimmer, the header, the page counter and a looping ViewPager2 fed by CarouselBannerAdapter. The
 * private viewState setter styles the root, toggles visibility from the widget status, hands the
 * banners to the adapter via setList and tells the auto-scroller how many real banners exist.
 * Attaching to and detaching from the window pairs page-change registration with starting and
 * stopping auto-scroll. getRecyclerState saves the layout manager's scroll state, and
 * restoreViewState reapplies it after the view state.
 */
package com.telvonia.widgets.ui.items.carouselbanner

import android.content.Context
import android.graphics.Color
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import autoscroll.AutoScrollState
import carousel.CarouselBannerIndicator
import app.ui.CarouselBannerViewState
import app.ui.PageChangeDispatcher
import com.velvevex.repository.domain.widgets.model.WidgetStatus
import app.ui.binding3.ViewCarouselBannerWidgetBinding
// Kept out: the impression tracking can't compile (app/impression/ImpressionTracker.kt is a decompiled merge of unrelated
// classes, README), and handlers.ImpressionHandler and tracking.ImpressionEventManager are declared nowhere:
// import handlers.ImpressionHandler
import header.WidgetHeaderViewState
// import app.impression.ImpressionTracker
import kotlin.math.max
import lambdas.LambdaDispatcher
import app.ui.functions.MultiMapper
import app.home.widget.CarouselBanner
import numbers.orZero
// import tracking.ImpressionEventManager
import utils.dpToPx
import views.inflateCustomView
import views.setMargins
// import home.widget.WidgetAnalyticsViewState

class CarouselBannerView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {

    val binding: ViewCarouselBannerWidgetBinding =
        inflateCustomView(ViewCarouselBannerWidgetBinding::inflate)

    // Kept out with the impression tracking (see the imports):
    // var trackingData: WidgetAnalyticsViewState? = null

    var viewState: CarouselBannerViewState? = null
        private set(value) {
            field = value
            // A null state only clears the field; the views keep whatever the previous state set.
            if (value != null) {
                val binding = binding
                val root = binding.root
                // Missing paddings fall back to 16dp each and are applied as margins on the root.
                root.setMargins(
                    top = dpToPx(value.viewProperties()?.topPadding ?: 16.0).toInt(),
                    bottom = dpToPx(value.viewProperties()?.bottomPadding ?: 16.0).toInt()
                )
                // Color.parseColor throws IllegalArgumentException on an unrecognised string; with
                // no color the root keeps its earlier background.
                val backgroundColor = value.viewProperties?.backgroundColor?.let { Color.parseColor(it) }
                if (backgroundColor != null) {
                    root.setBackgroundColor(backgroundColor)
                }
                val widget = value.widget
                binding.shimmer.isVisible = widget.widgetStatus == WidgetStatus.LOADING
                binding.pager.isVisible =
                    widget.widgetStatus == WidgetStatus.SUCCESS && !widget.bannerContents.isNullOrEmpty()
                val bannerContents = widget.bannerContents
                // The counter appears only with two or more banners, matching when the adapter
                // loops.
                binding.indicator.isVisible = bannerContents?.size.orZero() > 1
                val widgetHeader = widget.widgetHeader
                // The header needs a loaded, non-empty widget plus either a header title or a
                // navigation title.
                binding.header.isVisible = widget.widgetStatus == WidgetStatus.SUCCESS &&
                    !widget.bannerContents.isNullOrEmpty() &&
                    widgetHeader != null &&
                    (!widgetHeader.title.isNullOrEmpty() || !widgetHeader.widgetNavigation?.title.isNullOrEmpty())
                binding.container.layoutParams.height = value.heightPx(context)
                binding.header.setViewState(WidgetHeaderViewState(widgetHeader))
                binding.header.onNavigationTitleClickListener = MultiMapper(16)
                setList(value)
                // Kept out with the impression tracking (see the imports):
                // if (!viewState?.widget?.bannerContents.isNullOrEmpty()) {
                //     recyclerView.addOnScrollListener(impressionScrollListener)
                // }
                // Autoscroll counts the real banners, not the adapter's Int.MAX_VALUE.
                autoScroller.itemCount = bannerContents?.size.orZero()
                // trackingData = WidgetAnalyticsViewState(
                //     bannerContents,
                //     8,
                //     widgetHeader?.title ?: "",
                //     CarouselBanner.carouselBanner.title
                // )
            }
        }

    private val itemsAdapter by lazy { CarouselBannerAdapter() }

    // Kept out with the impression tracking (see the imports):
    // private val impressionHandler = ImpressionHandler(this, ImpressionEventManager(), 2)

    // private val impressionScrollListener by lazy { ImpressionTracker(impressionHandler, recyclerView) }

    init {
        val pager = binding.pager
        // Keeps one page on each side of the current one laid out.
        pager.offscreenPageLimit = 1
        val adapter = itemsAdapter
        adapter.onItemClickListener = LambdaDispatcher(this, 10)
        pager.adapter = adapter
        // Lets pages draw beyond the inner RecyclerView's bounds instead of being clipped.
        recyclerView.clipChildren = false
    }

    /**
     * Initialised after the init block; the viewState setter writes its itemCount, and that setter
     * is only reached through restoreViewState after construction.
     */
    val autoScroller = AutoScrollState(binding.pager)

    private val pageChangeCallback = PageChangeDispatcher(this, 0)

    /**
     * With the looping adapter this can be far above the banner count; updateIndicatorText reduces
     * it by modulo.
     */
    private val currentPageIndex: Int
        get() = binding.pager.currentItem

    // ViewPager2 keeps its pages in an internal RecyclerView child
    private val recyclerView: RecyclerView
        get() = binding.pager.children.first { it is RecyclerView } as RecyclerView

    private fun setList(viewState: CarouselBannerViewState) {
        // An empty banner list leaves the adapter's earlier data untouched.
        if (!(viewState.widget.bannerContents ?: emptyList()).isEmpty()) {
            val adapter = itemsAdapter
            adapter.viewState = viewState
            adapter.items = viewState.widget.bannerContents ?: emptyList()
            adapter.notifyDataSetChanged()
            // Posted so the counter is computed on a later pass, after the pager has taken in the
            // new data.
            binding.pager.post { updateIndicatorText() }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The callback and auto-scroll follow window attachment and are undone in
        // onDetachedFromWindow.
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
        autoScroller.startAutoScroll()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        autoScroller.stopAutoScroll()
    }

    /**
     * Returns null when the pager's RecyclerView has no layout manager.
     */
    fun getRecyclerState(): Parcelable? = recyclerView.layoutManager?.onSaveInstanceState()

    fun updateIndicatorText() {
        val viewState = viewState ?: return
        val bannerContents = viewState.widget.bannerContents ?: return
        val size = bannerContents.size
        if (size == 0) {
            return
        }
        // E.g. 3 banners with currentItem 7 give 7 % 3 + 1 = 2, shown as "2/3"; a negative index
        // counts as 0.
        val pageNumber = currentPageIndex.coerceAtLeast(0) % max(size, 1) + 1
        val itemCountText = "$pageNumber/$size"
        binding.indicator.binding.composeView.setContent {
            CarouselBannerIndicator(itemCountText)
        }
    }

    fun restoreViewState(viewState: CarouselBannerViewState?, recyclerState: Parcelable?) {
        // The view state goes first so the adapter has its items before the saved layout position
        // is reapplied.
        this.viewState = viewState
        if (recyclerState != null) {
            recyclerView.layoutManager?.onRestoreInstanceState(recyclerState)
        }
    }
}
