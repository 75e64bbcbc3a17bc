/*
 * Keeps a SizeVariantTextBinding and passes its root view to BaseSearchState.
 */
package app.viewholder2;

import app.ui.binding.SizeVariantTextBinding;

import recycler.BaseSearchState;

public final class ItemViewHolderD extends BaseSearchState {
    public final SizeVariantTextBinding binding;
    public static final int DEFAULT_KEY;

    static {
        // Assigned here rather than at the declaration, so DEFAULT_KEY is not a compile-time
        // constant.
        DEFAULT_KEY = 0;
    }

    public ItemViewHolderD(SizeVariantTextBinding largeSizedWithDimensionBinding) {
        super(largeSizedWithDimensionBinding.getRoot());
        this.binding = largeSizedWithDimensionBinding;
    }
}
