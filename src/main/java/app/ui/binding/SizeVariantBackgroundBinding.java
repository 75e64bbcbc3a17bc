/*
 * Binds one SizeVariantForChangeProduct to a label: the variant value becomes its text, and
 * isSelected picks between a green and a plain background drawable. Views change only when dirty
 * bit 1 or 2 is set; invalidateAll sets bit 2 and requests a rebind, which then runs
 * executeBindings. inflate creates the binding from the size_in_stock_item_for_change_order
 * layout.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.textview.MaterialTextView;
import com.velvevex.account.R;
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.SizeVariantForChangeProduct;

public final class SizeVariantBackgroundBinding extends androidx.databinding.ViewDataBinding {
    public static final int BINDING_INDEX = 0;
    public long dirtyFlags;
    public final RelativeLayout container;
    public final MaterialTextView label;
    public SizeVariantForChangeProduct sizeVariant;

    public SizeVariantBackgroundBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, RelativeLayout relativeLayout, MaterialTextView materialTextView) {
        super(dataBindingComponent, view, 0);
        this.container = relativeLayout;
        this.label = materialTextView;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        Drawable background;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SizeVariantForChangeProduct sizeVariantForChangeProduct = this.sizeVariant;
        // Mask 3 covers bits 1 and 2; with neither set, variantValue stays null, selected stays
        // false and the views are left as they were.
        String variantValue = (dirty & 3) != 0 ? sizeVariantForChangeProduct != null ? sizeVariantForChangeProduct.getVariantValue() : null : null;
        // safeUnbox turns a null Boolean into false, so a null sizeVariant or a null isSelected()
        // both give the plain shape_variant_background.
        boolean selected = (dirty & 3) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(sizeVariantForChangeProduct != null ? sizeVariantForChangeProduct.isSelected() : null) : false;
        if ((3 & dirty) != 0) {
            dirty |= selected ? 8 : 4;
            MaterialTextView materialTextView = this.label;
            if (selected) {
                background = androidx.appcompat.content.res.AppCompatResources.getDrawable(materialTextView.getContext(), R.drawable.shape_variant_green_background);
            } else {
                background = androidx.appcompat.content.res.AppCompatResources.getDrawable(materialTextView.getContext(), R.drawable.shape_variant_background);
            }
        } else {
            background = null;
        }
        if ((3 & dirty) != 0) {
            // Background and text are always updated together, and a null variantValue leaves the
            // label with no text.
            this.label.setBackground(background);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, variantValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 falls inside mask 3, so the next executeBindings rebuilds both values: 2 & 3 = 2,
            // which is non-zero.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed. In this class only invalidateAll() sets dirty bits, so assigning sizeVariant
        // alone does not schedule a refresh.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so sizeVariant is set by assigning the field directly and
        // then calling invalidateAll.
        return false;
    }

    public static SizeVariantBackgroundBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to this class on return, so a layout bound to another class
        // fails with a ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvevex.account.R.layout.size_in_stock_item_for_change_order, root, attachToRoot);
    }
}
