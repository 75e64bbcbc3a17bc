/*
 * Row holder for a RecyclerView of size variants: the item binding's root becomes the holder's
 * itemView, while binding and adapter stay reachable through final fields.
 */
package app.pdp.sizevariant;

import binding.VariantItemBinding;
import com.telvonia.v2.pdp.ui.variants.ui.sizevariant.SizeVariantAdapter;
import androidx.recyclerview.widget.RecyclerView;

public final class SizeVariantViewHolder extends RecyclerView.ViewHolder {
    public final SizeVariantAdapter adapter;
    public final VariantItemBinding binding;

    public SizeVariantViewHolder(SizeVariantAdapter adapter, VariantItemBinding item) {
        super(item.rootView);
        this.adapter = adapter;
        this.binding = item;
    }
}
