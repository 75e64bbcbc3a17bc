package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.textview.MaterialTextView;
import com.velvevex.repository.model.entities.categories.LayerTwo;

public final class LayerTwoItemBindingImpl extends LayerTwoItemBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // Only the divider is mapped, at position 2.
        viewIds.put(R.id.divider, 2);
    }

    public LayerTwoItemBindingImpl(View root, View divider, RelativeLayout container, MaterialTextView nameView, w1.c_2 bindingComponent) {
        super(root, divider, container, nameView, bindingComponent);
    }

    @Override
    public void t() {
        long flags;
        String name;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LayerTwo layerTwo = this.layer;
        // Mask 0x3 covers bit 0x1 and the 0x2 that z() sets. With neither bit set, nameView is
        // left untouched. With a null layer, null is passed to r.
        name = (flags & 0x3L) != 0L && layerTwo != null ? layerTwo.getName() : null;
        if ((flags & 0x3L) != 0L) {
            C3.e_2.r(this.nameView, name);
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
            // 0x2 lies inside mask 0x3, so the next t() after z() always writes nameView.
            this.dirtyFlags = 0x2L;
        }
        this.E();
    }

    @Override
    public boolean C(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
