/*
 * Abstract base for an order line item's binding. It holds the title, price and quantity texts and
 * an action button, plus the line item that a subclass's setOrderItem assigns. The constructor
 * passes zero observed slots to ViewDataBinding, so no field changes are tracked at this level.
 * Unlike the other bases here, it takes the view first and the DataBindingComponent last.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.velvevex.repository.model.entities.account.order.orderdetail.EkYap;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class OrderDetailBinding4 extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final TextView priceText;
    public final TextView quantityText;
    public final TextView titleText;
    public EkYap orderItem;

    public OrderDetailBinding4(final View view, final TextView titleText, final TextView priceText, final TextView quantityText, final AppCompatButton actionButton, final DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view, 0);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.priceText = priceText;
        this.quantityText = quantityText;
    }

    /**
     * Subclasses store the item here and decide how its change is turned into a rebind.
     */
    public abstract void setOrderItem(EkYap orderItem);
}
