package app.databinding.productitem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;

/**
 * Binds no variables. dirtyFlags starts at 0 because the constructor does not call z(). z() sets
 * it to 1 and t() only clears it.
 */
public final class ButtonCardItemBinding extends ButtonCardBinding {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_ID_MAP.put(2131362898, 1);
        VIEW_ID_MAP.put(2131362048, 2);
    }

    public ButtonCardItemBinding(w1.c_2 bindingComponent, View view, Button actionButton, CardView cardView) {
        super(bindingComponent, view, actionButton, cardView);
    }

    @Override
    public final boolean C(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean x() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void z() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        E();
    }

    @Override
    public final void t() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
