package app.databinding.productitem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.velvevex.cart.R;

public final class RecyclerTextBinding extends AbstractRecyclerTextBinding {

    // View id to binding index
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Maps five view ids to indices 1 to 5, one per view.
        SparseIntArray sparseIntArray = viewIndexMap;
        sparseIntArray.put(R.id.cart_products_title, 1);
        sparseIntArray.put(R.id.cart_products_subtitle, 2);
        sparseIntArray.put(R.id.cart_products_card, 3);
        sparseIntArray.put(R.id.cart_products_text, 4);
        sparseIntArray.put(R.id.recyclerView, 5);
    }

    public RecyclerTextBinding(
            Object component,
            View root,
            LinearLayout linearLayout,
            TextView textView,
            RecyclerView recyclerView,
            AppCompatTextView titleView,
            AppCompatTextView subtitleView
    ) {
        super(component, root, linearLayout, textView, recyclerView, titleView, subtitleView);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int id) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no data field, executeBindings only resets the flags and touches no view.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock so a concurrent invalidateAll is seen.
            if (this.dirtyFlags == 0L) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses 2 where the image bindings use 1. executeBindings ignores the value, so only nonzero matters.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
