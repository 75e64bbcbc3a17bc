/*
 * Writes a cargo tracking title and description into two text views inside a relative layout. The
 * constructor maps three views and ends with invalidateAll(), which sets the full-rebind bit and
 * schedules executeBindings(). That method takes and clears mDirtyFlags under the lock and then
 * writes both texts. trackingInfo has no setter, so a new value shows only on the next pass that
 * has a bit of mask 3 set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvevex.repository.model.entities.account.order.cargotracking.CargoTrackingInfo;
import app.ui.text.BaseSource;

public final class CargoTrackingInfoBinding extends androidx.databinding.ViewDataBinding {

  public long mDirtyFlags;

  public final TextView descText;

  public final TextView titleText;

  public CargoTrackingInfo trackingInfo;

  static {
    DEFAULT_FLAGS = 0;
  }

  public static final int DEFAULT_FLAGS;

  public CargoTrackingInfoBinding(View root) {
    // Slot 0 of the three-slot array is the root layout, slot 1 the title and slot 2 the
    // description.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, null));
  }

  private CargoTrackingInfoBinding(View root, Object[] bindings) {
    super(null, root, 0);
    mDirtyFlags = -1L;
    RelativeLayout rootLayout = (RelativeLayout)bindings[0];
    rootLayout.setTag(null);
    titleText = (TextView)bindings[1];
    titleText.setTag(null);
    descText = (TextView)bindings[2];
    descText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long l;
    synchronized (this) {
      l = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    CargoTrackingInfo info = trackingInfo;
    // Bit 1 or bit 2 (the full rebind from invalidateAll()) causes both texts to be written.
    long infoFlags = l & 3L;
    String title;
    String desc;
    // A null trackingInfo writes null to both views; neither view is hidden, unlike the views of
    // the cargo event row.
    if (infoFlags != 0L && info != null) {
      title = info.getTitle();
      desc = info.getDesc();
    } else {
      title = null;
      desc = null;
    }
    if (infoFlags != 0L) {
      BaseSource.setText(titleText, title);
      BaseSource.setText(descText, desc);
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // No variable id is recognised, so setting a variable by id is ignored.
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0L)
        return false;
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 2 is inside mask 3 of executeBindings(), so both texts are rewritten on the next pass.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }
}
