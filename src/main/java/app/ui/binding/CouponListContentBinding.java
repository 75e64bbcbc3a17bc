package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import com.velvevex.account.R;

/**
 * Holds no bound variables. executeBindings() only clears the flags, and onFieldChange never reports a change.
 */
public final class CouponListContentBinding extends CouponListBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, and this constructor does not call invalidateAll(). hasPendingBindings() therefore reports false until invalidateAll()
     * sets bit 0x2.
     */
    public long mDirtyFlags;

    static {
        viewsWithIds.put(R.id.payment_root_layout, 1);
        viewsWithIds.put(R.id.items_list, 2);
        viewsWithIds.put(R.id.orders_detail_payment_v3, 3);
        viewsWithIds.put(R.id.empty_text, 4);
        viewsWithIds.put(R.id.third_list, 5);
        viewsWithIds.put(R.id.second_list, 6);
    }

    public CouponListContentBinding(DataBindingComponent dataBindingComponent, View view, LinearLayout linearLayout, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, LinearLayout linearLayout2, TextView textView) {
        super(dataBindingComponent, view, linearLayout, recyclerView, recyclerView2, recyclerView3, linearLayout2, textView);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** No binding variable ids were kept with this binding; the screen sets its values. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view is written; clearing the flags is the whole pass.
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
