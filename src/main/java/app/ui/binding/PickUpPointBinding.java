package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvevex.repository.model.entities.checkout.PickUpPoint;

/**
 * Binds the address and name of a PickUpPoint. The views come from the caller, not from a slot
 * array.
 */
public final class PickUpPointBinding extends PickUpBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at 0, and the constructor never calls z(), so nothing is pending until a flag is set.
     */
    public long mDirtyFlags;

    static {
        // Pairs one view id with slot 3. No constructor here reads a slot array.
        sViewsWithIds.put(2131362106, 3);
    }

    public PickUpPointBinding(w1.c_2 bindingComponent, View root, LinearLayout container, TextView addressView,
        TextView pointView) {
        super(bindingComponent, root, container, addressView, pointView);
    }

    @Override
    public final boolean x() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void z() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        E();
    }

    @Override
    public final boolean C(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void t() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PickUpPoint pickUpPoint = this.mPickUpPoint;
        java.lang.String pickUpAddress = null;
        java.lang.String pickUpPointName = null;

        // With no pick-up point both strings stay null, and null is still passed to both views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (pickUpPoint != null) {
                    pickUpAddress = pickUpPoint.getPickUpAddress();
                    // getPickUpPoint supplies the name shown in pointView.
                    pickUpPointName = pickUpPoint.getPickUpPoint();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            C3.e_2.r(this.addressView, pickUpAddress);
            C3.e_2.r(this.pointView, pickUpPointName);
        }
    }
}
