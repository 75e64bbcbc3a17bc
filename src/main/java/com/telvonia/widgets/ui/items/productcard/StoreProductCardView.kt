package com.telvonia.widgets.ui.items.productcard

import app.checkout.delivery.ProductCardAdapter
// Kept out: the product list impression event can't compile (EventBus.tracker and analytics.ProductsPayload are declared
// nowhere, and its impression tracker, app/impression/ImpressionTracker.kt, is a decompiled merge of unrelated classes: README):
// import analytics.ProductsPayload
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvonia.widgets.databinding.ViewBaseProductWidgetBinding
// import event.EventBus
import androidx.core.view.updatePadding
import views.inflateCustomView
import app.ui.grid.GridSpacingItemDecoration
import header.WidgetHeaderViewState
import app.home.widget.SliderProduct
import app.home.widget.WidgetData
import app.home.widget.WidgetProductContent
import com.velvevex.repository.domain.widgets.model.WidgetStatus
// Kept out: the impression tracking can't compile (SelectionCollector and ImpressionTracker rest on the merged KeyManagerBase, ImpressionState exists nowhere; see the README):
// import impression.ImpressionState
// import app.impression.ImpressionTracker
// import app.flow.mapping.SelectionCollector
import home.widget.WidgetAnalyticsViewState
import home.widget.WidgetLayoutState

