package app.databinding.productitem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import com.velvevex.cart.R;

/**
 * Binds no variables. dirtyFlags starts at 0 because the constructor does not call invalidateAll(). invalidateAll() sets
 * it to 1 and executeBindings() only clears it.
 */
public final class ButtonCardItemBinding extends ButtonCardBinding {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_ID_MAP.put(R.id.noItemContent, 1);
        VIEW_ID_MAP.put(R.id.emptyButton, 2);
    }

    public ButtonCardItemBinding(Object bindingComponent, View view, Button actionButton, CardView cardView) {
        super(bindingComponent, view, actionButton, cardView);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /** The layout declares no variables, so every id counts as set, as generated bindings answer. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
