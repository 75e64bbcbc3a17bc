/*
 * Binds a selectable row to a ReasonGroupItem, whose selected field both checks checkBox and
 * drives the visibility of cardView. setSelectionModel marks bit 1 and invalidateAll bit 2;
 * executeBindings clears the bits under the lock and writes both views when either is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.card.MaterialCardView;
import com.velvevex.account.R;

import app.brivarel.ReasonGroupItem;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.common3.PriceBindings;

public final class SelectableItemBinding extends SelectableItemBindingBase {
	
	public final AppCompatCheckBox checkBox;
	
	public long dirtyFlags;
	
	public static final SparseIntArray idViewMap;
	
	static {
		// The container and title are found by their ids and put in slots 3 and 4; the root,
		// checkbox and card fill slots 0 to 2.
		idViewMap = new SparseIntArray();
		idViewMap.put(R.id.container_layout, 3);
		idViewMap.put(R.id.title_view, 4);
	}
	
	public SelectableItemBinding(View view) {
		this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 5, null, SelectableItemBinding.idViewMap));
	}
	
	private SelectableItemBinding(View view, Object[] bindings) {
		super(null, view, (TextView) bindings[4], (MaterialCardView) bindings[2], (LinearLayout) bindings[3]);
		// Replaced at once by invalidateAll, which sets only bit 2.
		this.dirtyFlags = -1L;
		
		super.cardView.setTag(null);
		((LinearLayout) bindings[0]).setTag(null);
		this.checkBox = (AppCompatCheckBox) bindings[1];
		this.checkBox.setTag(null);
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
		ReasonGroupItem selectionModel;
		boolean selected;
		synchronized (this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		selectionModel = super.selectionModel;
		long changed = dirty & 3L;
		// With no model, or when neither bit is set, selected is false, so a pass after a null
		// model hides the card and clears the checkbox.
		if (changed != 0L && selectionModel != null) {
			selected = selectionModel.selected;
		} else {
			selected = false;
		}
		if (changed != 0L) {
			// One value drives both views, so after a pass the card's visibility and the checkbox
			// state always agree.
			PriceBindings.setVisible(super.cardView, selected);
			CompoundButtonBindingAdapter.setChecked(this.checkBox, selected);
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

  public final void setSelectionModel(ReasonGroupItem selectionModel) {
    this.selectionModel = selectionModel;
    synchronized (this) {
      this.dirtyFlags |= 1L;
    }
    requestRebind();
  }
}
