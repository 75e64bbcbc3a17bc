/*
 * A no-data RelativeLayout binding, held as progressBinding by WebToolbarBinding and
 * ToolbarProgressBinding, that accepts every setVariable call. Its flags only record that
 * invalidateAll ran, until the next executeBindings clears them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class RelativeLayoutBindingImpl extends ViewDataBinding {
    public long dirtyFlags;
    public final RelativeLayout rootLayout;

    public RelativeLayoutBindingImpl(DataBindingComponent component, View root, RelativeLayout rootLayout) {
        super(component, root, 0);
        this.rootLayout = rootLayout;
    }

    /** No variables, so every id counts as set. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
