/*
 * Binds a web-view screen: the title string goes to the toolbar binding held in model, and the
 * loading binding held in viewModel is driven alongside it. dirtyFlags records changes from
 * onFieldChange and invalidateAll; executeBindings takes and clears them under the lock, writes
 * the title when needed and then executes both nested bindings. Lifecycle owners, invalidation and
 * pending checks are passed on to the same two nested bindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding;

public final class WebContentBinding extends WebViewBinding {
    /**
     * Bits 1 and 2 come from onFieldChange and bit 16 from invalidateAll.
     */
    public long             dirtyFlags;
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        // Sized for four bindings; view 0 hosts the toolbar and progress includes at indices 1 and
        // 2.
        ViewDataBinding.IncludedLayouts holder = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts = holder;
        holder.setIncludes(
                0,
                new String[] { "app_toolbar", "progress_view" },
                new int[] { 1, 2 },
                new int[] { R.layout.app_toolbar, R.layout.progress_view });
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // web_view is found by id and stored at index 3.
        sparseIntArray.put(R.id.web_view, 3);
    }

    public WebContentBinding(DataBindingComponent dataBindingComponent, View root, RelativeLayoutBindingImpl binding, AppBarBinding binding2, WebView webView) {
        // The views go straight to WebViewBinding, which stores them.
        super(dataBindingComponent, root, binding, binding2, webView);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a change during this pass marks a
            // new pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        // Mask 20 covers bits 4 and 16. invalidateAll sets 16, so a full invalidate always copies
        // the title into the toolbar, even a null one.
        if((dirty & 20L) != 0L) {
            this.model.setText(title);
        }
        // Both nested bindings are executed on every pass, even when no bit of this binding was
        // set.
        executeBindingsOn(this.model);
        executeBindingsOn(viewModel);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.model.setLifecycleOwner(lifecycleOwner);
        viewModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        // Own flags are checked first, then model, then viewModel; the first one with pending work
        // ends the check.
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        if(this.model.hasPendingBindings()) {
            return true;
        }
        return viewModel.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier bits with 16, which the title check in executeBindings covers.
            this.dirtyFlags = 16;
        }
        this.model.invalidateAll();
        viewModel.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 match the two fields that WebViewBinding declares; only property 0 of
        // each sets a bit, and neither bit lies in mask 20, so these changes do not rewrite the
        // title.
        switch(localFieldId) {
            case 0: {
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 1: {
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /** title is set as a field by the dialog, so no variable is set by id. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
