/*
 * Holds the arguments of one FilterSortingContent composable call and replays them when invoked
 * with a composer. invoke casts its first argument to the composer type and unboxes the second
 * without using its value. It then forwards the stored list, index, four callbacks and the changed
 * flags with the lowest bit set.
 */
package app.plp.filter;

import functions.Callback;
import functions.NoArgAction;
import functions.TwoArgCallback;

import compose.ComposeUtils;

import kotlin.Unit;

import com.telvonia.v2.plp.quickFilter.filtersorting.QuickFiltersFilterSortingViewKt;

import java.util.ArrayList;

public final class FilterSortingContent implements TwoArgCallback {

	public final ArrayList items;
	public final int index;
	public final NoArgAction onSortChange;
	public final NoArgAction onDismiss;
	public final Callback onSortSelect;
	public final Callback onFilterChange;

	/**
	 * Combined with 1 before updateChangedFlags; for example 6 becomes 7, and 7 stays 7.
	 */
	public final int changedFlags;

    public FilterSortingContent(ArrayList items, int index, NoArgAction onSortChange, NoArgAction onDismiss, Callback onSortSelect, Callback onFilterChange, int changedFlags) {
        this.items = items;
        this.index = index;
        this.onSortChange = onSortChange;
        this.onDismiss = onDismiss;
        this.onSortSelect = onSortSelect;
        this.onFilterChange = onFilterChange;
        this.changedFlags = changedFlags;
    }

    @Override public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.d_2 composer = (androidx.compose.runtime.d_2) obj;
        ((Integer) obj2).intValue();
        NoArgAction noArgAction = this.onSortChange;
        NoArgAction noArgAction2 = this.onDismiss;
        Callback function1 = this.onSortSelect;
        Callback function12 = this.onFilterChange;
        int flags = this.changedFlags;
        QuickFiltersFilterSortingViewKt.FilterSortingContent(
                this.items, index, noArgAction, noArgAction2, function1, function12, composer, ComposeUtils.updateChangedFlags(flags | 1)
        );
        return Unit.INSTANCE;
    }
}
