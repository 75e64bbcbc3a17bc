package app.databinding.productitem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.velvevex.cart.R;

public final class ConstraintImageBinding2 extends AbstractConstraintImageBinding {

    // View id to binding index
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Maps view ids to indices 1 to 4. The same id can map to a different index in another
        // binding, so each class keeps its own map.
        SparseIntArray sparseIntArray = viewIndexMap;
        sparseIntArray.put(R.id.cart_row_icon, 1);
        sparseIntArray.put(R.id.bottom_take_it_again_v8, 2);
        sparseIntArray.put(R.id.fragment_register_v34, 3);
        sparseIntArray.put(R.id.icon_image, 4);
    }

    public ConstraintImageBinding2(Object component, View root, ConstraintLayout constraintLayout, ImageView imageView) {
        super(component, root, constraintLayout, imageView);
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
            // This class declares no data field, so executeBindings only clears the flags.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings use for writing.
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
            // Sets bit 0 under the lock, then calls requestRebind after the monitor is released.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
