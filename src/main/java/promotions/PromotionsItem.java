/*
 * A RecyclerView view holder for one promotion row, whose item view is the binding's root view. It
 * keeps both the binding and the promotions adapter it was given, for later use.
 */
package promotions;

import binding.ProductPromotionItemBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.telvonia.v2.pdp.ui.promotions.ProductDetailPromotionsAdapter;

public final class PromotionsItem extends RecyclerView.ViewHolder {
    public final ProductPromotionItemBinding item;
    public final ProductDetailPromotionsAdapter promotions;

    public PromotionsItem(ProductDetailPromotionsAdapter productPromotionsAdapter, ProductPromotionItemBinding productPromotionItemBinding) {
        super(productPromotionItemBinding.getRoot());
        this.promotions = productPromotionsAdapter;
        this.item = productPromotionItemBinding;
    }
}
