/*
 * Builds a horizontal quick-filter bar in Compose: two fixed option buttons followed by a
 * scrollable row of filter chips. QuickFiltersFilterSortingContent owns a LazyListState and a Dp
 * Animatable. Scroll position drives the animatable, and its current value becomes the width of
 * both option buttons; a vertical divider appears once that width is 30.dp or less.
 * FilterSortingButton draws each chip, colours it from the item's selected flag and forwards taps
 * to callbacks. FilterSortingOption draws one option button and overlays a count badge when its
 * count is positive.
 */
package com.telvonia.v2.plp.quickFilter.filtersorting

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import app.theme.ThemeColorsHolder
import border.borderStroke
import colorscheme.LocalColorScheme
import com.velvevex.repository.domain.plp.model.Filters
import com.telvonia.v2.R
import components.ThemedSurface
import app.plp.filter.FilterDimensions
import app.plp.filter.QuickFilterItemViewState

@Composable
fun FilterSortingButton(
    filters: Filters,
    viewState: QuickFilterItemViewState,
    onClick: (Filters) -> Unit,
    onRightDrawableClick: (Filters, Boolean) -> Unit,
) {
    // Selection is read from viewState.item, not from the filters parameter; the call site below
    // passes the same item for both.
    val state = viewState.item
    val backgroundColor =
        if (state.selected) ThemeColorsHolder.colorScheme.primaryContainer
        else ThemeColorsHolder.colorScheme.background
    val borderColor =
        if (state.selected) ThemeColorsHolder.colorScheme.primary
        else ThemeColorsHolder.colorScheme.outline
    ThemedSurface(
        modifier = Modifier
            .wrapContentWidth()
            .height(32.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onClick(filters) },
        shape = RoundedCornerShape(12.dp),
        color = backgroundColor,
        border = borderStroke(borderColor, 0.75.dp),
        elevation = 0.dp,
    ) {
        // The right-drawable callback goes through unchanged; the caller below discards its
        // Boolean and treats it as a dismiss.
        QuickFilterButtonContent(filters, onRightDrawableClick)
    }
}

/**
 * Each entry in listeners becomes one chip. initialIndex is used only as the badge count of the
 * second option button.
 */
