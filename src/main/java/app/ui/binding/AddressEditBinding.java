/*
 * Binds one Address onto an address card by formatting its title, a multi-part address string, the
 * email, a joined full name and the phone number into the card's views. setAddressModel and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the object lock, then writes every view when bit 1 or 2 is set. The views are
 * located once, in the constructor, from the slot array that mapBindings returns.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.velvevex.account.R;
import com.velvevex.common.masked_edittext.MaskedEditText;
import com.velvevex.repository.model.entities.account.address.Address;
import com.velvevex.repository.v2.addressoperations.data.source.remote.model.response.LocationInfoResponse;

import kotlin.jvm.internal.Intrinsics;
import app.ui.text.BaseSource;
import app.common3.PriceBindings;

public final class AddressEditBinding extends AddressEditBindingBase {
	
	/**
	 * Bit 1 means a new address model and bit 2 a full rebind; it is read and written only under
	 * this object's lock.
	 */
	public long dirtyFlags;
	public final TextView locationView;
	public final TextView districtView;
	
	/**
	 * Puts the save button's view, found by its id, in slot 6 of the seven-slot array that
	 * mapBindings fills.
	 */
	public static final SparseIntArray idViewMap;
	
	static {
		idViewMap = new SparseIntArray();
		idViewMap.put(R.id.save_button, 6);
	}
	
	public AddressEditBinding(View view) {
		this(view, mapBindings(null, view, 7, null, AddressEditBinding.idViewMap));
	}
	
	private AddressEditBinding(View view, Object[] bindings) {
		super(null, view, (MaterialButton) bindings[6], (CardView) bindings[0], (TextView) bindings[5], (TextView) bindings[3], (MaskedEditText) bindings[4]);
		// The -1 is replaced straight away by invalidateAll, which sets only bit 2, so the first
		// pass binds every view.
		this.dirtyFlags = -1L;
		
		super.cardView.setTag(null);
		this.locationView = (TextView) bindings[1];
		this.locationView.setTag(null);
		this.districtView = (TextView) bindings[2];
		this.districtView.setTag(null);
		super.nameView.setTag(null);
		super.phoneView.setTag(null);
		super.maskedInput.setTag(null);
		this.setRootTag(view);
		this.invalidateAll();
	}
	
	@Override
	public final boolean onFieldChange(int fieldId, Object value, int num2) {
		return false;
	}
	
	/** No binding variable ids were kept with this binding; the adapter sets addressModel directly. */
	@Override
	public final boolean setVariable(int variableId, Object value) {
		return false;
	}
	
	@Override
	public final void executeBindings() {
		long dirty;
		synchronized (this) {
			// Taking and clearing the flags in one locked step means a model set during this pass
			// leaves a fresh bit for the next pass instead of being lost.
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		Address addressModel = this.addressModel;
		long changed = dirty & 3L;
		boolean hasEmail = false;
		String text = null;
		String tel;
		String fullName;
		String eml;
		String fullAddress;
		if (changed != 0L) {
			String lName;
			String title;
			String fName;
			LocationInfoResponse locationInfoResponse;
			String addressStr;
			if (addressModel != null) {
				eml = addressModel.getEml();
				lName = addressModel.getLName();
				tel = addressModel.getTel();
				title = addressModel.getTitle();
				fName = addressModel.getFName();
				locationInfoResponse = addressModel.getLocation();
				addressStr = addressModel.getAddress();
			} else {
				eml = null;
				addressStr = null;
				lName = null;
				tel = null;
				title = null;
				fName = null;
				locationInfoResponse = null;
			}
			if (eml != null) {
				hasEmail = true;
			}
			// Example: address "A St 5", district "D", no town and city "C" give A St 5, a
			// newline, then D//C; missing parts become empty strings but both slashes stay.
			String addressStrB = Intrinsics.stringPlus(addressStr, "\n");
			String firstNameWithSeparator;
			if (fName != null) {
				// The suffix string from resources goes between first and last name; with no first
				// name the whole name is null, even if a last name exists.
				firstNameWithSeparator = fName.concat(super.phoneView.getResources().getString(R.string.order_detail_name_suffix));
			} else {
				firstNameWithSeparator = null;
			}
			LocationInfoResponse district;
			LocationInfoResponse city;
			LocationInfoResponse town;
			if (locationInfoResponse != null) {
				district = locationInfoResponse.getDistrict();
				city = locationInfoResponse.getCity();
				town = locationInfoResponse.getTown();
			} else {
				town = null;
				district = null;
				city = null;
			}
			fullName = firstNameWithSeparator != null ? firstNameWithSeparator.concat(lName != null ? lName : "") : null;
			String districtName = district != null ? district.getName() : null;
			String cityName = city != null ? city.getName() : null;
			if (town != null) {
				text = town.getName();
			}
			// address line, then district / town / city
			fullAddress = Intrinsics.stringPlus(Intrinsics.stringPlus(Intrinsics.stringPlus(Intrinsics.stringPlus(Intrinsics.stringPlus(addressStrB, districtName != null ? districtName : ""), "/"), text != null ? text : ""), "/"), cityName != null ? cityName : "");
			// text held the town name while the address was built; from here it holds the title,
			// which is what locationView shows.
			text = title;
		} else {
			fullAddress = null;
			eml = null;
			fullName = null;
			tel = null;
		}
		if (changed != 0L) {
			BaseSource.setText(this.locationView, text);
			BaseSource.setText(this.districtView, fullAddress);
			BaseSource.setText(super.nameView, eml);
			// The email view's visibility follows whether the model has an email at all.
			PriceBindings.setVisible(super.nameView, hasEmail);
			BaseSource.setText(super.phoneView, fullName);
			BaseSource.setText(super.maskedInput, tel);
		}
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags == 0L) {
				return false;
			}
		}
		return true;
	}
	
	@Override
	public final void setAddressModel(Address addressModel) {
		this.addressModel = addressModel;
		synchronized (this) {
			// Bit 1 alone is enough, because executeBindings masks with 3 and then rewrites every
			// view.
			this.dirtyFlags |= 1L;
		}
		this.requestRebind();
	}
	
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		this.requestRebind();
	}
	
}
