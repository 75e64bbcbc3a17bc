package app.databinding.productitem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Has no abstract base and holds one recycler view and no data field.
 */
public final class RecyclerListBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public long dirtyFlags;
    public final RecyclerView recyclerView;

    public RecyclerListBinding(Object component, View root, RecyclerView recyclerView) {
        super(component, root, DEFAULT_INDEX);
        this.recyclerView = recyclerView;
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int id) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no data field, executeBindings only resets the flags.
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
            // Sets bit 0 under the lock and calls requestRebind after releasing it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /** The layout declares no variables, so every id counts as set, as generated bindings answer. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
