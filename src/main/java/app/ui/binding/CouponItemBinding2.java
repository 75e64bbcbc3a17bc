package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.velvevex.repository.model.entities.account.coupon.CouponItem;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract row binding for one CouponItem and its action button. The subclass fills in the text
 * views.
 */
public abstract class CouponItemBinding2 extends ViewDataBinding {
    public static final int ROW_INDEX;
    public CouponItem couponItem;
    public final MaterialButton actionButton;

    static {
        ROW_INDEX = 0;
    }

    public CouponItemBinding2(final DataBindingComponent dataBindingComponent, final View view, final MaterialButton actionButton) {
        // The 0 matches the subclass's C, which accepts no slot.
        super(0, view, dataBindingComponent);
        this.actionButton = actionButton;
    }
}
