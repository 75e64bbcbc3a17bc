package app.livedata.adapters;

import app.ui.binding.CouponBinding;

import Y1.g0_2;

public final class FlowStateWrapper extends g0_2 {
    public final CouponBinding state;

    /**
     * The binding root goes to the superclass; `state` keeps the whole binding.
     */
    public FlowStateWrapper(CouponBinding couponBinding) {
        super(couponBinding.root);
        this.state = couponBinding;
    }
}
