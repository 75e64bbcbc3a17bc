/*
 * Abstract base that holds an order card's views in final fields, together with the Order that a
 * subclass binds into them. The constructor registers no observed slots and assigns each view
 * once, so the references stay fixed for the binding's life. The product field is public and has
 * no setter here, so assigning it does not by itself schedule a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;
import com.velvevex.common.ui.custom.CustomStatusBar;

import app.order.Order;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProductStatusBinding extends ViewDataBinding {
    public final TextView brandText;
    public final LinearLayout container;
    public final TextView nameText;
    public final TextView oldPriceText;
    public final TextView priceText;
    public final MaterialTextView badgeText;
    /**
     * ProductPriceBinding reads this field in executeBindings. When it is null, that pass binds
     * null texts, a count of 0 and an empty price.
     */
    public Order product;
    public static final int ITEM_INDEX;
    public final TextView stockText;
    public final CustomStatusBar statusBar;
    public final ImageView thumbnail;

    static {
        ITEM_INDEX = 0;
    }

    /**
     * The parameter order sets which mapped view ends up in each field. A subclass that passes
     * views in a different order puts its data into the wrong views.
     */
    public ProductStatusBinding(final DataBindingComponent dataBindingComponent, final View view, final ImageView thumbnail, final LinearLayout container, final CustomStatusBar statusBar, final TextView brandText, final TextView nameText, final TextView priceText, final TextView oldPriceText, final MaterialTextView badgeText, final TextView stockText) {
        // The 0 matches the subclass's onFieldChange, which accepts no slot.
        super(dataBindingComponent, view, 0);
        this.thumbnail = thumbnail;
        this.container = container;
        this.statusBar = statusBar;
        this.brandText = brandText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.badgeText = badgeText;
        this.stockText = stockText;
    }
}
