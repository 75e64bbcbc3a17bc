/*
 * Binds a secure payment web screen from an included toolbar layout, an included
 * threed_progress_view layout and a web view. The view constructor maps four slots, registers both
 * nested bindings as contained and calls invalidateAll. Here invalidateAll sets bit 0x4 and
 * invalidates both children. executeBindings writes the three_d_secure_title string into the
 * toolbar only when 0x4 is set and then runs each child's pending bindings. Child changes set bits
 * 0x1 and 0x2 through onFieldChange.
 */
package app.checkout.binding;

import app.ui.binding2.TextInputBinding;
import app.ui.binding2.AppBarBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.velvevex.telvonia.R;

public final class ToolbarThreeDProgressWebBinding extends ThreeDProgressWebBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Zero by default, so only the view constructor's invalidateAll makes a first pass pending.
     */
    public long mDirtyFlags;

    public ToolbarThreeDProgressWebBinding(DataBindingComponent _bindingComponent, View view
            , TextInputBinding threeDProgressViewModel
            , AppBarBinding toolbarViewModel
            , WebView webView
    ) {

        super(_bindingComponent, view, threeDProgressViewModel, toolbarViewModel, webView);
    }

    public ToolbarThreeDProgressWebBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, includedLayouts, sViewsWithIds));
    }

    private ToolbarThreeDProgressWebBinding(View view, Object[] bindings) {
        this(null, view, (TextInputBinding) bindings[2], (AppBarBinding) bindings[1], (WebView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Contained bindings route their rebind requests through this parent.
        setContainedBinding(this.toolbarViewModel);
        setContainedBinding(this.threeDProgressViewModel);
        setRootTag(view);
        invalidateAll();
    }

    public static final SparseIntArray sViewsWithIds;
    static {

        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // Root slot 0 includes app_toolbar as slot 1 and threed_progress_view as slot 2, matching
        // the private constructor's casts. The web view is slot 3, found by id.
        includedLayouts.setIncludes(0, new String[]{"app_toolbar", "threed_progress_view"}, new int[] {1, 2},
                new int[] {R.layout.app_toolbar, R.layout.threed_progress_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_progress_web_binding_id, 3);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags0;
        synchronized (this) {
            dirtyFlags0 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Bit 0x4 comes only from invalidateAll. A pass triggered by child bits 0x1 or 0x2 skips
        // the title and only re-executes the children.
        if ((dirtyFlags0 & 0x4L) != 0) {

            this.toolbarViewModel.setText(getRoot().getResources().getString(R.string.three_d_secure_title));
        }
        executeBindingsOn(this.toolbarViewModel);
        executeBindingsOn(this.threeDProgressViewModel);

    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // The lifecycle owner is forwarded to both nested bindings.
        this.toolbarViewModel.setLifecycleOwner(lifecycleOwner);
        this.threeDProgressViewModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // The screen reports pending work while either child still has some.
        if (this.toolbarViewModel.hasPendingBindings()) {
            return true;
        }

        if (this.threeDProgressViewModel.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }

        // A full refresh invalidates both children as well.
        this.toolbarViewModel.invalidateAll();

        this.threeDProgressViewModel.invalidateAll();

        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModel((AppBarBinding) variable, fieldId);
            case 1 :
                return onChangeThreeDProgressViewModel((TextInputBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarViewModel(AppBarBinding ToolbarViewModel, int fieldId) {
        // Slot 0 is the toolbar. Only field id 0 sets bit 0x1; other ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThreeDProgressViewModel(TextInputBinding ThreeDProgressViewModel, int fieldId) {
        // Slot 1 is the progress binding, which follows the same rule with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
