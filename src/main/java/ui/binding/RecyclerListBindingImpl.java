/*
 * Concrete binding for the RecyclerListBinding row that evaluates no expressions: invalidateAll()
 * records a pending rebind as 0x1 and executeBindings() only clears it.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class RecyclerListBindingImpl extends RecyclerListBinding {
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recyclerView, 1);
    }

    public long dirtyFlags;

    public RecyclerListBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        // The constructor does not call invalidateAll(), so dirtyFlags stays 0 and
        // hasPendingBindings() returns false until invalidateAll() runs.
        super(bindingComponent, root, recyclerView);
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock is the whole binding pass, since no view here takes a
        // bound value.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x1 rather than OR-ing it in, replacing earlier bits before requestRebind() runs.
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, matching the 0 the base constructor passes, so every change notice
        // is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
