/*
 * Concrete ListBinding for the orders list: its layout includes app_toolbar, and each full rebind
 * sets that include's text to the orders string. Lifecycle owner, pending-work checks,
 * invalidation and execution are all forwarded to the include after local handling. dirtyFlags is
 * read and written only inside synchronized(this), so that updates and the snapshot taken in
 * executeBindings do not interleave.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.AppBarBinding;

import androidx.databinding.ViewDataBinding;

public final class ShopOrderBinding extends ListBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewIds;
    public long dirtyFlags;

    static {
        // Three binding slots: the root at index 0, the included toolbar at index 1 and the
        // RecyclerView at index 2, matching the sViewIds entry below.
        ViewDataBinding.IncludedLayouts objectHolder = new ViewDataBinding.IncludedLayouts(3);
        includes = objectHolder;
        objectHolder.setIncludes(0, new String[]{"app_toolbar"}, new int[]{1}, new int[]{R.layout.app_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.recyclerView, 2);
    }

    public ShopOrderBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView, AppBarBinding appBarBinding) {
        super(dataBindingComponent, view, recyclerView, appBarBinding);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included toolbar, is observed; changes reported for any other
        // slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeAdapterHolder((AppBarBinding) object, fieldId);
    }

    private boolean onChangeAdapterHolder(AppBarBinding appBarBinding, int fieldId) {
        // fieldId 0 means every property of the include changed; single-property notifications are
        // ignored here.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 only makes hasPendingBindings() report pending work; executeBindings() refreshes the include on every pass
            // anyway.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding ties the include's LiveData-driven bindings to the same owner as this screen.
        this.adapterHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits for the next pass instead of being erased.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // bit 4 is set by invalidateAll() and marks a full rebind
        if ((dirty & 4) != 0) {
            this.adapterHolder.setText(getRoot().getResources().getString(R.string.orders));
        }
        // Called on every pass, even when dirty is 0, so pending work inside the include is
        // flushed here.
        this.adapterHolder.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the include still has work.
        return this.adapterHolder.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces a pending bit 1. The include is reset before requestRebind() runs.
            this.dirtyFlags = 4;
        }
        this.adapterHolder.invalidateAll();
        requestRebind();
    }
}
