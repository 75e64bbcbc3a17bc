/*
 * Binding for a LinearLayout with one label. The constructor maps two slots, starts the flags at
 * -1 and then calls invalidateAll, and every rebind with bit 1 or 2 set passes null for the label
 * through BaseSource.setText. No data is read, so any label text set elsewhere is replaced on the
 * next full rebind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.text.BaseSource;

import androidx.databinding.ViewDataBinding;

public final class TextLayoutBinding extends ViewDataBinding {
    public long dirtyFlags;
    public final TextView label;
    public final LinearLayout rootLayout;

    public TextLayoutBinding(View root) {
        super(null, root, 0);
        // Two slots: 0 the root LinearLayout and 1 the label.
        Object[] bindings = mapBindings(null, root, 2, null, null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.dirtyFlags = -1L;
        this.label = (TextView)bindings[1];
        this.label.setTag(null);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((3L & dirtyFlags) != 0L) {
            BaseSource.setText(this.label, null);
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
            // Bit 2 passes mask 3 in executeBindings, so the label is reset on the next pass.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
