/*
 * A RecyclerView view holder whose item view is the root of an OrderSummaryBinding, with that
 * binding kept in the state field.
 */
package app.livedata.adapters;

import app.ui.binding.OrderSummaryBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SecondaryStateWrapper extends RecyclerView.ViewHolder {
    public final OrderSummaryBinding state;

    public SecondaryStateWrapper(OrderSummaryBinding orderSummaryBinding) {
        super(orderSummaryBinding.getRoot());
        this.state = orderSummaryBinding;
    }
}
