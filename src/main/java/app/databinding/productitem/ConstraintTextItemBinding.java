/*
 * Concrete binding with no variables and no observed fields for the icon-and-title row.
 * VIEW_ID_MAP assigns slots 1 to 5. The constructor forwards root, imageView and textView to
 * rootLayout, iconView and titleText in that order, and it neither tags the root nor calls
 * invalidateAll.
 */
package app.databinding.productitem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.velvevex.cart.R;

/**
 * Binds no variables. dirtyFlags stays 0 until invalidateAll() sets it to 2, and executeBindings() only clears it.
 */
public final class ConstraintTextItemBinding extends ConstraintTextBinding {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags;
    static {
        VIEW_ID_MAP.put(R.id.cart_row_icon, 1);
        VIEW_ID_MAP.put(R.id.item_notification_preferences_v3, 2);
        VIEW_ID_MAP.put(R.id.cart_row_title, 3);
        VIEW_ID_MAP.put(R.id.fragment_register_v34, 4);
        VIEW_ID_MAP.put(R.id.icon_image, 5);
    }

    public ConstraintTextItemBinding(Object bindingComponent, View view, ConstraintLayout root, ImageView imageView, TextView textView) {
        super(bindingComponent, view, root, imageView, textView);
    }


    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 serves only as a nonzero marker. executeBindings writes nothing, so the value
            // matters only to hasPendingBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
