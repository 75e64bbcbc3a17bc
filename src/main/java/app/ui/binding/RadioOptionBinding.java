/*
 * Binds an ItemCountModel to a row with a radio button and a label. setItem stores the item and
 * marks bit 0x1, invalidateAll marks 0x2, and executeBindings writes the count to labelView and
 * the selected state to radioButton whenever either bit was set. A null item passes a null label
 * text and unchecks the button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.ui.text.BaseSource;
import app.brivarel.ItemCountModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public final class RadioOptionBinding extends androidx.databinding.ViewDataBinding {

  public static final int DEFAULT_FLAGS;

  /**
   * The item shown, returned by getItem; null until setItem runs.
   */
  public ItemCountModel option;

  public long dirtyFlags;

  public final LinearLayout rootLayout;

  public final RadioButton radioButton;

  public final TextView labelView;

  static {
    DEFAULT_FLAGS = 0;
  }

  public RadioOptionBinding(final View rootView) {
    // Three slots, with no id map or includes; the views land in slots 0 to 2.
    this(rootView, androidx.databinding.ViewDataBinding.mapBindings(null, rootView, 3, null, null));
  }

  private RadioOptionBinding(final View rootView, final Object[] bindings) {
    super(null, rootView, 0);
    // invalidateAll at the end of the constructor replaces this with 0x2.
    this.dirtyFlags = -1L;
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelView = (TextView) bindings[2];
    this.labelView.setTag(null);
    this.radioButton = (RadioButton) bindings[1];
    this.radioButton.setTag(null);
    setRootTag(rootView);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ItemCountModel xiOption = this.option;
    boolean optionSelected = false;
    String optionCount = null;
    if ((dirtyFlags & 0x3L) != 0) {

      if ((dirtyFlags & 0x3L) != 0) {
        // A null option leaves the count null and selected false.
        if (xiOption != null) {
          // read option.count
          optionCount = xiOption.getCount();
          // read option.selected
          optionSelected = xiOption.isSelected();
        }
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BaseSource.setText(this.labelView, optionCount);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The adapter calls setChecked only when the state differs, so the button's change listener
      // is not fired again for the same value.
      CompoundButtonBindingAdapter.setChecked(this.radioButton, optionSelected);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Overwrites rather than ORs the flags; a pending 0x1 is covered because both bits lead to
      // the same update.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  public final ItemCountModel getItem() {
    return option;
  }

  /**
   * No fields of the item are observed, so changes made inside it show only after another setItem
   * or invalidateAll.
   */
  public final void setItem(ItemCountModel item) {
    this.option = item;
    synchronized (this) {
      this.dirtyFlags |= 1L;
    }
    requestRebind();
  }

  public static RadioOptionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvevex.account.R.layout.item_cancelation_and_refund_count_select, root, attachToRoot);
  }
}
