package app.databinding.productitem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintImageBinding2 extends AbstractConstraintImageBinding {

    // View id to binding index
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Maps view ids to indices 1 to 4. The same id can map to a different index in another
        // binding, so each class keeps its own map.
        SparseIntArray sparseIntArray = viewIndexMap;
        sparseIntArray.put(2131362601, 1);
        sparseIntArray.put(2131362868, 2);
        sparseIntArray.put(2131363513, 3);
        sparseIntArray.put(2131362763, 4);
    }

    public ConstraintImageBinding2(w1.c_2 component, View root, ConstraintLayout constraintLayout, ImageView imageView) {
        super(component, root, constraintLayout, imageView);
    }

    @Override
    public final boolean C(int index, int id, Object object) {
        return false;
    }

    @Override
    public final void t() {
        synchronized (this) {
            // This class declares no data field, so t only clears the flags.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean x() {
        synchronized (this) {
            // Reads under the same lock that z and t use for writing.
            if (this.dirtyFlags == 0L) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final void z() {
        synchronized (this) {
            // Sets bit 0 under the lock, then calls E after the monitor is released.
            this.dirtyFlags = 1L;
        }
        E();
    }
}
