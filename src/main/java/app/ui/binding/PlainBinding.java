package app.ui.binding;

import android.view.View;

/**
 * Binding with no variables. C never handles a change, and t only clears the dirty bits.
 */
public final class PlainBinding extends androidx.databinding.ViewDataBinding {

    public long dirtyFlags;

    public PlainBinding(int id, View anchor, Object tag) {
        super(id, anchor, tag);
    }

    @Override
    public final boolean C(int localFieldId, int fieldId, Object binding) {
        return false;
    }

    @Override
    public final void t() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean x() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    /**
     * Bit 1 makes x report pending work until the next t.
     */
    @Override
    public final void z() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        E();
    }
}
