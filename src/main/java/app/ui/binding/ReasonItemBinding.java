/*
 * Binds one reason row, putting the reason's name into nameView and the model's selected state
 * into radioButton. setItem and invalidateAll set dirty bits and request a rebind; executeBindings
 * clears the bits under the lock and writes both views when bit 1 or 2 is set. The three views
 * come from mapBindings with no id map.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.Reason;

import app.brivarel.ReasonModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.ui.text.BaseSource;

public final class ReasonItemBinding extends androidx.databinding.ViewDataBinding {
	
	public static final int DEFAULT_VALUE;
	
	public ReasonModel reasonModel;
	
	public final LinearLayout containerLayout;
	
	public final RadioButton radioButton;
	
	public long dirtyFlags;
	
	public final TextView nameView;
	
	static {
		DEFAULT_VALUE = 0;
	}
	
	public ReasonItemBinding(View view) {
		// Three slots: 0 is the container, 1 the radio button and 2 the name view.
		this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, null));
	}
	
	private ReasonItemBinding(View view, Object[] bindings) {
		super(null, view, 0);
		this.containerLayout = (LinearLayout) bindings[0];
		this.radioButton = (RadioButton) bindings[1];
		// Overwritten at once by invalidateAll, which sets only bit 2.
		this.dirtyFlags = -1L;
		this.containerLayout.setTag(null);
		this.nameView = (TextView) bindings[2];
		this.nameView.setTag(null);
		this.radioButton.setTag(null);
		this.setRootTag(view);
		this.invalidateAll();
	}
	
	@Override
	public final boolean onFieldChange(int fieldId, Object value, int num2) {
		return false;
	}
	
	@Override
	public final void executeBindings() {
		long dirty;
		synchronized (this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		ReasonModel reasonModel = this.reasonModel;
		long changed = dirty & 3L;
		String name = null;
		boolean selected = false;
		if (changed != 0L) {
			Reason reason;
			// A null model gives a null name and an unchecked radio; a model without a reason
			// still sets the checked state but leaves the name null.
			if (reasonModel != null) {
				reason = reasonModel.getReason();
				selected = reasonModel.isSelected();
			} else {
				selected = false;
				reason = null;
			}
			if (reason != null) {
				name = reason.getName();
			}
		}
		if (changed != 0L) {
			BaseSource.setText(this.nameView, name);
			CompoundButtonBindingAdapter.setChecked(this.radioButton, selected);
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
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		this.requestRebind();
	}
	

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  public final ReasonModel getItem() {
    return reasonModel;
  }

  /**
   * Setting bit 1 is enough, because executeBindings masks with 3 and rewrites both the name and
   * the checked state.
   */
  public final void setItem(ReasonModel item) {
    this.reasonModel = item;
    synchronized (this) {
      this.dirtyFlags |= 1L;
    }
    requestRebind();
  }

  /**
   * Inflates item_cancelation_and_refund_reason through DataBindingUtil, which returns the binding
   * registered for that layout.
   */
  public static ReasonItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvevex.account.R.layout.item_cancelation_and_refund_reason, root, attachToRoot);
  }
}
