/*
 * Fills three text views of one cargo event row with its detail, date and location, and hides each
 * view whose value is null. The constructor maps the views, then invalidateAll() sets the
 * full-rebind bit and requestRebind() schedules executeBindings(). That method copies and clears
 * mDirtyFlags under the lock before it writes to any view. Assigning cargoEvent sets no dirty bit,
 * so its values appear on the next pass that has a bit of mask 3 set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.velvevex.repository.model.entities.account.order.cargotracking.CargoEvent;
import app.ui.text.BaseSource;

import app.common3.PriceBindings;

public final class CargoEventBinding extends androidx.databinding.ViewDataBinding {

  public CargoEvent cargoEvent;

  public long mDirtyFlags;

  public final AppCompatTextView detailText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView locationText;

  public final LinearLayout rootLayout;

  static {
    DEFAULT_FLAGS = 0;
  }

  public static final int DEFAULT_FLAGS;

  public CargoEventBinding(View root) {
    // mapBindings fills a four-slot array: the root layout at 0 and the detail, date and location
    // views at 1 to 3.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, null));
  }

  private CargoEventBinding(View root, Object[] bindings) {
    super(null, root, 0);
    LinearLayout layout = (LinearLayout)bindings[0];
    rootLayout = layout;
    mDirtyFlags = -1L;
    detailText = (AppCompatTextView)bindings[1];
    detailText.setTag(null);
    dateText = (AppCompatTextView)bindings[2];
    dateText.setTag(null);
    locationText = (AppCompatTextView)bindings[3];
    locationText.setTag(null);
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a change callback never marks anything dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    long l;
    synchronized (this) {
      l = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    CargoEvent event = cargoEvent;
    // Bit 1 or bit 2 (the full rebind set by invalidateAll()) causes every view to be written.
    long eventFlags = l & 3L;
    String eventDateAndTime = null;
    String location;
    String detail;
    boolean hasDate;
    boolean hasLocation;
    boolean hasDetail;
    if (eventFlags != 0L) {
      // A null event leaves all three values null, so every view is cleared and hidden.
      if (event != null) {
        eventDateAndTime = event.getEventDateAndTime();
        location = event.getLocation();
        detail = event.getDetail();
      } else {
        location = null;
        detail = null;
      }
      hasDate = eventDateAndTime != null;
      hasLocation = location != null;
      hasDetail = detail != null;
    } else {
      location = null;
      detail = null;
      hasDetail = false;
      hasDate = false;
      hasLocation = false;
    }
    if (eventFlags != 0L) {
      BaseSource.setText(detailText, detail);
      PriceBindings.setVisible(detailText, hasDetail);
      BaseSource.setText(dateText, eventDateAndTime);
      PriceBindings.setVisible(dateText, hasDate);
      BaseSource.setText(locationText, location);
      PriceBindings.setVisible(locationText, hasLocation);
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted, so setting cargoEvent through the generic setter does nothing
    // and returns false.
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    // Pending while any bit, such as the 2 set by invalidateAll(), is still waiting for
    // executeBindings() to clear it.
    synchronized (this) {
      if (mDirtyFlags == 0L)
        return false;
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // This bit is covered by mask 3 in executeBindings(), so the next pass writes every view.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }
}
