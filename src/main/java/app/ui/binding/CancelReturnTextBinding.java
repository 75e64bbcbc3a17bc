/*
 * Shows the text of a BrivaRelOrderTexts model in messageView, while the icon and container views
 * are held but not written. executeBindings takes and clears dirtyFlags under the lock and writes
 * the text only when bit 1 or 2 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.textview.MaterialTextView;
import com.velvevex.account.R;
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderTexts;

import app.ui.text.BaseSource;

public final class CancelReturnTextBinding extends CancelReturnTextBindingBase {
	
	/**
	 * Bit 2 is set by invalidateAll and no setter here sets bit 1, so a newly assigned textsModel
	 * reaches messageView on the next invalidateAll.
	 */
	public long dirtyFlags;
	
	public static final SparseIntArray idViewMap;
	
	static {
		idViewMap = new SparseIntArray();
		idViewMap.put(R.id.info_icon_view, 2);
	}
	
	public CancelReturnTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView iconView, MaterialTextView messageView, RelativeLayout containerLayout) {
		super(bindingComponent, root, iconView, messageView, containerLayout);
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
		BrivaRelOrderTexts brivaRelOrderTexts = this.textsModel;
		long changed = dirty & 3L;
		// A null model, or a pass with neither bit set, yields null text; the view is written only
		// when a bit is set.
		String text = changed != 0L && brivaRelOrderTexts != null ? brivaRelOrderTexts.getText() : null;
		if (changed != 0L) {
			BaseSource.setText(this.messageView, text);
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
}
