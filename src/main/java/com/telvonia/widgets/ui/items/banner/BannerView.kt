package com.telvonia.widgets.ui.items.banner

import app.recycler2.WidgetAdapter
// Kept out: the impression tracking can't compile (app/impression/ImpressionTracker.kt is a decompiled merge of unrelated
// classes, README), and analytics.ImpressionEventManager and impression.ImpressionScrollListener are declared nowhere:
// import analytics.ImpressionEventManager
import android.content.Context
import android.graphics.Color
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.velvevex.repository.domain.widgets.model.WidgetStatus
import databinding.ViewBaseListWidgetBinding
import app.ui.grid.GridSpacingItemDecoration
import views.inflateCustomView
import extensions.setVerticalPadding
import header.WidgetHeaderViewState
// import impression.ImpressionScrollListener
// import app.impression.ImpressionTracker
// import home.widget.WidgetAnalyticsViewState
import home.widget.WidgetLayoutState
import app.home.widget.CircledSliderBanner
import app.home.widget.ListingBanner
import app.home.widget.WidgetData

class BannerView(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * The item adapter is first read in init, so the lazy value is created during construction.
     */
    val binding = inflateCustomView(ViewBaseListWidgetBinding::inflate)
    private val itemsAdapterLazy = lazy(LazyThreadSafetyMode.NONE) {
        WidgetAdapter()
    }

    private val itemsAdapter: WidgetAdapter
        get() = itemsAdapterLazy.value

    // Kept out with the impression tracking (see the imports):
    // private val impressionTracker = ImpressionTracker(this, ImpressionEventManager(), 1)
    //
    // private val impressionScrollListenerLazy = lazy {
    //     ImpressionScrollListener(impressionTracker)
    // }
    //
    // private val impressionScrollListener: ImpressionScrollListener
    //     get() = impressionScrollListenerLazy.value
    //
    // private var itemsState: WidgetAnalyticsViewState? = null

    init {
        binding.recyclerView.adapter = itemsAdapter
        // Kept out with the impression tracking (see the imports):
        // binding.recyclerView.addOnScrollListener(impressionScrollListener)
    }

    private fun setRecyclerView(layoutState: WidgetLayoutState) {
        // Layout manager.
        with(binding.recyclerView) {
            // The layout manager and the disabled item animator are set only on the first render.
            // Later renders keep that layout manager even if the layout state differs.
            if (layoutManager == null) {
                layoutManager = layoutState.createLayoutManager(context)
                itemAnimator = null
            }

            // The old spacing decoration is replaced rather than added to, so repeated renders
            // don't stack the spacing.
            if (itemDecorationCount > 0) {
                removeItemDecorationAt(DEFAULT_INDEX)
            }
            addItemDecoration(GridSpacingItemDecoration(layoutState.itemSpacingPx))
        }
    }

    fun renderWidget(widgetData: WidgetData, widgetRestoredState: Parcelable?) {
        val widgetHeader = widgetData.widgetHeader
        val navigationTitle = widgetHeader?.title
        val widgetName = widgetData.widgetType.title
        val viewProperties = widgetData.viewProperties
        val layoutState = WidgetLayoutState(
            widgetData.widgetType,
            viewProperties
        )
        val bannerContents = widgetData.bannerContents
        // Kept out with the impression tracking (see the imports):
        // itemsState = WidgetAnalyticsViewState(
        //     bannerContents,
        //     8,
        //     navigationTitle,
        //     widgetName
        // )
        setRecyclerView(layoutState)
        binding.root.apply {
            setVerticalPadding(top = layoutState.topPaddingPx, bottom = layoutState.bottomPaddingPx)
            // backgroundColor must be a colour string that Color.parseColor accepts; a malformed
            // value throws. Without view properties the background stays transparent.
            setBackgroundColor(viewProperties?.backgroundColor?.let { Color.parseColor(it) } ?: Color.TRANSPARENT)
        }
        val isSuccess = widgetData.widgetStatus == WidgetStatus.SUCCESS
        // On success every shimmer is hidden and the list and header are shown. Otherwise only the
        // shimmer matching the widget type is shown.
        if (isSuccess) {
            binding.apply {
                shimmerLayout.isVisible = false
                circledSliderShimmer1.isVisible = false
                circledSliderShimmer2.isVisible = false
                recyclerView.isVisible = true
                widgetHeaderView.isVisible = true
            }
            binding.widgetHeaderView.setViewState(WidgetHeaderViewState(widgetHeader))
            with(itemsAdapter) {
                // The adapter contents are fully replaced. A null bannerContents leaves the list
                // empty, and the whole data set is then reported as changed.
                items.clear()
                viewPropertiesViewState = layoutState
                items += bannerContents.orEmpty()
                notifyDataSetChanged()
            }

            // The saved scroll state is restored only after the new items are in place, so the
            // layout manager has items to restore onto.
            if (widgetRestoredState != null) {
                binding.recyclerView.layoutManager?.onRestoreInstanceState(widgetRestoredState)
            }

            binding.widgetHeaderView.onNavigationTitleClickListener = { }
        } else {
            when (widgetData.widgetType) {
                CircledSliderBanner.circledSliderBanner -> {
                    binding.circledSliderShimmer1.isVisible = true
                }
                ListingBanner.listingBanner -> {
                    binding.circledSliderShimmer2.isVisible = true
                }
                else -> {
                    binding.shimmerLayout.isVisible = true
                }
            }
            binding.widgetHeaderView.isVisible = false
            binding.recyclerView.isVisible = false
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
