package ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds only a RecyclerView. The first super argument is 0, as C handles no slot.
 */
public final class RecyclerOnlyBinding extends w1.i {

    public static final int defaultId;

    static {
        defaultId = 0;
    }

    public long dirtyFlags;
    public final RecyclerView recyclerView;

    public RecyclerOnlyBinding(w1.c_2 bindingComponent, View root, RecyclerView recyclerView) {
        super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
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
