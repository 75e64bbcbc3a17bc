/*
 * Shows an OrderSummaryAndPaymentItem as a title and a description in two TextViews. setSummary()
 * stores the item, raises bit 0x1 and requests a rebind. invalidateAll() sets bit 0x2.
 * executeBindings() snapshots and clears the flags under the lock, reads both strings once, and
 * writes them together whenever either bit is set. Both views get null text when the summary is
 * null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.velvevex.repository.model.entities.account.order.orderdetail.OrderSummaryAndPaymentItem;

public final class OrderSummaryBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE = 0;

    public final TextView descriptionView;
    public final TextView titleView;
    /**
     * Starts at 0, and the constructor never calls invalidateAll(), so nothing is written until a flag is set.
     */
    public long mDirtyFlags;

    /**
     * Read only inside executeBindings(), after the flags have been taken, so a value set just
     * before a rebind is picked up.
     */
    public OrderSummaryAndPaymentItem mSummary;

    public OrderSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View overlay, TextView titleView, TextView descriptionView) {
        super(bindingComponent, overlay, NONE);
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    /**
     * The value is stored first and the flag raised second, so a rebind that sees 0x1 also sees
     * the new summary.
     */
    public final void setSummary(OrderSummaryAndPaymentItem value) {
        this.mSummary = value;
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
        OrderSummaryAndPaymentItem summary = mSummary;
        java.lang.String title = null;
        java.lang.String desc = null;
        // Both getters are called only when a bit in 0x3 is set and the summary is non-null.
        // Otherwise title and desc stay null and clear the views below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (summary != null) {
                    title = summary.getTitle();
                    desc = summary.getDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, desc);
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
                // Overwrites any pending 0x1. The mask 0x3 still passes, so the summary is written
                // in full.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
