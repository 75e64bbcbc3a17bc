/*
 * Writes the text field into the text view on rebind. The field has no setter, so only
 * invalidateAll sets a dirty bit (2). The constructor sets none, so assigning text shows nothing
 * until invalidateAll.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.ui.text.BaseSource;

import androidx.databinding.DataBindingComponent;

public final class TextItemBindingImpl extends TextItemBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        // Maps this id to slot 2.
        viewIdMap.put(R.id.payment_transfer_binding_id_03e2, 2);
    }

    public TextItemBindingImpl(DataBindingComponent component, View root, TextView textView) {
        super(component, root, textView);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String text = this.text;
        // Mask 3 matches the 2 from invalidateAll; nothing here sets bit 1.
        if ((dirtyFlags & 3) != 0L) {
            BaseSource.setText(this.textView, text);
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
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
