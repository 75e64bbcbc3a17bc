/*
 * Holds references to the 22 views of a product card and two data fields, the product and a
 * checked flag. No setter exists here, so assigning either field does not call invalidateAll or
 * request a rebind. Any binding logic and dirty-flag handling must come from a subclass.
 */
package app.databinding.productitem;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.card.MaterialCardView;
import com.velvevex.common.ui.custom.QuantityInput;
import com.velvevex.repository.model.entities.home.ProductItemEntity;

/**
 * Every view reference is final and is fixed by the constructor, while productItem and checked
 * stay mutable.
 */
public abstract class AbstractProductItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    /**
     * This is a separate view from favoriteCheckBox below, so selection and favorite state must
     * not be routed through the same one.
     */
    public final AppCompatCheckBox checkBox;
    public final AppCompatCheckBox favoriteCheckBox;
    /**
     * Hosts Jetpack Compose content inside this view-based card.
     */
    public final ComposeView composeView;
    public final MaterialCardView cardView;
    public final FrameLayout imageContainer;
    public final AppCompatTextView badgeView;
    public final AppCompatImageView favoriteIcon;
    public final ImageView productImage;
    public final ImageView secondaryImage;
    public final LinearLayout priceContainer;
    public final LinearLayout actionContainer;
    /**
     * A custom quantity control from the common UI module.
     */
    public final QuantityInput quantityInput;
    public final RelativeLayout overlayLayout;
    public final TextView oldPriceView;
    public final TextView discountView;
    public final TextView shippingView;
    public final AppCompatTextView ratingView;
    public final TextView brandView;
    public final TextView nameView;
    public final AppCompatTextView priceView;
    public final AppCompatTextView stockView;
    public final AppCompatTextView labelView;

    /**
     * Public and mutable. It may be null before the first assignment.
     */
    public ProductItemEntity productItem;
    /**
     * Boxed, so it can be null, and a reader must handle null before unboxing it, as the shopping
     * bag binding does with safeUnbox.
     */
    public Boolean checked;

    /**
     * Arguments are positional, and many share a type (eight TextView-family views, two check
     * boxes, two image views, two linear layouts). Swapping two of them still compiles but wires
     * the wrong view to the field.
     */
    public AbstractProductItemBinding(
            Object component,
            View root,
            AppCompatCheckBox checkBox,
            AppCompatCheckBox favoriteCheckBox,
            ComposeView composeView,
            MaterialCardView cardView,
            FrameLayout imageContainer,
            AppCompatTextView badgeView,
            AppCompatImageView favoriteIcon,
            ImageView productImage,
            ImageView secondaryImage,
            LinearLayout priceContainer,
            LinearLayout actionContainer,
            QuantityInput quantityInput,
            RelativeLayout overlayLayout,
            TextView oldPriceView,
            TextView discountView,
            TextView shippingView,
            AppCompatTextView ratingView,
            TextView brandView,
            TextView nameView,
            AppCompatTextView priceView,
            AppCompatTextView stockView,
            AppCompatTextView labelView
    ) {
        // Zero local fields are passed, so no observable fields are tracked.
        super(component, root, DEFAULT_INDEX);
        this.checkBox = checkBox;
        this.favoriteCheckBox = favoriteCheckBox;
        this.composeView = composeView;
        this.cardView = cardView;
        this.imageContainer = imageContainer;
        this.badgeView = badgeView;
        this.favoriteIcon = favoriteIcon;
        this.productImage = productImage;
        this.secondaryImage = secondaryImage;
        this.priceContainer = priceContainer;
        this.actionContainer = actionContainer;
        this.quantityInput = quantityInput;
        this.overlayLayout = overlayLayout;
        this.oldPriceView = oldPriceView;
        this.discountView = discountView;
        this.shippingView = shippingView;
        this.ratingView = ratingView;
        this.brandView = brandView;
        this.nameView = nameView;
        this.priceView = priceView;
        this.stockView = stockView;
        this.labelView = labelView;
    }
}
