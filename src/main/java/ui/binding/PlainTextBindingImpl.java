package ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Has no value field. The first super argument is 0, as C handles no slot.
 */
public final class PlainTextBindingImpl extends w1.i {
    public long dirtyFlags;
    public final TextView textView;

    public PlainTextBindingImpl(w1.c_2 bindingComponent, View root, TextView textView) {
        super(0, root, bindingComponent);
        this.textView = textView;
    }

    @Override
    public void t() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Always passes null, so textView is given null on every pass with bit 0x1 or 0x2 set.
        if ((flags & 0x3L) != 0L) {
            C3.e_2.r(this.textView, null);
        }
    }

    @Override
    public boolean x() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void z() {
        synchronized (this) {
            // 0x2 lies inside mask 0x3, so the next t() after z() always writes textView.
            this.dirtyFlags = 0x2L;
        }
        this.E();
    }

    @Override
    public boolean C(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
