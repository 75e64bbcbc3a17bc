/*
 * Holds typed references to the views of one product card so callers reach them through fields.
 * inflate builds item_product_card without attaching it, adds it to the parent only on request,
 * then looks up each child by id on the root and hands them positionally to the constructor, which
 * copies each into its field. contentContainer is a second ConstraintLayout found by id, separate
 * from the root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.telvonia.widgets.R;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
// import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
// import com.telvonia.uicomponents.favoritelayout.FavoriteView;
import com.telvonia.uicomponents.quantitypickerview.QuantityPickerView;
import com.telvonia.widgets.ui.items.productcard.uicomponents.colorchip.ColorChipView;
import com.telvonia.widgets.ui.items.productcard.uicomponents.imageview.ProductSingleOrSliderImageView;
import com.telvonia.widgets.ui.items.productcard.uicomponents.promotionpriceview.ProductCardPromotionPriceView;
import com.telvonia.widgets.ui.items.productcard.uicomponents.rating.RatingBarView;
import com.telvonia.widgets.ui.items.productcard.uicomponents.verticalpriceview.ProductCardVerticalPriceView;

/**
 * View references for one product card layout; getRoot returns the ConstraintLayout root.
 */
public final class ProductCardBinding implements ViewBinding {
    /**
     * Every view field except rootView is filled in inflate by findViewById, which yields null for
     * an id absent from the layout, so callers may see null here.
     */
    public final MaterialCardView card;
    public final ColorChipView colorChip;
    public final ConstraintLayout contentContainer;
    // public final ComposeView compose;
    // public final FavoriteView favorite;
    public final ImageButton favoriteButton;
    public final ProductSingleOrSliderImageView image;
    public final ProductCardPromotionPriceView promotionPrice;
    public final QuantityPickerView quantityPicker;
    public final RatingBarView rating;
    public final ConstraintLayout rootView;
    public final AppCompatTextView title;
    public final ProductCardVerticalPriceView verticalPrice;

    /**
     * Parameter order differs from field order. favoriteButton and contentContainer come second
     * and third, card is eighth, and title is last. Two parameters are ConstraintLayout, so
     * swapping root and contentContainer compiles silently and breaks getRoot.
     */
    public ProductCardBinding(ConstraintLayout constraintLayout, ImageButton imageButton, ConstraintLayout constraintLayout2, ColorChipView colorChipView, ProductSingleOrSliderImageView productSingleOrSliderImageView, MaterialCardView materialCardView, ProductCardPromotionPriceView productCardPromotionPriceView, ProductCardVerticalPriceView productCardVerticalPriceView, QuantityPickerView quantityPickerView, AppCompatTextView appCompatTextView, RatingBarView ratingBarView) {
        // Each argument is stored as given with no null checks, so a null from inflate passes
        // straight into its field.
        this.rootView = constraintLayout;
        this.favoriteButton = imageButton;
        this.contentContainer = constraintLayout2;
        this.colorChip = colorChipView;
        // this.compose = composeView;
        // this.favorite = favoriteView;
        this.image = productSingleOrSliderImageView;
        this.card = materialCardView;
        this.promotionPrice = productCardPromotionPriceView;
        this.verticalPrice = productCardVerticalPriceView;
        this.quantityPicker = quantityPickerView;
        this.rating = ratingBarView;
        this.title = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    // The generated inflate of res/layout/item_product_card.xml. The compose title and
    // favourite views are left out (see ProductCardAdapter).
    public static ProductCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; adding to it is done by
        // hand below.
        View root = inflater.inflate(R.layout.item_product_card, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        // Arguments follow the constructor's parameters: root, favoriteButton, contentContainer,
        // colorChip, image, card, promotionPrice, verticalPrice, quantityPicker, title, rating.
        // Each cast fails with ClassCastException if the view with that id has another type; a
        // null result casts without error.
        return new ProductCardBinding((ConstraintLayout) root, (ImageButton) root.findViewById(R.id.favoriteButton),
                (ConstraintLayout) root.findViewById(R.id.contentContainer), (ColorChipView) root.findViewById(R.id.colorChip),
                (ProductSingleOrSliderImageView) root.findViewById(R.id.image), (MaterialCardView) root.findViewById(R.id.card),
                (ProductCardPromotionPriceView) root.findViewById(R.id.promotionPrice), (ProductCardVerticalPriceView) root.findViewById(R.id.verticalPrice),
                (QuantityPickerView) root.findViewById(R.id.quantityPicker), (AppCompatTextView) root.findViewById(R.id.title),
                (RatingBarView) root.findViewById(R.id.rating));
    }
}
