/*
 * Declares the views of an order summary screen, two bindings of included layouts and the
 * AccountViewModel it shows; the 3 given to ViewDataBinding is the number of observed local
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.account.list.AccountViewModel;
import app.ui.binding2.AppBarBinding;
import app.ui.binding2.RelativeLayoutBindingImpl;

public abstract class OrderSummaryBindingBase extends androidx.databinding.ViewDataBinding {
	
	/**
	 * Public and not final, so callers assign it directly; no setter is declared here to mark the
	 * binding dirty.
	 */
	public AccountViewModel summaryModel;
	
	public final MaterialButton editButton;
	
	public final MaterialButton deleteButton;
	
	public final MaterialCardView firstCard;
	
	public final MaterialCardView secondCard;
	
	public final RecyclerView itemsRecycler;
	
	public final TextView totalView;
	
	public final TextView shippingView;
	
	/**
	 * Bindings of included layouts, held beside the plain views so a subclass can bind them within
	 * its own pass.
	 */
	public final RelativeLayoutBindingImpl headerModel;
	
	public final AppBarBinding footerModel;
	
	public OrderSummaryBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialButton editButton, MaterialButton deleteButton, MaterialCardView firstCard, MaterialCardView secondCard, RecyclerView itemsRecycler, TextView totalView, TextView shippingView, RelativeLayoutBindingImpl headerModel, AppBarBinding footerModel) {
		super(bindingComponent, root, 3);
		this.editButton = editButton;
		this.deleteButton = deleteButton;
		this.firstCard = firstCard;
		this.secondCard = secondCard;
		this.itemsRecycler = itemsRecycler;
		this.totalView = totalView;
		this.shippingView = shippingView;
		this.headerModel = headerModel;
		this.footerModel = footerModel;
	}
	
}
