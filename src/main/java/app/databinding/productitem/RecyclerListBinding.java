package app.databinding.productitem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Has no abstract base and holds one recycler view and no data field.
 */
public final class RecyclerListBinding extends w1.i {

    public static final int DEFAULT_INDEX = 0;
    public long dirtyFlags;
    public final RecyclerView recyclerView;

    public RecyclerListBinding(w1.c_2 component, View root, RecyclerView recyclerView) {
        super(DEFAULT_INDEX, root, component);
        this.recyclerView = recyclerView;
    }

    @Override
    public final boolean C(int index, int id, Object object) {
        return false;
    }

    @Override
    public final void t() {
        synchronized (this) {
            // With no data field, t only resets the flags.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean x() {
        synchronized (this) {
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
            // Sets bit 0 under the lock and calls E after releasing it.
            this.dirtyFlags = 1L;
        }
        E();
    }
}
