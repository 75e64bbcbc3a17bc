/*
 * Holds the views of a shopping bag row and the bag entity it shows, with binding logic left to a
 * subclass. setShoppingBag stores the entity and calls invalidateAll, whose subclass version flags
 * a rebind of the checkbox, description and price.
 */
package app.databinding.productitem;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvevex.repository.model.entities.cart.ShoppingBagEntity;

public abstract class AbstractShoppingBagItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final CheckBox checkBox;
    public final ConstraintLayout itemLayout;
    public final AppCompatImageView productImage;
    public final TextView descView;
    public final TextView priceView;

    /**
     * Writing the field directly does not trigger a rebind. Only setShoppingBag calls
     * invalidateAll.
     */
    public ShoppingBagEntity shoppingBag;

    public AbstractShoppingBagItemBinding(
            Object component,
            View root,
            CheckBox checkBox,
            ConstraintLayout itemLayout,
            AppCompatImageView productImage,
            TextView descView,
            TextView priceView
    ) {
        // Zero local fields are passed, so no observable fields are tracked.
        super(component, root, DEFAULT_INDEX);
        this.checkBox = checkBox;
        this.itemLayout = itemLayout;
        this.productImage = productImage;
        this.descView = descView;
        this.priceView = priceView;
    }

    /** The bag the row shows; its views follow at the next binding pass. */
    public void setShoppingBag(ShoppingBagEntity shoppingBag) {
        this.shoppingBag = shoppingBag;
        // This invalidates the whole row, so each call rebinds all three views.
        invalidateAll();
    }
}
