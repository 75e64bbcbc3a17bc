package app.pdp.sizevariant;

import binding.VariantItemBinding;
import com.telvonia.v2.pdp.ui.variants.ui.sizevariant.SizeVariantAdapter;
import state.BaseSearchState;

/**
 * Keeps the item binding and its adapter, and passes the binding's root view to the superclass.
 */
public final class SizeVariantViewHolder extends BaseSearchState {
    public final SizeVariantAdapter adapter;
    public final VariantItemBinding item;

    public SizeVariantViewHolder(SizeVariantAdapter adapter, VariantItemBinding item) {
        super(item.rootView);
        this.adapter = adapter;
        this.item = item;
    }
}
