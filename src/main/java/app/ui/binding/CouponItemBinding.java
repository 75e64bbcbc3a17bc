/*
 * Base for a coupon card binding. It holds an icon, the card and a description text, plus the
 * CouponItem being shown. A subclass fills in setCoupon and the bind logic.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;
import com.velvevex.repository.model.entities.account.coupon.CouponItem;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CouponItemBinding extends ViewDataBinding {
    public CouponItem mCoupon;
    public final AppCompatImageView iconView;
    public final MaterialCardView cardView;
    public final AppCompatTextView descriptionText;

    public CouponItemBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView appCompatImageView, MaterialCardView materialCardView, AppCompatTextView appCompatTextView) {
        // The 0 passed here means the base tracks no local observable fields for this layout.
        super(dataBindingComponent, view, 0);
        this.iconView = appCompatImageView;
        this.cardView = materialCardView;
        this.descriptionText = appCompatTextView;
    }

    /**
     * This returns the last coupon passed to setCoupon, or null if none has been set.
     */
    public CouponItem getCoupon() {
        return mCoupon;
    }

    /** Sets the coupon the views show and schedules a rebind. */
    public abstract void setCoupon(CouponItem coupon);
}
