/*
 * Binds a screen made of an app-toolbar include, a progress include and a text view shown as HTML.
 * The constructor attaches both includes as children, so their changes reach onFieldChange as
 * local fields 0 and 1. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * all pass through to them. The toolbar title comes from a string resource and is set only on a
 * full refresh.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.common3.HtmlBindings;
import androidx.databinding.DataBindingComponent;

public final class ToolbarProgressBinding2 extends ToolbarProgressBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Five slots: the root at 0, the two includes at 2 and 3 inside it, and the scroll
        // container at 4, found by id.
        IncludedLayouts objectHolder = new IncludedLayouts(5);
        sIncludes = objectHolder;
        String[] strArr = {"app_toolbar", "progress_view"};
        sIncludes.setIncludes(0, strArr, new int[]{2, 3}, new int[]{R.layout.app_toolbar, R.layout.progress_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_container, 4);
    }

    public ToolbarProgressBinding2(DataBindingComponent dataBindingComponent, View view, TextView textView, RelativeLayoutBindingImpl progressBinding, AppBarBinding toolbarBinding) {
        super(dataBindingComponent, view, textView, progressBinding, toolbarBinding);
        // setContainedBinding makes each child report its changes to this binding.
        setContainedBinding(toolbarBinding);
        setContainedBinding(progressBinding);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar binding and marks bit 1; field 1 is the progress
                // binding and marks bit 2.
                return onChangeToolbarBinding((AppBarBinding) object, i);
            case 1:
                return onChangeProgressBinding((RelativeLayoutBindingImpl) object, i);
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children need the same owner to observe their own LiveData.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read from the inherited text field on each pass; a null text is passed to HtmlBindings
        // unchanged.
        String text = this.text;
        // Mask 12 joins bit 4 with the full-refresh bit 8, so the HTML text is rebound after
        // invalidateAll or whenever bit 4 is set.
        if ((dirtyFlags & 12) != 0) {
            HtmlBindings.setHtmlText(this.textView, text);
        }
        if ((dirtyFlags & 8) != 0) {
            // Only bit 8 sets the toolbar title, so the resource string is applied once per
            // invalidateAll and not on text changes.
            this.toolbarBinding.setText(getRoot().getResources().getString(R.string.sales_agreement_title));
        }
        // The children run after this binding's own views on every pass, whatever bits were set.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.progressBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for this binding.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 matches both masks in executeBindings, so one pass updates both the text and the
            // toolbar title.
            this.mDirtyFlags = 8;
        }
        this.toolbarBinding.invalidateAll();
        this.progressBinding.invalidateAll();
        requestRebind();
    }

    /** No variable of this layout is set through the library; the agreement's callback sets the text. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }

    private boolean onChangeToolbarBinding(AppBarBinding layoutAppToolbarBinding, int i) {
        // Only field id 0, a change to the whole child, marks bit 1 and asks for a rebind; other
        // ids are ignored.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeProgressBinding(RelativeLayoutBindingImpl relativeLayoutProgressBinding, int i) {
        // The same rule applies to the progress include, with bit 2.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
}
