/*
 * Binds a detailed pick-up point row, putting the point's name, its address and a phone line
 * formatted from a string resource into three text views. setPickUpPoint stores the point, ORs bit
 * 0x1 and requests a rebind. executeBindings then takes the flags under lock and, for bit 0x1 or
 * the invalidateAll bit 0x2, reads the point and writes all three texts.
 */
package app.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvevex.repository.model.entities.checkout.PickUpPoint;
import com.velvevex.telvonia.R;

import app.ui.text.BaseSource;
import androidx.databinding.ViewDataBinding;

public final class PickUpPointDetailItemBinding extends PickUpPointDetailBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView nameView;
    public final TextView addressView;
    public final TextView phoneView;
    public long mDirtyFlags = -1L;

    public PickUpPointDetailItemBinding(View view) {
        // Five slots: 0 container, 1 name, 2 address, 3 phone, and 4 the indicator found by the id
        // in sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private PickUpPointDetailItemBinding(View view, Object[] bindings) {
        super(null, view, (View) bindings[4], (LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.nameView = ((TextView) bindings[1]);
        this.nameView.setTag(null);
        this.addressView = ((TextView) bindings[2]);
        this.addressView.setTag(null);
        this.phoneView = ((TextView) bindings[3]);
        this.phoneView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.indicator_view, 4);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags0;
        synchronized (this) {
            dirtyFlags0 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        PickUpPoint pickUpPoint = this.pickUpPoint;
        String name = null;
        String address = null;
        String phone = null;
        String dbPhoneResourcesGetStringPickUpPointPickUpPhoneDirty = null;


        if ((dirtyFlags0 & 0x3L) != 0) {

            // A null point leaves name, address and phone null.
            if (pickUpPoint != null) {
                // read pickUpPoint.pickUpPoint
                name = pickUpPoint.getPickUpPoint();
                // read pickUpPoint.pickUpPhone
                phone = pickUpPoint.getPickUpPhone();
                // read pickUpPoint.pickUpAddress
                address = pickUpPoint.getPickUpAddress();
            }

            // The phone is the format argument of the pick_up_point_phone resource. This runs even
            // for a null point, so the resource is formatted with a null argument.
            dbPhoneResourcesGetStringPickUpPointPickUpPhoneDirty =
                    this.phoneView.getResources().getString(R.string.pick_up_point_phone, phone);
        }

        if ((dirtyFlags0 & 0x3L) != 0) {

            BaseSource.setText(this.nameView, name);
            BaseSource.setText(this.addressView, address);
            BaseSource.setText(this.phoneView, dbPhoneResourcesGetStringPickUpPointPickUpPhoneDirty);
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields of the point are not observed. Only setPickUpPoint or invalidateAll schedules a
        // rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final void setPickUpPoint(PickUpPoint pickUpPoint) {
        // Every call, including one with null, marks bit 0x1, so the next pass rewrites all three
        // views. A null point clears name and address.
        this.pickUpPoint = pickUpPoint;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }
}
