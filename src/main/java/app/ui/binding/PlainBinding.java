package app.ui.binding;

import android.view.View;

/**
 * Binding with no variables. onFieldChange never handles a change, and executeBindings only clears the dirty bits.
 */
public final class PlainBinding extends androidx.databinding.ViewDataBinding {

    public long dirtyFlags;

    public PlainBinding(int id, View anchor, Object tag) {
        super(tag, anchor, id);
    }

    /** No variables, so every id counts as set. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object binding, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    /**
     * Bit 1 makes hasPendingBindings report pending work until the next executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
