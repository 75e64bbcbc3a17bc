/*
 * Base for an order summary card. It holds the root layout, four text views for date, code, total
 * price and item count, and the order detail entity. The subclass sets the entity and binds it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvevex.repository.model.entities.account.order.orderdetail.OrderDetailEntity;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class OrderDetailBinding extends ViewDataBinding {
    public OrderDetailEntity mOrderDetail;
    public final TextView orderCodeText;
    public final TextView orderDateText;
    public final LinearLayout rootLayout;
    public final TextView totalItemsText;
    public final TextView totalPriceText;

    /**
     * Implementations store the entity and schedule the views to be rebound from it.
     */
    public abstract void setOrderDetail(OrderDetailEntity orderDetailEntity);

    public OrderDetailBinding(DataBindingComponent dataBindingComponent, View view, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        // Zero local observable fields are reserved, since the entity is bound by value.
        super(dataBindingComponent, view, 0);
        this.rootLayout = linearLayout;
        this.orderDateText = textView;
        this.orderCodeText = textView2;
        this.totalPriceText = textView3;
        this.totalItemsText = textView4;
    }
}
