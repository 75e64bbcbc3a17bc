/*
 * Draws the listing's filter bar in Compose as one row of the given screen width. The sorting and
 * filter buttons come first, then a horizontally scrolling row of quick filters that uses the
 * caller's LazyListState. Every button is the private BarButton, a single-line rounded text whose
 * background marks selection. Each click goes through a nullable callback, so a null callback
 * makes that tap do nothing.
 */
package com.telvonia.v2.plp.quickFilter.filtersorting

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import com.telvonia.R
import com.velvevex.repository.domain.plp.model.FilterItemType
import com.velvevex.repository.domain.plp.model.Filters
import quickfilter.state.QuickFilterViewState

/**
 * The listing's bar: the sorting and filter buttons (the filter button shows how many filters are
 * selected), narrowed to [quickFilterButtonWidthDp] as the quick filters beside them scroll, then
 * the quick filters. A toggle filter's tap goes to onToggleItemClicked, a single or multiple
 * choice filter's to onSingleOrMultiItemClicked; a selected filter is drawn filled.
 */
@Composable
fun QuickFiltersFilterSortingComposeView(
    modifier: Modifier,
    screenWidth: Dp,
    viewState: QuickFilterViewState?,
    listState: LazyListState,
    onFilterButtonClicked: (() -> Unit)?,
    onSortingButtonClicked: (() -> Unit)?,
    onSingleOrMultiItemClicked: ((Any) -> Unit)?,
    onToggleItemClicked: ((Any) -> Unit)?,
    quickFilterButtonWidthDp: Dp,
) {
    // The width is floored at 40 dp, so a zero or negative width still leaves both buttons 40 dp
    // wide, while 64 dp stays 64 dp.
    val buttonWidth = quickFilterButtonWidthDp.coerceAtLeast(40.dp)
    // A null view state counts as zero selected filters, which leaves the filter button plain.
    val count = viewState?.selectedFilterCount ?: 0
    Row(modifier.width(screenWidth), verticalAlignment = Alignment.CenterVertically) {
        BarButton(stringResource(R.string.filter_sorting_ascending_newest_first), false, Modifier.width(buttonWidth)) {
            onSortingButtonClicked?.invoke()
        }
        val filterText = stringResource(R.string.filter_sorting_descending_lowest_price_first)
        // With a count of 3, the button shows the label followed by " (3)" and is drawn filled;
        // with 0, it shows the bare label, unfilled.
        BarButton(if (count > 0) "$filterText ($count)" else filterText, count > 0, Modifier.width(buttonWidth)) {
            onFilterButtonClicked?.invoke()
        }
        LazyRow(state = listState) {
            // Only Filters entries are drawn, and any other item is dropped. A null list or view
            // state gives an empty row.
            items(viewState?.quickFilterList.orEmpty().filterIsInstance<Filters>()) { filters ->
                BarButton(filters.title, filters.selected, Modifier) {
                    // Any selection type that does not resolve to TOGGLE goes to the single or
                    // multiple choice callback.
                    if (FilterItemType.typesByValue[filters.selectionType] == FilterItemType.TOGGLE) {
                        onToggleItemClicked?.invoke(filters)
                    } else {
                        onSingleOrMultiItemClicked?.invoke(filters)
                    }
                }
            }
        }
    }
}

@Composable
private fun BarButton(text: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // The padding before the background leaves a 6 dp gap after each button. The padding after
    // clickable keeps the inner space inside the tap area.
    BasicText(
        text,
        modifier
            .padding(end = 6.dp)
            .background(if (selected) Color(0xFFFFE0E0) else Color(0xFFF2F2F2), RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 6.dp),
        maxLines = 1,
    )
}
