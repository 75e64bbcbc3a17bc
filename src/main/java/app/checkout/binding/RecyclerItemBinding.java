package app.checkout.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Binding for a layout whose only bound view is a RecyclerView. */
public final class RecyclerItemBinding extends w1.i {
    /**
     * Nonzero means a rebind is pending. z() sets it to 1 and t() clears it, both under the
     * instance lock.
     */
    public final RecyclerView recyclerView;

    public long pendingFlag;

    public RecyclerItemBinding(w1.c_2 dataBindingComponent, View root, RecyclerView recyclerView) {
        // Zero observed fields, which is why C never reports a change.
        super(0, root, dataBindingComponent);
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean C(int localFieldId, int changeType, Object obj) {
        return false;
    }

    @Override
    public void t() {
        synchronized (this) {
            pendingFlag = 0L;
        }
    }

    @Override
    public boolean x() {
        synchronized (this) {
            if (pendingFlag != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void z() {
        synchronized (this) {
            pendingFlag = 1L;
        }

        E();
    }
}
