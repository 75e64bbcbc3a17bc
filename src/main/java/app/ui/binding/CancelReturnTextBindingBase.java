/*
 * Holds the info row's views and its texts model, and inflates the row from
 * item_cancelation_and_refund_info through DataBindingUtil, which returns the binding registered
 * for that layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.textview.MaterialTextView;
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderTexts;

public abstract class CancelReturnTextBindingBase extends androidx.databinding.ViewDataBinding {
	
	public static final int DEFAULT_VALUE;
	
	/**
	 * Public and read by the subclass on each pass; assigning it marks nothing dirty.
	 */
	public BrivaRelOrderTexts textsModel;
	
	public final ImageView iconView;
	
	public final MaterialTextView messageView;
	
	public final RelativeLayout containerLayout;
	
	static {
		DEFAULT_VALUE = 0;
	}
	
	public CancelReturnTextBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView iconView, MaterialTextView messageView, RelativeLayout containerLayout) {
		// Zero observed fields, so nothing here listens for data changes on its own.
		super(bindingComponent, root, 0);
		this.iconView = iconView;
		this.messageView = messageView;
		this.containerLayout = containerLayout;
	}
	

  public static CancelReturnTextBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvevex.account.R.layout.item_cancelation_and_refund_info, root, attachToRoot);
  }
}
