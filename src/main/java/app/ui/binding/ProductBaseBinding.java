package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.card.MaterialCardView;
import com.velvevex.repository.model.hybrisentities.Product;

/**
 * Holds the views of a product card plus the product and two display flags. No dirty flags are
 * kept here.
 */
public abstract class ProductBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE = 0;

    public final TextView badgeText;
    public final MaterialCardView cardView;
    public final AppCompatTextView priceView;
    public final AppCompatTextView brandView;
    public final AppCompatTextView priceViewOld;
    public final AppCompatTextView discountView;
    public final LinearLayout bottomLine;
    public final AppCompatTextView alertText;
    public final ComposeView compose;
    public final ImageView fastDeliveryText;
    public final TextView titleView;
    public final TextView reviewStar;
    public final TextView isAffiliate;
    public final TextView productReviewTitle;
    public final TextView productThirdPartySeller;
    public final LinearLayout tagTextBrand;
    public final TextView productCriticCount;
    public final TextView productFavoriteCount;
    public final LinearLayout priceContainer;
    public final LinearLayout tagTextDiscount;
    public final AppCompatImageView image;
    public final AppCompatImageView thumb;
    public final TextView productSizeColorView;

    public Product mProduct;
    /**
     * Boxed, so these flags can be null as well as true or false.
     */
    public Boolean mShowBadge;
    public Boolean mShowRating;

/**
 * Twenty-three views arrive in a fixed order. Two are renamed when stored: tagContainer becomes
 * priceContainer and extraView becomes alertText.
 */
public ProductBaseBinding(w1.c_2 bindingComponent, View overlay, MaterialCardView cardView, ComposeView compose, AppCompatImageView image, AppCompatImageView thumb, ImageView fastDeliveryText, LinearLayout tagContainer, LinearLayout tagTextBrand, LinearLayout tagTextDiscount, LinearLayout bottomLine, TextView titleView, AppCompatTextView brandView, AppCompatTextView priceView, AppCompatTextView priceViewOld, AppCompatTextView discountView, TextView isAffiliate, TextView productFavoriteCount, TextView productCriticCount, TextView productThirdPartySeller, TextView productReviewTitle, TextView reviewStar, TextView productSizeColorView, TextView badgeText, AppCompatTextView extraView) {
    super(NONE, overlay, bindingComponent);
    this.cardView = cardView;
    this.compose = compose;
    this.image = image;
    this.thumb = thumb;
    this.fastDeliveryText = fastDeliveryText;
    // The LinearLayout passed as tagContainer is kept as priceContainer.
    this.priceContainer = tagContainer;
    this.tagTextBrand = tagTextBrand;
    this.tagTextDiscount = tagTextDiscount;
    this.bottomLine = bottomLine;
    this.titleView = titleView;
    this.brandView = brandView;
    this.priceView = priceView;
    this.priceViewOld = priceViewOld;
    this.discountView = discountView;
    this.isAffiliate = isAffiliate;
    this.productFavoriteCount = productFavoriteCount;
    this.productCriticCount = productCriticCount;
    this.productThirdPartySeller = productThirdPartySeller;
    this.productReviewTitle = productReviewTitle;
    this.reviewStar = reviewStar;
    this.productSizeColorView = productSizeColorView;
    this.badgeText = badgeText;
    // The last argument, extraView, is kept as alertText.
    this.alertText = extraView;
}
}
