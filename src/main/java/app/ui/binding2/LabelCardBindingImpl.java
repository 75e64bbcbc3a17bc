/*
 * Shows a label text on a card. setText stores the string, sets dirty bit 1 and requests a rebind;
 * invalidateAll sets bit 2. executeBindings clears the flags under the lock and, when either bit
 * is present, writes text into the MaterialTextView. The constructor maps three slots and finishes
 * with invalidateAll, so the first pass shows the current text.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.text.BaseSource;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;

public final class LabelCardBindingImpl extends LabelCardBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final MaterialTextView textView;

    static {
        viewIdMap = new SparseIntArray();
        // Slot 2 is the image view found by this id.
        viewIdMap.put(R.id.layout_add_area_v2, 2);
    }

    public LabelCardBindingImpl(View root) {
        // Three slots: 0 the card, 1 the text view and 2 the image found through viewIdMap.
        this(root, mapBindings(null, root, 3, null, viewIdMap));
    }

    private LabelCardBindingImpl(View root, Object[] bindings) {
        super(null, root,
                (MaterialCardView) bindings[0]);
        this.dirtyFlags = -1L;
        AppCompatImageView imageView = (AppCompatImageView)bindings[2];
        this.cardView.setTag(null);
        this.textView = (MaterialTextView)bindings[1];
        this.textView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** No binding variable ids were kept with this binding; callers use setText. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final void setText(String text) {
        // The field is written before the flag, so the rebind reads the new value.
        this.text = text;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        // Tells registered property callbacks that property id 10 changed, then schedules the
        // rebind.
        this.notifyPropertyChanged(10);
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
        // Worked example: after setText the flags are 1, and 1 & 3 is 1, so the text is applied.
        // After invalidateAll they are 2, which also passes.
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
