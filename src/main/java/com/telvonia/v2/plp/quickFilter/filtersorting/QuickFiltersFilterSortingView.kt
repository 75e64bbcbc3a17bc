/*
 * Hosts the Compose quick-filter row inside a FrameLayout and ties the filter button's width to
 * the list's horizontal scroll. viewState is snapshot state, so setViewState recomposes the row.
 * The click callbacks are plain properties, so the row uses whatever values they hold at its
 * latest composition. Two effects drive one remembered Animatable. One collects the scroll offset
 * continuously through FlingOffsetCollector and snaps the width. The other animates a collapse
 * once scrolling stops.
 */
package com.telvonia.v2.plp.quickFilter.filtersorting

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telvonia.v2.databinding.ViewQuickFilterBinding
import views.inflateCustomView
import app.plp.filter.FilterDimensions.DEFAULT_PADDING
import app.plp.filter.FilterDimensions.DEFAULT_WIDTH
import kotlin.jvm.internal.Ref
import quickfilter.state.QuickFilterViewState
import androidx.compose.animation.core.LinearOutSlowInEasing

class QuickFiltersFilterSortingView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val binding = inflateCustomView(ViewQuickFilterBinding::inflate)
    /**
     * Null until setViewState is first called; the composable receives it as is.
     */
    private val viewState = mutableStateOf<QuickFilterViewState?>(null)

    /**
     * Setting these triggers no recomposition by itself.
     */
    var onSortingButtonClicked: (() -> Unit)? = null
    var onFilterButtonClicked: (() -> Unit)? = null
    var onToggleItemClicked: ((Any) -> Unit)? = null
    var onSingleOrMultiItemClicked: ((Any) -> Unit)? = null

    fun setViewState(quickFilterViewState: QuickFilterViewState) {
        viewState.value = quickFilterViewState
    }

    init {
        binding.composeView.setContent {
            val configuration = LocalConfiguration.current
            val screenWidth = configuration.screenWidthDp.dp
            // No quick filter is wider than the screen, so counting each item before the first
            // visible one as a screen's width in pixels keeps the offset growing as the list
            // scrolls past an item's end.
            val itemStridePx = with(LocalDensity.current) { screenWidth.toPx() }
            val listState = rememberLazyListState()

            // remember keeps one Animatable across recompositions, so both effects and the
            // composable share it; it starts at full width.
            val quickFilterButtonWidthAnimatable =
                remember { Animatable(DEFAULT_WIDTH.dp, Dp.VectorConverter) }
            // Reading the value during composition subscribes to it, so every snap or animation
            // frame recomposes the row with the new width.
            val quickFilterButtonWidthDp = quickFilterButtonWidthAnimatable.value

            // Keyed on listState only, so this runs for the composition's lifetime; collect
            // suspends until the composition is disposed.
            LaunchedEffect(listState) {
                // This stride must match the multiplier given to snapBackOffset, because both
                // compute the same offset expression.
                animateListOffset(listState, itemStridePx, quickFilterButtonWidthAnimatable)
            }
            // Relaunches, cancelling any snap-back still running, whenever listState.isScrollInProgress
            // changes.
            LaunchedEffect(listState.isScrollInProgress) {
                snapBackOffset(listState, itemStridePx, quickFilterButtonWidthAnimatable)
            }

            QuickFiltersFilterSortingComposeView(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .background(Color.White),
                screenWidth = screenWidth,
                viewState = viewState.value,
                listState = listState,
                onFilterButtonClicked = onFilterButtonClicked,
                onSortingButtonClicked = onSortingButtonClicked,
                onSingleOrMultiItemClicked = onSingleOrMultiItemClicked,
                onToggleItemClicked = onToggleItemClicked,
                quickFilterButtonWidthDp = quickFilterButtonWidthDp
            )
        }
    }
}

private suspend fun animateListOffset(
    listState: LazyListState,
    multiplier: Float,
    quickFilterButtonWidthAnimatable: Animatable<Dp, AnimationVector1D>,
) {
    // Seeding the collector with the current offset makes the first emission produce a zero delta.
    // With index 2, stride 1080 and scroll offset 300, both give 2460.
    val prevOffset = listState.firstVisibleItemIndex * multiplier + listState.firstVisibleItemScrollOffset
    // Emits again only when the computed offset changes. Collection is sequential, so each snapTo
    // finishes before the next value is handled.
    snapshotFlow {
        listState.firstVisibleItemIndex * multiplier + listState.firstVisibleItemScrollOffset
    }.collect(
        FlingOffsetCollector(
            Ref.FloatRef().apply {
                element = prevOffset
            },
            quickFilterButtonWidthAnimatable
        )
    )
}

// Once scrolling stops away from the start, the button collapses to its minimum width.
private suspend fun snapBackOffset(
    listState: LazyListState,
    multiplier: Float,
    quickFilterButtonWidthAnimatable: Animatable<Dp, AnimationVector1D>,
) {
    // The effect also relaunches when scrolling starts; that run does nothing here.
    if (listState.isScrollInProgress.not()) {
        // At offset zero the collector has already snapped to full width, so nothing collapses.
        if (listState.firstVisibleItemIndex * multiplier + listState.firstVisibleItemScrollOffset > 0f) {
            // A button still at full width is left alone; only a partly shrunk one finishes
            // collapsing.
            if (quickFilterButtonWidthAnimatable.value.value < DEFAULT_WIDTH) {
                // A snapTo from the collector during this animation cancels it.
                quickFilterButtonWidthAnimatable.animateTo(
                    targetValue = DEFAULT_PADDING.dp,
                    animationSpec = tween(durationMillis = 1200, easing = LinearOutSlowInEasing)
                )
            }
        }
    }
}
