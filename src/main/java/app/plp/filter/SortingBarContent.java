/*
 * Captures the arguments of a FilterSortingOption composable and replays them on invoke with the
 * composer passed in. The integer second argument is unboxed and ignored. updateFlags is ORed with
 * 1 before updateChangedFlags, while extraFlags is passed through unchanged.
 */
package app.plp.filter;

import functions.NoArgAction;
import functions.TwoArgCallback;

import compose.ComposeUtils;

import kotlin.Unit;

import com.telvonia.v2.plp.quickFilter.filtersorting.QuickFiltersFilterSortingViewKt;

public final class SortingBarContent implements TwoArgCallback {

	public final int count;
	public final int flags;
	public final float weight;
	public final int mode;
	public final NoArgAction onClick;
	public final int updateFlags;
	public final int extraFlags;

    public SortingBarContent(int count, int flags, float weight, int mode, NoArgAction onClick, int updateFlags, int extraFlags) {
        this.count = count;
        this.flags = flags;
        this.weight = weight;
        this.mode = mode;
        this.onClick = onClick;
        this.updateFlags = updateFlags;
        this.extraFlags = extraFlags;
    }

    @Override public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.d_2 composer = (androidx.compose.runtime.d_2) obj;
        ((Integer) obj2).intValue();
        NoArgAction noArgAction = this.onClick;
        int flags = this.updateFlags;
        QuickFiltersFilterSortingViewKt.FilterSortingOption(
                this.count,
                this.flags,
                this.weight,
                this.mode,
                noArgAction,
                composer,
                ComposeUtils.updateChangedFlags(flags | 1),
                this.extraFlags
        );
        return Unit.INSTANCE;
    }
}
