/*
 * Tracks pending rebinds in dirtyFlags, always under the object's lock. invalidateAll sets the
 * flags and requests a rebind, executeBindings clears them, and hasPendingBindings reports whether
 * they are non-zero. No variable or observable field is bound, so setVariable and onFieldChange
 * return false for every id.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

/**
 * The search row's binding (item_brand_search), as the categories mapper builds it: the row's
 * EditText, with nothing bound.
 */
public final class SearchInputBindingImpl extends SearchInputBinding {
    public long dirtyFlags;

    public SearchInputBindingImpl(DataBindingComponent bindingComponent, View root, EditText editText) {
        super(bindingComponent, root, editText);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so hasPendingBindings stays true until
            // executeBindings runs.
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
