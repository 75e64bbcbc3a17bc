/*
 * Writes a PickUpPoint's address and point name into the two text views held by its base class.
 * invalidateAll() sets bit 0x2 and requests a rebind. executeBindings() takes and clears the flags
 * under the lock and, when 0x1 or 0x2 is set, reads both strings from mPickUpPoint. A null point
 * writes null to both views. hasPendingBindings() reports any non-zero flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvevex.account.R;
import com.velvevex.repository.model.entities.checkout.PickUpPoint;

public final class PickUpPointBinding extends PickUpBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at 0, and the constructor never calls invalidateAll(), so nothing is pending until a flag is set.
     */
    public long mDirtyFlags;

    static {
        // Maps the view with id item_pickup_delivery_point_v3 to slot 3 of a bindings array.
        sViewsWithIds.put(R.id.item_pickup_delivery_point_v3, 3);
    }

    public PickUpPointBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayout container, TextView addressView,
        TextView pointView) {
        super(bindingComponent, root, container, addressView, pointView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR-ing replaces all pending bits. 0x2 alone passes the 0x3
            // mask, so the whole row is rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PickUpPoint pickUpPoint = this.mPickUpPoint;
        java.lang.String pickUpAddress = null;
        java.lang.String pickUpPointName = null;

        // Example: flags 0x2 & 0x3 is 0x2, so both getters run on a non-null point. With flags 0
        // nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {
                if (pickUpPoint != null) {
                    pickUpAddress = pickUpPoint.getPickUpAddress();
                    pickUpPointName = pickUpPoint.getPickUpPoint();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, pickUpAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointView, pickUpPointName);
        }
    }
}
