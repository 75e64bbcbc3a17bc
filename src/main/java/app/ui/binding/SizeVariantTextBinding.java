package app.ui.binding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.textview.MaterialTextView;
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.SizeVariantForChangeProduct;

/**
 * Label for one size variant. The text comes from getVariantValue(), and the tint is purple_50
 * when selected and blue_grey_200 otherwise.
 */
public final class SizeVariantTextBinding extends w1.i {
    public static final int BINDING_INDEX = 0;
    public long dirtyFlags;
    public final RelativeLayout container;
    public final MaterialTextView label;
    public SizeVariantForChangeProduct sizeVariant;

    public SizeVariantTextBinding(w1.c_2 dataBindingComponent, View view, RelativeLayout relativeLayout, MaterialTextView materialTextView) {
        super(0, view, dataBindingComponent);
        this.container = relativeLayout;
        this.label = materialTextView;
    }

    @Override
    public final void t() {
        long dirty;
        int tintColor;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SizeVariantForChangeProduct sizeVariantForChangeProduct = this.sizeVariant;
        // Both values are read only when bit 1 or 2 is pending. A null sizeVariant yields null
        // text.
        String variantValue = (dirty & 3) != 0 ? sizeVariantForChangeProduct != null ? sizeVariantForChangeProduct.getVariantValue() : null : null;
        boolean selected = (dirty & 3) != 0 ? w1.i.F(sizeVariantForChangeProduct != null ? sizeVariantForChangeProduct.isSelected() : null) : false;
        if ((3 & dirty) != 0) {
            dirty |= selected ? 8 : 4;
            tintColor = selected ? w1.i.w(this.label, R.color.purple_50) : w1.i.w(this.label, R.color.blue_grey_200);
        } else {
            // A tint of 0 is never applied, since the block below needs the same mask.
            tintColor = 0;
        }
        if ((dirty & 3) != 0) {
            if (w1.i.n >= 21) {
                this.label.setBackgroundTintList(ColorStateList.valueOf(tintColor));
            }
            C3.e_2.r(this.label, variantValue);
        }
    }

    @Override
    public final boolean x() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void z() {
        synchronized (this) {
            // Bit 2 lies inside mask 3, so a full rebind always refreshes both text and tint.
            this.dirtyFlags = 2L;
        }
        E();
    }

    @Override
    public final boolean C(int localFieldId, int fieldId, Object obj) {
        // No fields are observed. In this class only z() sets dirty bits, so assigning sizeVariant
        // alone does not schedule a refresh.
        return false;
    }
}
