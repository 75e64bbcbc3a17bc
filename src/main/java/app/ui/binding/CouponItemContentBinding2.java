/*
 * Fills a coupon row with the coupon's title, a formatted code label and a formatted expiry label.
 * setItem stores the coupon, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets
 * bit 0x2. executeBindings takes and clears the flags under the lock, then, when either bit is
 * set, reads the coupon and writes all three texts. The constructor clears the view tags and calls
 * invalidateAll, so the first pass writes every text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.velvevex.account.R;
import com.velvevex.repository.model.entities.account.coupon.CouponItem;

import app.ui.text.BaseSource;

import androidx.databinding.ViewDataBinding;

public final class CouponItemContentBinding2 extends CouponItemBinding2 {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final AppCompatTextView titleText;
    public final AppCompatTextView idText;
    public final AppCompatTextView expDateText;

    static {
        (viewIdMap = new SparseIntArray()).put(R.id.action_button, 4);
    }

    public CouponItemContentBinding2(final View view) {
        // mapBindings returns 5 slots. Indices 0 to 3 are the tagged views, and index 4 is the action button
        // from viewIdMap.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, CouponItemContentBinding2.viewIdMap));
    }

    private CouponItemContentBinding2(final View view, final Object[] array) {
        super(null, view, (MaterialButton) array[4]);
        // -1 marks every bit dirty until invalidateAll, at the end of the constructor, replaces it
        // with 2.
        this.dirtyFlags = -1L;
        ((LinearLayout) array[0]).setTag(null);
        this.titleText = (AppCompatTextView) array[1];
        this.titleText.setTag(null);
        this.idText = (AppCompatTextView) array[2];
        this.idText.setTag(null);
        this.expDateText = (AppCompatTextView) array[3];
        this.expDateText.setTag(null);
        // setRootTag links the root view to this binding, so the data-binding library can find the
        // binding from the view.
        this.setRootTag(view);
        this.invalidateAll();
    }

    /** No binding variable ids were kept with this binding; the adapter calls setItem. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void setItem(final CouponItem item) {
        this.couponItem = item;
        // The lock is shared with executeBindings, which reads and clears the same flags, so a bit
        // set here cannot be lost between that read and the clear.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear in one locked step. A setItem that arrives during the pass sets its
        // bit afresh and requests another rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CouponItem couponItem = this.couponItem;
        String tit = null;
        String format = null;
        String format3 = null;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            String id = null;
            String expDate = null;
            // With a null coupon, all three strings stay null, and both labels are still formatted
            // with a null argument.
            if (couponItem != null) {
                tit = couponItem.getTit();
                id = couponItem.getId();
                expDate = couponItem.getExpDate();
            }
            format = String.format(idText.getResources().getString(R.string.coupon_code_label), id);
            format3 = String.format(expDateText.getResources().getString(R.string.coupon_expiry_date), expDate);
        }
        // Either bit, 0x1 from setItem or 0x2 from invalidateAll, rewrites all three views
        // together.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            BaseSource.setText(titleText, tit);
            BaseSource.setText(idText, format);
            BaseSource.setText(expDateText, format3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. The value 2 passes the 0x3 masks, so the next pass
            // rewrites every text.
            dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