class StoreProductCardView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: ViewBaseProductWidgetBinding =
        inflateCustomView(ViewBaseProductWidgetBinding::inflate)
    private val itemsAdapter by lazy { ProductCardAdapter() }
    // The impression tracking stays out (see above):
    // private val visibleItemTracker = SelectionCollector(this, ImpressionState(), 3)
    private lateinit var widgetAnalyticsViewState: WidgetAnalyticsViewState

    private fun setRecyclerView(widgetViewPropertiesViewState: WidgetLayoutState) {
        binding.recyclerView.apply {
            itemAnimator = null
            // Layout manager and spacing decoration are set only on the first call; later
            // setWidget calls reuse them, so a changed spacing or layout type is not applied
            // again.
            if (layoutManager == null) {
                layoutManager =
                    widgetViewPropertiesViewState.createLayoutManager(context)
                addItemDecoration(GridSpacingItemDecoration(widgetViewPropertiesViewState.itemSpacingPx))
                invalidateItemDecorations()
            }
        }
    }

    fun setWidget(widget: WidgetData) {
        val widgetType = widget.widgetType
        val widgetViewProperties = widget.viewProperties
        val widgetViewPropertiesViewState = WidgetLayoutState(
            widgetType = widgetType,
            viewProperties = widgetViewProperties
        )
        widgetAnalyticsViewState = WidgetAnalyticsViewState(
            widgetTitle = widget.widgetHeader?.title
        )
        setRecyclerView(widgetViewPropertiesViewState)
        binding.root.apply {
            isVisible = true
            updatePadding(
                top = widgetViewPropertiesViewState.topPaddingPx,
                bottom = widgetViewPropertiesViewState.bottomPaddingPx
            )
            setBackgroundColor(
                widgetViewProperties?.backgroundColor?.let {
                    Color.parseColor(it)
                } ?: Color.TRANSPARENT
            )
            // EMPTY hides the whole root even though it was made visible just above; LOADING shows
            // one shimmer chosen by widget type and hides the header.
            when (widget.widgetStatus) {
                WidgetStatus.FAILURE -> isVisible = false
                WidgetStatus.LOADING -> with(binding) {
                    if (widgetType == SliderProduct.sliderProduct) {
                        sliderShimmer.isVisible = true
                    } else
                        productShimmer.isVisible = true
                    header.isVisible = false
                }

                WidgetStatus.SUCCESS -> with(binding) {
                    sliderShimmer.isVisible = false
                    productShimmer.isVisible = false
                    recyclerView.isVisible = true
                    header.isVisible = true
                    header.setViewState(
                        WidgetHeaderViewState(
                            widgetHeader = widget.widgetHeader
                        )
                    )
                    // When contents is null the adapter keeps whatever list it already held.
                    if (widget.productContents != null) itemsAdapter.apply {
                        subtitle = widget.widgetHeader?.title
                        layoutConfig = widgetType
                        viewPropertiesViewState = WidgetLayoutState(
                            widgetType = widgetType,
                            viewProperties = widgetViewProperties
                        )
                        titleItem = widget.showAllWidgetContentNavigation
                        submitList(widget.productContents.orEmpty().filterIsInstance<WidgetProductContent>())
                    }
                    header.onNavigationTitleClickListener = {
                    }
                }
            }
        }
    }

    /**
     * Scroll events on the list also drive trackVisibleItems, alongside the tree observer
     * listeners registered on attach.
     */
    // The impression tracking stays out (see above):
    // private val impressionScrollListener by lazy { ImpressionTracker(6) { trackVisibleItems() } }

    init {
        binding.recyclerView.adapter = itemsAdapter
        // binding.recyclerView.addOnScrollListener(impressionScrollListener)
    }

    // Marks the currently visible positions and hands the collected indices on for reporting.
    fun trackVisibleItems() {
        // Items are counted only while the list is at rest, so positions passed during a fling or
        // drag are not marked.
        if (binding.recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE
        ) return

        val recyclerView = binding.recyclerView
        if (!recyclerView.isAttachedToWindow || !recyclerView.isShown) return
        val visibleRect = Rect()
        // A view that is off screen or has zero visible height marks nothing.
        if (!recyclerView.getGlobalVisibleRect(visibleRect) || visibleRect.height() <= DEFAULT_VALUE) return

        // GridLayoutManager extends LinearLayoutManager, so grid layouts pass this cast; any other
        // manager ends tracking here.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisibleIndex = layoutManager.findFirstVisibleItemPosition().takeIf {
            it != RecyclerView.NO_POSITION
        } ?: return
        val lastVisibleIndex =
            layoutManager.findLastVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION }
                ?: return

        // The impression tracking stays out (see above):
        // (firstVisibleIndex..lastVisibleIndex).forEach {
        //     visibleItemTracker.markIndex(it, true)
        // }

        // // pendingIndices is copied with toSet before report, so clearing it afterwards leaves the
        // // reported set unchanged.
        // val pendingIndices = visibleItemTracker.pendingIndices
        // visibleItemTracker.report(pendingIndices.toSet())
        // if (visibleItemTracker.state.clearOnReport) {
        //     pendingIndices.clear()
        // }
    }

    // The impression tracking and its event stay out (see above):
    // private fun trackImpressions(indices: Set<Int>) {
    //     val previousIndices = widgetAnalyticsViewState.viewedIndices
    //     // Only indices not seen before are sent. With indices {1, 2, 3} and viewed {1}, products 2
    //     // and 3 are sent and then recorded, so a later pass skips them.
    //     val newlyViewedIndices = indices.minus(previousIndices)

    //     if (indices.isEmpty() || newlyViewedIndices.isEmpty()) return
    //     val currentList = itemsAdapter.currentList
    //     // Each product is paired with its adapter position.
    //     val products =
    //         newlyViewedIndices.map { index ->
    //             currentList[index] to index
    //         }

    //     EventBus.tracker.listOfProduct(
    //         ProductsPayload(
    //             products,
    //             widgetAnalyticsViewState.widgetTitle ?: ""
    //         )
    //     )
    //     widgetAnalyticsViewState.addViewedIndices(newlyViewedIndices.toList())
    // }

    private val layoutListener =
        ViewTreeObserver.OnGlobalLayoutListener { trackVisibleItems() }

    private val scrollListener =
        ViewTreeObserver.OnScrollChangedListener { trackVisibleItems() }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Added on attach and removed on detach, so the tree observer does not keep calling
        // trackVisibleItems after the view leaves the window.
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

}
