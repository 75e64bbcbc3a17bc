package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.brivarel.ReasonGroupItem;

/**
 * Binding base for a selectable reason-group card. selectionModel is assigned after construction;
 * the views are fixed.
 */
public abstract class SelectableItemBindingBase extends androidx.databinding.ViewDataBinding {
	
	public static final int DEFAULT_VALUE;
	
	public ReasonGroupItem selectionModel;
	
	public final TextView titleView;
	
	public final MaterialCardView cardView;
	
	public final LinearLayout containerLayout;
	
	static {
		DEFAULT_VALUE = 0;
	}
	
	public SelectableItemBindingBase(w1.c_2 bindingComponent, View root, TextView titleView, MaterialCardView cardView, LinearLayout containerLayout) {
		// Passes 0 because this layout watches no fields.
		super(0, root, bindingComponent);
		this.titleView = titleView;
		this.cardView = cardView;
		this.containerLayout = containerLayout;
	}
	
}
