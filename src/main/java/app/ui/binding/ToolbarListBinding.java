package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.AppBarBinding;
import app.ui.binding2.RelativeLayoutBindingImpl;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.velvevex.account.R;

/**
 * Wraps three included bindings. Its only own work in executeBindings() is the app-bar title; everything else is
 * handed to the children.
 */
public final class ToolbarListBinding extends OrderListBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts at 0, and the constructor shown does not call invalidateAll(), so nothing is pending until a bit
     * is set.
     */
    public long mDirtyFlags;

    static {
        // Within each entry, the int array, the name array and the id array pair up by position.
        // Keep all three the same length when adding an include.
        INCLUDES.setIncludes(0, new String[]{"app_toolbar"}, new int[]{2}, new int[]{R.layout.app_toolbar});
        INCLUDES.setIncludes(1, new String[]{"view_coupon_no_item", "progress_view"}, new int[]{3, 4}, new int[]{R.layout.view_coupon_no_item, R.layout.progress_view});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recyclerView, 5);
    }

    public ToolbarListBinding(DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView, RelativeLayoutBindingImpl relativeLayoutBinding, PlainBinding plainBinding, AppBarBinding appBarBinding) {
        super(dataBindingComponent, view, recyclerView, relativeLayoutBinding, plainBinding, appBarBinding);
    }

    /** No variables, so every id counts as set. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the plain binding (bit 0x1), 1 is the app bar (0x2) and 2 is the
        // relative layout (0x4). Only fieldId 0 marks dirty and returns true. An object of the
        // wrong type throws ClassCastException at the cast.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                RelativeLayoutBindingImpl relativeLayoutBindingImpl = (RelativeLayoutBindingImpl) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            }
            AppBarBinding appbarBinding = (AppBarBinding) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        PlainBinding plainBinding = (PlainBinding) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Every included binding must appear here and also in executeBindings(), hasPendingBindings() and invalidateAll(), or it falls out of
        // step with this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.appBarBinding.setLifecycleOwner(lifecycleOwner);
        this.plainBinding.setLifecycleOwner(lifecycleOwner);
        this.relativeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The title is set only under bit 0x10, which only invalidateAll() sets. A child change (bits 0x1 to
        // 0x4) does not reset the title.
        if ((dirtyFlags & 16L) != 0L) {
            this.appBarBinding.setText(this.getRoot().getResources().getString(R.string.coupons_title));
        }
        // The children are called on every pass, whichever bits were set.
        this.appBarBinding.executePendingBindings();
        this.plainBinding.executePendingBindings();
        this.relativeBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The own lock is released before the children are asked, so only this binding's own flags
        // are read under it.
        if (this.appBarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.plainBinding.hasPendingBindings()) {
            return true;
        }
        if (this.relativeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.appBarBinding.invalidateAll();
        this.plainBinding.invalidateAll();
        this.relativeBinding.invalidateAll();
        requestRebind();
    }
}
