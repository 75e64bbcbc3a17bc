/*
 * Binds a list screen that embeds an app toolbar include. A full rebind passes currentText to the
 * toolbar and switches it to its collapsed state, and every pass then runs the toolbar's own
 * bindings. Changes in the toolbar arrive as field id 0 and set dirty bit 1. invalidateAll sets
 * bit 4 and also invalidates the toolbar, and hasPendingBindings reports work pending in either
 * binding.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public final class ToolbarListBinding extends ToolbarListBaseBinding {

    public static final IncludedLayouts includes;

    public static final SparseIntArray idToIndex;

    public long dirtyFlags;


    static {
        IncludedLayouts objectHolder = new IncludedLayouts(8);
        includes = objectHolder;
        // The app_toolbar layout is included at slot 2 inside the view at slot 1.
        objectHolder.setIncludes(1, new String[]{"app_toolbar"}, new int[]{2}, new int[]{R.layout.app_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.checkout_form_item_binding_id, 3);
        sparseIntArray.put(R.id.removedItemsInfoList, 4);
        sparseIntArray.put(R.id.recyclerView, 5);
        sparseIntArray.put(R.id.removedItemsBackButton, 6);
        sparseIntArray.put(R.id.checkout_form_item_binding_id_0536, 7);
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int changeKind) {
        boolean changed;
        if (fieldId != 0) {
            return false;
        }
        AppBarBinding appBarBinding = (AppBarBinding) object;
        // Only change kind 0 marks the binding dirty; any other kind is ignored.
        if (changeKind != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
            changed = true;
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner x_2Var) {
        super.setLifecycleOwner(x_2Var);
        // Forwards the owner so the included toolbar observes its LiveData with the same
        // lifecycle.
        this.toolbar.setLifecycleOwner(x_2Var);
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String currentText = this.currentText;
        // 6 = 2 + 4: after invalidateAll (dirty = 4) the text is set, while a toolbar change alone
        // (dirty = 1) does not reset it.
        if ((dirty & 6) != 0) {
            this.toolbar.setText(currentText);
        }
        if ((dirty & 4) != 0) {
            // This cast requires the included toolbar to be a ToolbarImageBinding; any other
            // AppBarBinding throws ClassCastException here on a full rebind.
            ToolbarImageBinding toolbarImageBinding = (ToolbarImageBinding) this.toolbar;
            toolbarImageBinding.collapsed = true;
            synchronized (toolbarImageBinding) {
                // Sets collapsed, marks the toolbar's bit 2 dirty under its own lock and notifies
                // property 22, so the executeBindingsOn call below picks up the change in this
                // same pass.
                toolbarImageBinding.setDirtyFlags(toolbarImageBinding.getDirtyFlags() | 2);
            }
            toolbarImageBinding.notifyPropertyChanged(22);
        }
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }

    public ToolbarListBinding(DataBindingComponent dataBindingComponent, View view, MaterialButton materialButton, RecyclerView recyclerView, RecyclerView recyclerView2, AppBarBinding appBarBinding) {
        super(dataBindingComponent, view, materialButton, recyclerView, recyclerView2, appBarBinding);
        // Registers the toolbar as contained, so its rebind requests go through this binding.
        setContainedBinding(appBarBinding);
    }

}
