/*
 * Binds one SizeVariantForChangeProduct to a label: the variant value becomes its text, and
 * isSelected picks a purple_50 or blue_grey_200 background tint. Views change only when dirty bit
 * 1 or 2 is set, and inflate builds the binding from the size_out_of_item_for_change_order layout.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.textview.MaterialTextView;
import com.velvevex.account.R;
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.SizeVariantForChangeProduct;

public final class SizeVariantTextBinding extends androidx.databinding.ViewDataBinding {
    public static final int BINDING_INDEX = 0;
    public long dirtyFlags;
    public final RelativeLayout container;
    public final MaterialTextView label;
    public SizeVariantForChangeProduct sizeVariant;

    public SizeVariantTextBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, RelativeLayout relativeLayout, MaterialTextView materialTextView) {
        super(dataBindingComponent, view, 0);
        this.container = relativeLayout;
        this.label = materialTextView;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        int tintColor;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SizeVariantForChangeProduct sizeVariantForChangeProduct = this.sizeVariant;
        String variantValue = (dirty & 3) != 0 ? sizeVariantForChangeProduct != null ? sizeVariantForChangeProduct.getVariantValue() : null : null;
        // A null sizeVariant or a null isSelected() unboxes to false, which gives the
        // blue_grey_200 tint.
        boolean selected = (dirty & 3) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(sizeVariantForChangeProduct != null ? sizeVariantForChangeProduct.isSelected() : null) : false;
        if ((3 & dirty) != 0) {
            dirty |= selected ? 8 : 4;
            tintColor = selected ? androidx.core.content.ContextCompat.getColor(this.label.getContext(), R.color.purple_50) : androidx.core.content.ContextCompat.getColor(this.label.getContext(), R.color.blue_grey_200);
        } else {
            // This 0 is never applied, because the write below re-checks the same mask.
            tintColor = 0;
        }
        if ((dirty & 3) != 0) {
            // setBackgroundTintList exists only from API 21, so older devices get the new text but
            // keep their current tint.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.label.setBackgroundTintList(ColorStateList.valueOf(tintColor));
            }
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
            // Bit 2 lies in mask 3: after invalidateAll, dirty is 2 and 2 & 3 = 2, so both tint
            // and text are rebuilt.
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
        // Rejects every variable id, so sizeVariant has to be assigned directly.
        return false;
    }

    public static SizeVariantTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The return value is cast to this class, so the layout must be bound to
        // SizeVariantTextBinding or a ClassCastException is thrown.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvevex.account.R.layout.size_out_of_item_for_change_order, root, attachToRoot);
    }
}
