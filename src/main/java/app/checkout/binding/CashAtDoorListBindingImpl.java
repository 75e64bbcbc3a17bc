/*
 * Binding whose only observed part is an included progress layout, so it has no expressions of its
 * own. Each method either tracks its single dirty bit or forwards to progressViewModel.
 * onFieldChange marks a change from the included binding, executeBindings clears the flags and
 * runs the included binding's pending work, and invalidateAll marks a full refresh and asks for a
 * rebind.
 */
package app.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.compat.ObjectHolder;
import app.ui.binding2.RelativeLayoutBindingImpl;
import databinding.DataBindingComponent;

public final class CashAtDoorListBindingImpl extends RecyclerContainerBinding {
    public static final ObjectHolder includedLayouts;
    public static final SparseIntArray viewIdsToIndex;
    public long dirtyFlags;

    @Override
    public final boolean onFieldChange(int field, int index, Object obj) {
        if (field != 0) {
            return false;
        }
        RelativeLayoutBindingImpl binding = (RelativeLayoutBindingImpl) obj;
        if (index == 0) {
            synchronized (CashAtDoorListBindingImpl.this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        progressViewModel.setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is all this layout needs, since it binds nothing itself; the included
        // binding then runs its own pending bindings.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        progressViewModel.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (progressViewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full refresh, and hasPendingBindings reports true until
            // executeBindings clears it.
            dirtyFlags = 4L;
        }
        progressViewModel.invalidateAll();
        requestRebind();
    }

    static {
        // There are four view slots: the root includes progress_view at slot 1, and two view ids
        // map to slots 2 and 3.
        String[] items = new String[]{"progress_view"};
        int[] arr = new int[]{1};
        int[] idArr = new int[]{2131558792};
        includedLayouts = new ObjectHolder(4);
        includedLayouts.setArrays(0, arr, items, idArr);
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(2131363759, 2);
        viewIdsToIndex.put(2131363164, 3);
    }

    public CashAtDoorListBindingImpl(DataBindingComponent bindingComponent, View view, RelativeLayout relativeLayout, RecyclerView recyclerView, RelativeLayoutBindingImpl progressBinding) {
        // The views pass straight to the superclass; this constructor sets no tags and starts no
        // binding pass.
        super(bindingComponent, view, relativeLayout, recyclerView, progressBinding);
    }
}
