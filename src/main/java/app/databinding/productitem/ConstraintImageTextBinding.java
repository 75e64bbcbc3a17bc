package app.databinding.productitem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.velvevex.cart.R;

public final class ConstraintImageTextBinding extends AbstractConstraintImageTextBinding {

    // View id to binding index
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Maps view ids to indices 1 to 5. R.id.fragment_register_v34 maps to 4 here but to 3 in
        // ConstraintImageBinding2, so the maps are not interchangeable.
        SparseIntArray sparseIntArray = viewIndexMap;
        sparseIntArray.put(R.id.cart_row_icon, 1);
        sparseIntArray.put(R.id.item_notification_preferences_v3, 2);
        sparseIntArray.put(R.id.cart_row_title, 3);
        sparseIntArray.put(R.id.fragment_register_v34, 4);
        sparseIntArray.put(R.id.icon_image, 5);
    }

    public ConstraintImageTextBinding(Object component, View root, ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        super(component, root, constraintLayout, imageView, textView);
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
            // No data field exists, so nothing is applied to views; executeBindings only resets the flags.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
            // Sets bit 0 under the lock and calls requestRebind once the lock is released.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
