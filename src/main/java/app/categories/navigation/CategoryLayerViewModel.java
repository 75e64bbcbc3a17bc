/*
 * RecyclerView view holder that pairs one ProductCardBinding with its
 * CategoryLayerOneDefaultAdapter; the item view is the binding's rootLayout.
 */
package app.categories.navigation;

import ui.binding.ProductCardBinding;

import com.velvevex.categories.ui.category.layerone.CategoryLayerOneDefaultAdapter;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryLayerViewModel extends RecyclerView.ViewHolder {

    public final ProductCardBinding category;
    public final CategoryLayerOneDefaultAdapter layerOne;

    public CategoryLayerViewModel(CategoryLayerOneDefaultAdapter layerOne, ProductCardBinding category) {
        // The binding is dereferenced here first, so a null binding throws before either field is
        // set.
        super(category.rootLayout);
        this.layerOne = layerOne;
        this.category = category;
    }

}
