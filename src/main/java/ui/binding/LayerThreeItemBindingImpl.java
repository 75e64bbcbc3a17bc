package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.textview.MaterialTextView;
import com.velvevex.repository.model.entities.categories.LayerThree;

import androidx.databinding.DataBindingComponent;

import app.ui.text.BaseSource;

public final class LayerThreeItemBindingImpl extends LayerThreeItemBinding {
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Only the divider is mapped, at position 2.
        viewIds.put(R.id.divider, 2);
    }

    public long dirtyFlags;

    public LayerThreeItemBindingImpl(View root, View divider, RelativeLayout container, MaterialTextView nameView, DataBindingComponent bindingComponent) {
        super(root, divider, container, nameView, bindingComponent);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        String name;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LayerThree layer = this.layer;
        // Mask 0x3 covers bit 0x1 and the 0x2 that invalidateAll() sets. With neither bit set, nameView is
        // left untouched. With a null layer, null is passed to BaseSource.setText.
        name = (flags & 0x3L) != 0L && layer != null ? layer.getName() : null;
        if ((flags & 0x3L) != 0L) {
            BaseSource.setText(this.nameView, name);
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
            // 0x2 lies inside mask 0x3, so the next executeBindings() after invalidateAll() always writes nameView.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The adapter sets layer directly, so no variable id is taken here. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
