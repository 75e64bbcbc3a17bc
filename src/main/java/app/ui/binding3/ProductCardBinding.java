package app.ui.binding3;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.telvonia.uicomponents.favoritelayout.FavoriteView;
import com.telvonia.uicomponents.quantitypickerview.QuantityPickerView;
import com.telvonia.widgets.ui.items.productcard.uicomponents.colorchip.ColorChipView;
import com.telvonia.widgets.ui.items.productcard.uicomponents.imageview.ProductSingleOrSliderImageView;
import com.telvonia.widgets.ui.items.productcard.uicomponents.promotionpriceview.ProductCardPromotionPriceView;
import com.telvonia.widgets.ui.items.productcard.uicomponents.rating.RatingBarView;
import com.telvonia.widgets.ui.items.productcard.uicomponents.verticalpriceview.ProductCardVerticalPriceView;

/**
 * View references for one product card layout; c returns the ConstraintLayout root.
 */
public final class ProductCardBinding implements o2.a_2 {
    public final MaterialCardView card;
    public final ColorChipView colorChip;
    public final ConstraintLayout contentContainer;
    public final ComposeView compose;
    public final FavoriteView favorite;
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
     * swapping root and contentContainer compiles silently and breaks c.
     */
    public ProductCardBinding(ConstraintLayout constraintLayout, ImageButton imageButton, ConstraintLayout constraintLayout2, ColorChipView colorChipView, ComposeView composeView, FavoriteView favoriteView, ProductSingleOrSliderImageView productSingleOrSliderImageView, MaterialCardView materialCardView, ProductCardPromotionPriceView productCardPromotionPriceView, ProductCardVerticalPriceView productCardVerticalPriceView, QuantityPickerView quantityPickerView, RatingBarView ratingBarView, AppCompatTextView appCompatTextView) {
        // The first ConstraintLayout is the root; the second is contentContainer.
        this.rootView = constraintLayout;
        this.favoriteButton = imageButton;
        this.contentContainer = constraintLayout2;
        this.colorChip = colorChipView;
        this.compose = composeView;
        this.favorite = favoriteView;
        this.image = productSingleOrSliderImageView;
        this.card = materialCardView;
        this.promotionPrice = productCardPromotionPriceView;
        this.verticalPrice = productCardVerticalPriceView;
        this.quantityPicker = quantityPickerView;
        this.rating = ratingBarView;
        this.title = appCompatTextView;
    }

    @Override
    public final View c() {
        return this.rootView;
    }
}
