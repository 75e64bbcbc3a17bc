package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBindingImpl extends RecyclerListBinding {
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Only the RecyclerView is mapped, at position 1.
        viewIds.put(R.id.recyclerView, 1);
    }

    public long dirtyFlags;

    public RecyclerListBindingImpl(w1.c_2 bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }

    @Override
    public void t() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean x() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void z() {
        synchronized (this) {
            // Assigns 0x1 rather than OR-ing it in, replacing earlier bits before E() runs.
            this.dirtyFlags = 0x1L;
        }
        this.E();
    }

    @Override
    public boolean C(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
