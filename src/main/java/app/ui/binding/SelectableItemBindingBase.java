/*
 * Holds a selectable row's title, card and container views plus its ReasonGroupItem, and inflates
 * the row from item_cancelation_and_refund_select_all through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.brivarel.ReasonGroupItem;

public abstract class SelectableItemBindingBase extends androidx.databinding.ViewDataBinding {
	
	public static final int DEFAULT_VALUE;
	
	/**
	 * Assigned by setSelectionModel in the subclass; assigning it directly marks nothing dirty.
	 */
	public ReasonGroupItem selectionModel;
	
	public final TextView titleView;
	
	public final MaterialCardView cardView;
	
	public final LinearLayout containerLayout;
	
	static {
		DEFAULT_VALUE = 0;
	}
	
	public SelectableItemBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleView, MaterialCardView cardView, LinearLayout containerLayout) {
		// Zero observed fields, so rebinds come only from the setter and invalidateAll.
		super(bindingComponent, root, 0);
		this.titleView = titleView;
		this.cardView = cardView;
		this.containerLayout = containerLayout;
	}
	

  public static SelectableItemBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvevex.account.R.layout.item_cancelation_and_refund_select_all, root, attachToRoot);
  }
}
