package app.livedata.adapters;

import app.ui.binding.OrderSummaryBinding;

import Y1.g0_2;

public final class SecondaryStateWrapper extends g0_2 {
    public final OrderSummaryBinding state;

    /**
     * The binding root goes to the superclass; `state` keeps the whole binding.
     */
    public SecondaryStateWrapper(OrderSummaryBinding orderSummaryBinding) {
        super(orderSummaryBinding.root);
        this.state = orderSummaryBinding;
    }
}
