/*
 * Keeps a VariantProductBinding and gives its root view to the BaseSearchState constructor, so the
 * holder wraps that layout.
 */
package app.viewholder2;

import app.ui.binding.VariantProductBinding;

import recycler.BaseSearchState;

public final class ItemViewHolderA extends BaseSearchState {
    public final VariantProductBinding binding;

    public ItemViewHolderA(VariantProductBinding variantProductBinding) {
        super(variantProductBinding.getRoot());
        this.binding = variantProductBinding;
    }
}
