/*
 * Concrete binding for a list screen with a shimmer placeholder, whose viewModel field holds the
 * included app_toolbar binding. A toolbar change in slot 0 sets bit 0x1, while invalidateAll()
 * sets 0x4 and also invalidates the toolbar. executeBindings() writes the brands_title string into
 * the toolbar only on 0x4 and then always runs the toolbar's pending bindings.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.ui.binding2.AppBarBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public final class ShimmerListBindingImpl extends ShimmerListBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // Sized for binding indices 0 to 29: the root, index 0, includes app_toolbar at index 27,
        // and recyclerView and statusBar take 28 and 29.
        includedLayouts = new ViewDataBinding.IncludedLayouts(30);
        includedLayouts.setIncludes(0, new String[]{"app_toolbar"}, new int[]{27}, new int[]{R.layout.app_toolbar});

        viewIds = new SparseIntArray();
        viewIds.put(R.id.recyclerView, 28);
        viewIds.put(R.id.statusBar, 29);
    }

    public ShimmerListBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, AppBarBinding viewModel) {
        super(bindingComponent, root, recyclerView, shimmerLayout, viewModel);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                AppBarBinding toolbar = (AppBarBinding) object;
                switch (fieldId) {
                    case 0: {
                        synchronized(this) {
                            // OR-ing keeps a 0x4 already pending from invalidateAll(), so a
                            // toolbar change never cancels the title write.
                            this.dirtyFlags |= 0x1;
                        }
                        // Returning true makes the base class request a rebind; with only 0x1 set,
                        // that pass just runs the toolbar's pending bindings.
                        return true;
                    }

                    default: return false;
                }
            }

            default: return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.viewModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The text is set only on bit 0x4, which only invalidateAll() sets. The 0x1 from onFieldChange does not rewrite
        // it.
        if ((flags & 0x4L) != 0L) {
            this.viewModel.setText(getRoot().getResources().getString(R.string.brands_title));
        }
        // Runs on every pass whatever the flags, so the toolbar's own changes are applied even
        // when only 0x1 is set.
        executeBindingsOn(this.viewModel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // True also when only the toolbar is dirty.
        if (this.viewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        // The included binding goes first, then requestRebind() runs on this one.
        this.viewModel.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
