/*
 * Drives a web page screen made of its own WebView and two included bindings, a toolbar and a
 * progress view. invalidateAll sets bit 16 and cascades to both children; executeBindings forwards
 * text to the toolbar when bit 16 or 4 is set, then always runs the children's pending bindings.
 * onFieldChange sets bits 1 and 2 when an included binding reports a whole change.
 * hasPendingBindings also answers for the children, so both children must be non-null.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class WebToolbarBindingImpl extends WebToolbarBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        // Four slots: slot 0 is the root that includes app_toolbar into slot 1 and progress_view
        // into slot 2, and slot 3 is the WebView found through viewIdMap.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[] {"app_toolbar", "progress_view"}, new int[] {1, 2}, new int[] {R.layout.app_toolbar, R.layout.progress_view});

        viewIdMap.put(R.id.webViewPage, 3);
    }

    public WebToolbarBindingImpl(DataBindingComponent component, View root, RelativeLayoutBindingImpl mapBindings1, AppBarBinding mapBindings2, WebView mapBindings3) {
        super(component, root, mapBindings1, mapBindings2, mapBindings3);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 means the whole included binding changed
        switch(localFieldId) {
            default:
                return false;
            // Local field 0 sets bit 1 and local field 1 sets bit 2; any other local field, or any
            // non-zero field id, is declined.
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Passed on to both included bindings so they use the same owner.
        super.setLifecycleOwner(owner);
        toolbarBinding.setLifecycleOwner(owner);
        progressBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized(this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }

        String text = this.text;
        // Mask 20 covers bits 16 and 4. Flags of 16 from invalidateAll pass, while flags of 1 or 2
        // from onFieldChange give 0 and skip setText.
        if ((l & 20L) != 0L) {
            toolbarBinding.setText(text);
        }
        // Children are executed every time, even when this binding had no dirty bits, so their own
        // flags decide what they redraw.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(progressBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0L) {
                return true;
            }
        }

        // Checked after this binding's own flags; either child being pending makes the whole
        // screen pending.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing them: bits 1 and 2 from onFieldChange are dropped, and
            // bit 16 forces the text rebind.
            dirtyFlags = 16L;
        }

        // Children are invalidated before requestRebind, so the coming pass finds them dirty too.
        toolbarBinding.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
    }

    /** text is set as a field by the fragment, so no variable is set by id. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
