/*
 * Declares the views and view model used by the address list binding, and tells ViewDataBinding it
 * observes six local fields, matching ids 0 to 5 in onFieldChange.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.velvevex.account.ui.address.list.AccountAddressViewModel;

import app.ui.binding2.LabelCardBinding;

public abstract class AddressListBindingBase extends androidx.databinding.ViewDataBinding {
	
	/**
	 * Read at the start of every executeBindings; assigning it directly sets no dirty bit, so it
	 * reaches the views on the next pass that another change or invalidateAll starts. A null model
	 * unregisters every live data it reaches and leaves the derived values false or null.
	 */
	public AccountAddressViewModel addressListViewModel;
	
	public final AppCompatImageView iconView;
	
	/**
	 * The included card's own binding; the subclass forwards the lifecycle owner, invalidation and
	 * pending checks to it.
	 */
	public final LabelCardBinding itemModel;
	
	public final RadioButton firstRadio;
	
	public final RadioButton secondRadio;
	
	public final RecyclerView addressRecycler;
	
	public final LinearLayout contentLayout;
	
	public final MaterialCardView cardView;
	
	public final RelativeLayout headerLayout;
	
	public final AppCompatTextView titleView;
	
	public AddressListBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, AppCompatImageView iconView, LabelCardBinding itemModel, RadioButton firstRadio, RadioButton secondRadio, RecyclerView addressRecycler, LinearLayout contentLayout, MaterialCardView cardView, RelativeLayout headerLayout, AppCompatTextView titleView) {
		super(bindingComponent, root, 6);
		this.iconView = iconView;
		this.itemModel = itemModel;
		this.firstRadio = firstRadio;
		this.secondRadio = secondRadio;
		this.addressRecycler = addressRecycler;
		this.contentLayout = contentLayout;
		this.cardView = cardView;
		this.headerLayout = headerLayout;
		this.titleView = titleView;
	}
	
}
