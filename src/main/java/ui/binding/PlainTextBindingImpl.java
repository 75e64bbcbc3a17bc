/*
 * Binds a single TextView with no bound variable: whenever bit 0x1 or 0x2 is dirty,
 * executeBindings() passes null to TextViewBindingAdapter.setText.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Has no value field. The first super argument is 0, as onFieldChange handles no slot.
 */
public final class PlainTextBindingImpl extends androidx.databinding.ViewDataBinding {
    public long dirtyFlags;
    public final TextView textView;

    public PlainTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0);
        // The constructor never calls invalidateAll(), so dirtyFlags starts at 0 and nothing is
        // written until invalidateAll() runs.
        this.textView = textView;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: after invalidateAll(), flags is 0x2 and 0x2 & 0x3 is 0x2, so the text is set to
        // null; with flags 0 the view is left alone.
        if ((flags & 0x3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside mask 0x3, so the next executeBindings() after invalidateAll() always writes textView.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }
}
