/*
 * Declares the view fields and model variables of an ordered-product row, and leaves the binding
 * logic to a concrete subclass. The constructor stores twenty-three views passed in by whoever
 * maps the layout. The product and the two Boolean flags are readable through getters, while their
 * setters are abstract, so each subclass decides how a change is flagged and rebound. inflate() is
 * the entry point: it asks DataBindingUtil to inflate the item_shop_order layout and returns the
 * binding it creates, typed as this base class.
 */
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
 * Holds the views of an ordered product's row plus the product and two display flags. No dirty
 * flags are kept here.
 */
public abstract class ProductBaseBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Passed to the base constructor as the count of observed local fields, so this binding
     * watches no observable fields.
     */
    public static final int NONE = 0;

    public final MaterialCardView cardView;
    public final ComposeView composeView;
    public final AppCompatImageView imageView;
    public final AppCompatImageView imgProduct;
    public final ImageView thumbView;
    public final LinearLayout ratingRow;
    public final LinearLayout pickUpAddressRow;
    public final LinearLayout sizeRow;
    public final LinearLayout dateRow;
    public final TextView nameView;
    public final AppCompatTextView priceView;
    public final AppCompatTextView oldPriceView;
    public final AppCompatTextView deliveryRibbonView;
    public final AppCompatTextView refundCodeView;
    public final TextView infoView;
    public final TextView statusView;
    public final TextView colorView;
    public final TextView quantityView;
    public final TextView sizeView;
    public final TextView statusBadge;
    public final TextView dateLabelView;
    public final TextView dateTypeView;
    public final AppCompatTextView expiryDateView;

    /**
     * Protected, so a subclass can read these in its binding pass. The getters only return the
     * current values, and any of the three may be null until set.
     */
    protected Product product;
    protected Boolean showBadge;
    protected Boolean showCargoRefund;

/**
 * Twenty-three views arrive in a fixed order; the three variables are set through their setters.
 */
public ProductBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View overlay, MaterialCardView cardView, ComposeView composeView, AppCompatImageView imageView, AppCompatImageView imgProduct, ImageView thumbView, LinearLayout ratingRow, LinearLayout pickUpAddressRow, LinearLayout sizeRow, LinearLayout dateRow, TextView nameView, AppCompatTextView priceView, AppCompatTextView oldPriceView, AppCompatTextView deliveryRibbonView, AppCompatTextView refundCodeView, TextView infoView, TextView statusView, TextView colorView, TextView quantityView, TextView sizeView, TextView statusBadge, TextView dateLabelView, TextView dateTypeView, AppCompatTextView expiryDateView) {
    super(bindingComponent, overlay, NONE);
    this.cardView = cardView;
    this.composeView = composeView;
    this.imageView = imageView;
    this.imgProduct = imgProduct;
    this.thumbView = thumbView;
    this.ratingRow = ratingRow;
    this.pickUpAddressRow = pickUpAddressRow;
    this.sizeRow = sizeRow;
    this.dateRow = dateRow;
    this.nameView = nameView;
    this.priceView = priceView;
    this.oldPriceView = oldPriceView;
    this.deliveryRibbonView = deliveryRibbonView;
    this.refundCodeView = refundCodeView;
    this.infoView = infoView;
    this.statusView = statusView;
    this.colorView = colorView;
    this.quantityView = quantityView;
    this.sizeView = sizeView;
    this.statusBadge = statusBadge;
    this.dateLabelView = dateLabelView;
    this.dateTypeView = dateTypeView;
    this.expiryDateView = expiryDateView;
}

    public Product getProduct() { return product; }
    public Boolean getShowBadge() { return showBadge; }
    public Boolean getShowCargoRefund() { return showCargoRefund; }
    /**
     * The concrete subclass implements these, typically storing the value, marking it dirty and
     * requesting a rebind, since this class keeps no flags.
     */
    public abstract void setProduct(Product product);
    public abstract void setShowBadge(Boolean showBadge);
    public abstract void setShowCargoRefund(Boolean showCargoRefund);

    /**
     * DataBindingUtil picks the binding class tied to item_shop_order, and the result is returned
     * as this base type. With attachToRoot false, the new view is not added to root, though root
     * may still supply layout parameters.
     */
    public static ProductBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvevex.account.R.layout.item_shop_order, root, attachToRoot);
    }
}
