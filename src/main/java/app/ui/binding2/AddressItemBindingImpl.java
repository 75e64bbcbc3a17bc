/*
 * Fills an address row from its Address. The constructor maps the inflated layout into an
 * eight-slot array, casts the slots into the view fields and calls invalidateAll; executeBindings
 * later copies the address fields into the views. dirtyFlags is the shared state: invalidateAll
 * sets bit 2 under the object lock, and executeBindings snapshots and clears it under the same
 * lock before doing any work. Nothing here observes the address, so changes to it show only after
 * invalidateAll.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.common3.PriceBindings;
import app.ui.text.BaseSource;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velvevex.common.masked_edittext.MaskedEditText;
import com.velvevex.repository.model.entities.account.address.Address;
import com.velvevex.repository.v2.addressoperations.data.source.remote.model.response.LocationInfoResponse;

import com.velvevex.common.BoundViews;

public final class AddressItemBindingImpl extends AddressItemBinding {
    /**
     * Maps the save button's view id to slot 7 of the bindings array, which the constructor casts
     * to the MaterialButton.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final TextView addressView;
    public final TextView titleView;

    static {
        viewIdMap = new SparseIntArray();

        viewIdMap.put(R.id.save_button, 7);
    }

    public AddressItemBindingImpl(View root) {
        // Requests eight slots, indices 0 to 7, one per view the second constructor casts. A
        // layout that yields a different view type in a slot fails with ClassCastException.
        this(root, BoundViews.map(root, 8, null, viewIdMap));
    }

    private AddressItemBindingImpl(View root, Object[] bindings) {
        // Slot 0 is the card, 1 the radio button, 4 the name, 5 the phone input, 6 the email and 7
        // the button. Slots 2 and 3 become titleView and addressView below.
        super(null, root,
            (MaterialButton) bindings[7],
                (MaterialCardView) bindings[0],
                (RadioButton) bindings[1],
                (TextView) bindings[6],
                (TextView) bindings[4],
                (MaskedEditText) bindings[5]);
        // This value is overwritten with 2 by invalidateAll at the end of this constructor, so the
        // first rebind runs the full bind.
        this.dirtyFlags = -1L;
        // Each bound view has its tag cleared, and setRootTag then tags the root so the binding
        // can be found from it.
        this.cardView.setTag(null);
        this.titleView = (TextView)bindings[2];
        this.titleView.setTag(null);
        this.addressView = (TextView)bindings[3];
        this.addressView.setTag(null);
        this.radioButton.setTag(null);
        this.emailView.setTag(null);
        this.nameView.setTag(null);
        this.phoneInput.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /** The adapter sets address itself; no variable goes through the library. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * No observable fields are registered, so every change report is declined.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on a rebind. It snapshots dirtyFlags and, only when bit 1 or 2 is set (mask 3), reads
     * the address and writes the title, address text, checked state, email visibility and text,
     * full name and phone. With a null address every view gets null or false.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String email;
        String phone;
        boolean isSelected;
        boolean hasEmail;
        String fullName;
        String buildAddress;
        String title;

        // The snapshot and reset happen under one lock, so an invalidateAll either lands before
        // and is consumed here, or lands after and leaves the binding pending for another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Address address = this.address;
        if ((dirtyFlags & 3) != 0L) {
            String lName;
            LocationInfoResponse location;
            String addressText;
            String fName;

            if (address != null) {
                email = address.getEml();
                isSelected = address.isSelected();
                lName = address.getLName();
                phone = address.getTel();
                title = address.getTitle();
                fName = address.getFName();
                location = address.getLocation();
                addressText = address.getAddress();
            } else {
                addressText = null;
                fName = null;
                email = null;
                isSelected = false;
                lName = null;
                phone = null;
                title = null;
                location = null;
            }

            if ((dirtyFlags & 3) != 0L) {
                dirtyFlags |= isSelected ? 8L : 4L;
            }

            // The email view is shown only when getEml returns non-null; an empty string still
            // counts as present.
            hasEmail = email != null;
            String firstLine = addressText + "\n";
            // The suffix string resource is appended to the first name. With no first name,
            // fullName stays null even if a last name exists.
            String namePrefix = fName != null ? fName.concat(this.nameView.getResources().getString(R.string.order_detail_name_suffix)) : null;

            LocationInfoResponse responseDis;
            LocationInfoResponse responseCity;
            LocationInfoResponse responseTown;
            if (location != null) {
                responseDis = location.getDistrict();
                responseCity = location.getCity();
                responseTown = location.getTown();
            } else {
                responseDis = null;
                responseCity = null;
                responseTown = null;
            }

            // Worked example: first name Ann and last name Lee give Ann, then the suffix, then
            // Lee. A null last name leaves Ann plus the suffix.
            fullName = namePrefix != null ? namePrefix.concat(lName != null ? lName : "") : null;
            String disName = responseDis != null ? responseDis.getName() : null;
            String cityName = responseCity != null ? responseCity.getName() : null;
            String townName = responseTown != null ? responseTown.getName() : null;

            // address line, then district/town/city
            String address4 = firstLine;

            // A missing part becomes an empty string but both slashes stay. Address Main St 5 with
            // only city C yields Main St 5, a newline, then //C. With district D, town T and city
            // C it yields D/T/C after the newline.
            address4 = address4 + (disName != null ? disName : "");
            address4 = address4 + "/";
            address4 = address4 + (townName != null ? townName : "");
            address4 = address4 + "/";
            address4 = address4 + (cityName != null ? cityName : "");

            buildAddress = address4;
        } else {
            // These defaults are never written, because the view updates below are guarded by the
            // same mask.
            hasEmail = false;
            buildAddress = null;
            isSelected = false;
            title = null;
            email = null;
            fullName = null;
            phone = null;
        }

        if ((dirtyFlags & 3) != 0L) {
            // Every text view goes through BaseSource.setText, including the MaskedEditText phone
            // input.
            BaseSource.setText(this.titleView, title);
            BaseSource.setText(this.addressView, buildAddress);
            CompoundButtonBindingAdapter.setChecked(this.radioButton, isSelected);
            PriceBindings.setVisible(this.emailView, hasEmail);
            BaseSource.setText(this.emailView, email);
            BaseSource.setText(this.nameView, fullName);
            BaseSource.setText(this.phoneInput, phone);
        }
    }

    /**
     * Returns true while any dirty bit is set, that is, between invalidateAll and the next
     * executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    /**
     * Replaces the flags with 2, which falls inside mask 3, then asks the library to schedule a
     * rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