@Composable
fun QuickFiltersFilterSortingContent(
    listeners: ArrayList<QuickFilterItemViewState>,
    initialIndex: Int,
    onSortingItemClick: () -> Unit,
    onFilterClick: () -> Unit,
    onSortingApplyButtonClick: (Filters) -> Unit,
    onDismiss: (Filters) -> Unit,
) {
    val listState = rememberLazyListState()
    // Converted to pixels because firstVisibleItemScrollOffset is measured in px; at density 2.0
    // this is 200f.
    val scrollThresholdPx = with(LocalDensity.current) { 100.dp.toPx() }
    // Remembered so the animation state survives recomposition; it starts expanded at
    // DEFAULT_WIDTH.
    val widthAnimatable = remember {
        Animatable(FilterDimensions.DEFAULT_WIDTH.dp, Dp.VectorConverter)
    }
    // Reading value here recomposes the Row on every animation frame, so both buttons and the
    // divider check follow the animation.
    val width = widthAnimatable.value

    // Shrinks the sorting and filter buttons once the list has scrolled past the threshold
    LaunchedEffect(listState) {
        // snapshotFlow emits only when this Boolean changes, so the collector runs on transitions.
        // A false emission does nothing here; expanding is left to the second effect.
        snapshotFlow {
            listState.firstVisibleItemIndex > 0 ||
                listState.firstVisibleItemScrollOffset > scrollThresholdPx
        }.collect { scrolled ->
            if (scrolled) widthAnimatable.animateTo(FilterDimensions.DEFAULT_PADDING.dp)
        }
    }
    // Expands the buttons again when scrolling stops near the start of the list
    LaunchedEffect(listState.isScrollInProgress) {
        // This effect restarts whenever isScrollInProgress flips, so the check runs once scrolling
        // stops. With a 200px threshold, stopping at index 0 with offset 150 expands the buttons;
        // offset 250 leaves them collapsed.
        if (!listState.isScrollInProgress &&
            listState.firstVisibleItemIndex == 0 &&
            listState.firstVisibleItemScrollOffset <= scrollThresholdPx
        ) {
            widthAnimatable.animateTo(FilterDimensions.DEFAULT_WIDTH.dp)
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 4.dp, end = 0.dp, bottom = 4.dp),
    ) {
        // The width is floored at DEFAULT_PADDING.dp, and FilterSortingOption floors its surface
        // width again at 40.dp.
        FilterSortingOption(
            iconRes = R.drawable.ic_filter_sorting_ascending_newest_first,
            textRes = R.string.filter_sorting_ascending_newest_first,
            textSize = width.coerceAtLeast(FilterDimensions.DEFAULT_PADDING.dp),
            onClick = onSortingItemClick,
        )
        Spacer(Modifier.width(4.dp))
        // A positive initialIndex highlights this button and shows it as the badge number.
        FilterSortingOption(
            iconRes = R.drawable.ic_filter_sorting_descending_lowest_price_first,
            textRes = R.string.filter_sorting_descending_lowest_price_first,
            textSize = width.coerceAtLeast(FilterDimensions.DEFAULT_PADDING.dp),
            count = initialIndex,
            onClick = onFilterClick,
        )
        // Separator shown once the buttons have collapsed
        if (width <= 30.dp) {
            Box(
                Modifier
                    .height(30.dp)
                    .width(1.dp)
                    .background(colorResource(R.color.mipmap), RectangleShape)
            )
        }
        // Placed last in the Row, fillMaxWidth takes only the width left after the buttons and the
        // optional divider.
        Box(modifier = Modifier.fillMaxWidth().padding(end = 4.dp)) {
            LazyRow(state = listState, userScrollEnabled = true) {
                // The same item serves as both the filters value and the view state for each chip.
                items(listeners) { itemViewState ->
                    FilterSortingButton(
                        filters = itemViewState.item,
                        viewState = itemViewState,
                        onClick = onSortingApplyButtonClick,
                        onRightDrawableClick = { filters, _ -> onDismiss(filters) },
                    )
                }
            }
        }
    }
}

/**
 * Surface width is max(textSize, 40.dp): 24.dp becomes 40.dp, while 96.dp stays 96.dp.
 */
@Composable
fun FilterSortingOption(
    iconRes: Int,
    textRes: Int,
    textSize: Dp,
    count: Int = 0,
    onClick: () -> Unit,
) {
    Box(modifier = Modifier.padding(end = 6.dp)) {
        val backgroundScheme = ThemeColorsHolder.colorScheme
        // A positive count uses the same primaryContainer and primary colours as a selected chip.
        val backgroundColor = if (count > 0) backgroundScheme.primaryContainer else backgroundScheme.surface
        val borderScheme = ThemeColorsHolder.colorScheme
        val borderColor = if (count > 0) borderScheme.primary else borderScheme.outline
        ThemedSurface(
            modifier = Modifier
                .width(textSize.coerceAtLeast(40.dp))
                .height(32.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick,
                ),
            shape = RoundedCornerShape(12.dp),
            color = backgroundColor,
            border = borderStroke(borderColor, 0.75.dp),
            elevation = 0.dp,
        ) {
            // The content receives the raw textSize, not the 40.dp-floored surface width.
            SortingBarContent(textSize, iconRes, textRes)
        }
        // Badge with the number of applied filters
        if (count > 0) {
            // The 14.dp circle sits at the top-end corner and is shifted 3.5.dp right and up, so
            // it overhangs the button edge toward the Box's 6.dp end padding.
            ThemedSurface(
                modifier = Modifier
                    .size(14.dp)
                    .align(Alignment.TopEnd)
                    .offset(3.5.dp, (-3.5).dp),
                shape = CircleShape,
                color = LocalColorScheme.current.primary,
                elevation = 0.dp,
            ) {
                FilterCountLabel(count)
            }
        }
    }
}
