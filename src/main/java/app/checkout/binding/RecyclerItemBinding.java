package app.checkout.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for a layout whose only bound view is a RecyclerView. */
public final class RecyclerItemBinding extends ViewDataBinding {
    /**
     * Nonzero means a rebind is pending. invalidateAll() sets it to 1 and executeBindings() clears it, both under the
     * instance lock.
     */
    public final RecyclerView recyclerView;

    public long pendingFlag;

    public RecyclerItemBinding(DataBindingComponent dataBindingComponent, View root, RecyclerView recyclerView) {
        // Zero observed fields, which is why onFieldChange never reports a change.
        super(dataBindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int changeType) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlag = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlag != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlag = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
