package promotions;

import binding.ProductPromotionItemBinding;

import Y1.g0_2;

import com.telvonia.v2.pdp.ui.promotions.ProductPromotionsAdapter;

public final class PromotionsItem extends g0_2 {
    public final ProductPromotionItemBinding item;
    public final ProductPromotionsAdapter promotions;

    public PromotionsItem(ProductPromotionsAdapter productPromotionsAdapter, ProductPromotionItemBinding productPromotionItemBinding) {
        // The binding's root view goes to the superclass, so this item and its binding always
        // share one view tree.
        super(productPromotionItemBinding.root);
        this.promotions = productPromotionsAdapter;
        this.item = productPromotionItemBinding;
    }
}
