/*
 * Fills a coupon card from the CouponItem held in mCoupon. setCoupon stores the item and requests
 * a rebind. executeBindings() then reads the title, the HTML description and two labels built from
 * string resources, and writes the four texts.
 */
package app.ui.binding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;
import com.velvevex.account.R;
import com.velvevex.repository.model.entities.account.coupon.CouponItem;

import app.ui.text.BaseSource;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one CouponItem into the title, id, expiry and description texts. The mask 3 in executeBindings() covers
 * bit 0x1 and the bit 0x2 that invalidateAll() sets.
 */
public final class CouponItemContentBinding extends CouponItemBinding {
    /**
     * The icon has no binding expression, so it is found by id and placed at slot 5 for the base
     * constructor.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * The starting -1 is replaced by 2 when the constructor calls invalidateAll(), so the first
     * pass writes all four texts.
     */
    public long mDirtyFlags = -1L;
    public final AppCompatTextView titleText;
    public final AppCompatTextView idText;
    public final AppCompatTextView expDateText;

    static {
        viewsWithIds.put(R.id.dialog_icon_view, 5);
    }

    /**
     * The view tree is mapped into six slots, 0 to 5; slot 0 is the card itself.
     */
    public CouponItemContentBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewsWithIds));
    }

    // The views are mapped once and then handed to the base constructor.
    private CouponItemContentBinding(View view, Object[] bindings) {
        // The base class receives slot 5 as the icon, slot 0 as the card and slot 4 as the
        // description; the title, id and expiry texts come from slots 1 to 3.
        super((DataBindingComponent) null, view, (AppCompatImageView) bindings[5], (MaterialCardView) bindings[0], (AppCompatTextView) bindings[4]);
        this.cardView.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.idText = (AppCompatTextView) bindings[2];
        this.idText.setTag(null);
        this.expDateText = (AppCompatTextView) bindings[3];
        this.expDateText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /** No binding variable ids were kept with this binding; the dialog calls setCoupon. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void setCoupon(CouponItem coupon) {
        this.mCoupon = coupon;
        synchronized (this) {
            // The bit is set under the lock that executeBindings() uses to take and clear the
            // flags, so a coupon set during a pass is bound in the next one.
            this.mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CouponItem coupon = this.mCoupon;
        // Mask 3 means a new coupon and a full rebind lead to the same work.
        long changed = dirtyFlags & 3L;
        String title = null;
        String couponText = null;
        String idLabel;
        String expDateLabel;
        Spanned description;
        if (changed != 0L) {
            String id;
            String expDate;
            // With no coupon, the title and description stay null, and the id and expiry are
            // formatted with null arguments.
            if (coupon != null) {
                title = coupon.getTit();
                couponText = coupon.getTxt();
                id = coupon.getId();
                expDate = coupon.getExpDate();
            } else {
                id = null;
                expDate = null;
            }
            // The coupon text is parsed as HTML, so markup shows as styled text. A null text gives
            // a null description.
            description = couponText != null ? Html.fromHtml(couponText) : null;
            // Each format string is read through the target view's own Resources, and the id or
            // expiry date is substituted into it.
            idLabel = String.format(this.idText.getResources().getString(R.string.coupon_code_label), id);
            expDateLabel = String.format(this.expDateText.getResources().getString(R.string.coupon_expiry_date), expDate);
        } else {
            description = null;
            idLabel = null;
            expDateLabel = null;
        }
        // All four texts are written together whenever any bit under mask 3 was set.
        if (changed != 0L) {
            BaseSource.setText(this.titleText, title);
            BaseSource.setText(this.idText, idLabel);
            BaseSource.setText(this.expDateText, expDateLabel);
            BaseSource.setText(this.descriptionText, description);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns 2 outright, replacing any pending bits, and the mask 3 still covers
            // that value.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
