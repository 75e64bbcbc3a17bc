/*
 * A RecyclerView view holder whose item view is the root of a CouponBinding, with that binding
 * kept in state.
 */
package app.livedata.adapters;

import app.ui.binding.CouponBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class FlowStateWrapper extends RecyclerView.ViewHolder {
    public final CouponBinding state;

    public FlowStateWrapper(CouponBinding couponBinding) {
        super(couponBinding.getRoot());
        this.state = couponBinding;
    }
}
