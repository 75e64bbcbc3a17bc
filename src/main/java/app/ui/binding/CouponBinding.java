/*
 * Shows a Coupons value's code in one TextView. setCoupon() stores the value, raises dirty bit 0x1
 * and asks for a rebind. invalidateAll() replaces the flags with 0x2 for a full rebind.
 * executeBindings() takes and clears the flags under the lock, then writes the code when either
 * bit is set. A null coupon writes a null code to the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.velvevex.repository.model.entities.account.order.orderdetail.Coupons;

public final class CouponBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Passed to the base constructor as the count of observed local fields, so this binding
     * watches no observable fields.
     */
    public static final int NONE = 0;

    public final TextView codeView;
    /**
     * Starts at 0, and the constructor never calls invalidateAll(), so nothing is pending until a flag is set.
     */
    public long mDirtyFlags;

    public Coupons mCoupon;

    public CouponBinding(androidx.databinding.DataBindingComponent bindingComponent, View overlay, TextView codeView) {
        super(bindingComponent, overlay, NONE);
        this.codeView = codeView;
    }

    /**
     * The field is written before the flag is raised, so a rebind that picks up the flag reads the
     * new coupon.
     */
    public final void setCoupon(Coupons value) {
        this.mCoupon = value;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        Coupons coupon = mCoupon;
        java.lang.String code = null;
        // Mask 0x3 holds the setter bit 0x1 and the full-rebind bit 0x2. When neither is set, the
        // view is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
                if (coupon != null) {
                    code = coupon.getCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeView, code);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1. That does no harm, because 0x2
                // alone already passes the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
