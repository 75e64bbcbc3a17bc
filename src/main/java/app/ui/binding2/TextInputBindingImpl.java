/*
 * Puts a string into the text view. setText stores it, sets dirty bit 1, notifies property id 54
 * and requests a rebind; executeBindings writes it when bit 1 or 2 is set. The constructor sets no
 * flags, so nothing is bound until setText or invalidateAll runs.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.text.BaseSource;

import androidx.databinding.DataBindingComponent;

public final class TextInputBindingImpl extends TextInputBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        // Maps this id to slot 2.
        viewIdMap.put(R.id.threed_progress_gif, 2);
    }

    public TextInputBindingImpl(DataBindingComponent component, View root, RelativeLayout relativeLayout, TextView textView) {
        super(component, root, relativeLayout, textView);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setText(String text) {
        // The value is stored before flagging, so the rebind reads it.
        this.text = text;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(54);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String text = this.text;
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
            // Bit 2 passes mask 3 in executeBindings, so the current text is reapplied.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
