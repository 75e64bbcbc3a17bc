/*
 * Keeps a SizeVariantBackgroundBinding and hands its root view to BaseSearchState, exposing the
 * binding through a final field.
 */
package app.viewholder2;

import app.ui.binding.SizeVariantBackgroundBinding;

import recycler.BaseSearchState;

public final class ItemViewHolderE extends BaseSearchState {
    public final SizeVariantBackgroundBinding binding;

    public ItemViewHolderE(SizeVariantBackgroundBinding smallSizedWithBackgroundBinding) {
        super(smallSizedWithBackgroundBinding.getRoot());
        this.binding = smallSizedWithBackgroundBinding;
    }
}
