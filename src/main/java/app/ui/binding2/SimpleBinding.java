/*
 * Data-free binding for any item view. The caller picks the local field count and passes the
 * paging object as the binding component.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class SimpleBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public long dirtyFlags;

    /**
     * paging goes to the library as the component argument and fieldCount as the number of local
     * observable fields, yet onFieldChange accepts none.
     */
    public SimpleBinding(int fieldCount, View item, Object paging) {
        super(paging, item, fieldCount);
    }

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
