/*
 * Binds a pick-up point row whose three text views come in through the constructor instead of
 * being looked up. When bit 0x1 or 0x2 is set, executeBindings copies the point's address, name
 * and phone into them as plain text, with no formatting.
 */
package app.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.velvevex.repository.model.entities.checkout.PickUpPoint;

import app.ui.text.BaseSource;
import databinding.DataBindingComponent;

public final class PickUpPointItemBinding extends PickUpPointBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, and the constructor calls neither invalidateAll nor a setter. Nothing is
     * pending, and executeBindings writes nothing, until invalidateAll sets it to 2.
     */
    public long mDirtyFlags;

    public PickUpPointItemBinding(DataBindingComponent component, View view, TextView addressView, TextView nameView, TextView phoneView) {
        super(component, view, addressView, nameView, phoneView);
    }

    static {
        sViewsWithIds.put(2131362773, 4);
        sViewsWithIds.put(2131363837, 5);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags0;
        synchronized (this) {
            dirtyFlags0 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }


        String pickUpPointPickUpPoint = null;
        PickUpPoint pickUpPoint = this.pickUpPoint;

        String pickUpPointPickUpPhone = null;
        String pickUpPointPickUpAddress = null;


        if ((dirtyFlags0 & 0x3L) != 0) {



            // A null point writes null to all three views.
            if (pickUpPoint != null) {
                // read pickUpPoint.pickUpPoint
                pickUpPointPickUpPoint = pickUpPoint.getPickUpPoint();
                // read pickUpPoint.pickUpPhone
                pickUpPointPickUpPhone = pickUpPoint.getPickUpPhone();
                // read pickUpPoint.pickUpAddress
                pickUpPointPickUpAddress = pickUpPoint.getPickUpAddress();
            }
        }



        if ((dirtyFlags0 & 0x3L) != 0) {

            BaseSource.setText(this.addressView, pickUpPointPickUpAddress);
            BaseSource.setText(this.nameView, pickUpPointPickUpPoint);
            BaseSource.setText(this.phoneView, pickUpPointPickUpPhone);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Changes inside the point are not observed, so only invalidateAll triggers another pass.
        return false;
    }
}
