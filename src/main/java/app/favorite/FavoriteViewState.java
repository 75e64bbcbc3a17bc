/*
 * Immutable value for a favorite toggle: the favorited flag, the loading flag, and the drawable
 * resources for the checked and unchecked looks. copy$default builds a changed copy, taking each
 * field from the source instance when its mask bit is set. equals, hashCode and toString all cover
 * the same four fields.
 */
package app.favorite;

import text.HashCombiner;

public final class FavoriteViewState {
    public final boolean isFavorite;
    public final boolean showLoading;

    public final int checkedDrawable;
    public final int unCheckedDrawable;

    /**
     * The drawables come first here, though the fields declare the flags first. Callers must keep
     * this order.
     */
    public FavoriteViewState(int checkedDrawable, int unCheckedDrawable, boolean isFavorite, boolean showLoading) {
        this.isFavorite = isFavorite;
        this.showLoading = showLoading;
        this.checkedDrawable = checkedDrawable;
        this.unCheckedDrawable = unCheckedDrawable;
    }

    // Each set bit in mask keeps the matching value of instance
    public static FavoriteViewState copy$default(FavoriteViewState instance, boolean isFavorite, boolean showLoading, int checkedRes, int uncheckedRes, int mask) {
        // Mask bits are 1 isFavorite, 2 showLoading, 4 checkedDrawable and 8 unCheckedDrawable.
        // Example: copy$default(s, false, true, 0, 0, 13) keeps bits 1, 4 and 8 from s, so only
        // showLoading becomes true.
        if ((mask & 1) != 0) {
            isFavorite = instance.isFavorite;
        }
        if ((mask & 2) != 0) {
            showLoading = instance.showLoading;
        }
        if ((mask & 4) != 0) {
            checkedRes = instance.checkedDrawable;
        }
        if ((mask & 8) != 0) {
            uncheckedRes = instance.unCheckedDrawable;
        }
        // Arguments are reordered to match the constructor's drawables-first signature.
        return new FavoriteViewState(checkedRes, uncheckedRes, isFavorite, showLoading);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FavoriteViewState)) {
            return false;
        }
        FavoriteViewState favoriteViewState = (FavoriteViewState) other;
        if (this.isFavorite != favoriteViewState.isFavorite) {
            return false;
        }
        if (this.showLoading != favoriteViewState.showLoading) {
            return false;
        }
        if (this.checkedDrawable != favoriteViewState.checkedDrawable) {
            return false;
        }
        return this.unCheckedDrawable == favoriteViewState.unCheckedDrawable;
    }

    @Override
    public final int hashCode() {
        // Folds the four fields in declaration order with multiplier 31. Equal states hash alike
        // because equals compares exactly these fields.
        int e = (Boolean.hashCode(this.isFavorite) * 31 + Boolean.hashCode(this.showLoading)) * 31;
        int c = (e + Integer.hashCode(this.checkedDrawable)) * 31;
        return Integer.hashCode(this.unCheckedDrawable) + c;
    }

    @Override
    public final String toString() {
        return HashCombiner.INSTANCE.append(new StringBuilder("FavoriteViewState(isFavorite=").append(this.isFavorite).append(", showLoading=").append(this.showLoading)
                .append(", checkedDrawable=").append(this.checkedDrawable).append(", unCheckedDrawable="), this.unCheckedDrawable, ')');
    }
}
