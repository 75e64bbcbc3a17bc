/*
 * Holds the views of the address card and the Address they show; a subclass supplies
 * setAddressModel, which must mark the binding dirty and request a rebind so the new model reaches
 * the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.velvevex.common.masked_edittext.MaskedEditText;
import com.velvevex.repository.model.entities.account.address.Address;

public abstract class AddressEditBindingBase extends androidx.databinding.ViewDataBinding {
	
	public static final int DEFAULT_VALUE;
	
	/**
	 * Read by executeBindings on each pass; a null model leaves every text view empty and hides
	 * the email.
	 */
	protected Address addressModel;
	
	public final MaterialButton saveButton;
	
	public final CardView cardView;
	
	public final TextView nameView;
	
	public final TextView phoneView;
	
	public final MaskedEditText maskedInput;
	
	static {
		DEFAULT_VALUE = 0;
	}
	
	public AddressEditBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialButton saveButton, CardView cardView, TextView nameView, TextView phoneView, MaskedEditText maskedInput) {
		// The 0 tells ViewDataBinding that no observable fields are tracked, so only the setter
		// and invalidateAll start rebinds.
		super(bindingComponent, root, 0);
		this.saveButton = saveButton;
		this.cardView = cardView;
		this.nameView = nameView;
		this.phoneView = phoneView;
		this.maskedInput = maskedInput;
	}
	
	public Address getAddressModel() {
		return addressModel;
	}
	
	public abstract void setAddressModel(Address addressModel);
	
}
