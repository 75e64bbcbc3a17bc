package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.velvevex.account.R;
import com.velvevex.repository.model.entities.account.coupon.CouponItem;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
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
        // The 0 matches the subclass's onFieldChange, which accepts no slot.
        super(dataBindingComponent, view, 0);
        this.actionButton = actionButton;
    }

    /** Inflates item_coupon through the app's data-binding mapper. */
    public static CouponItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_coupon, root, attachToRoot);
    }

    public CouponItem getItem() {
        return couponItem;
    }

    /** Sets the coupon the row shows and schedules a rebind. */
    public abstract void setItem(CouponItem item);
}
