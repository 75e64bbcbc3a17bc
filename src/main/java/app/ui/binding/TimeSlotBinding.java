/*
 * Shows either a time-slot card or a fallback layout. With a TimeSlotUi present, slotCard is
 * visible with the date and time texts and leftLayout is gone; with null, slotCard is gone and
 * leftLayout is visible. setTimeSlot marks bit 0x2 and requests a rebind, and the views are
 * supplied through the constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;
import com.velvevex.account.R;
import com.velvevex.repository.model.entities.checkout.TimeSlotUi;

import app.ui.text.BaseSource;

/**
 * Binds a TimeSlotUi. Bits 0x2 and 0x4 request a rebind, and invalidateAll() sets 0x4.
 */
public final class TimeSlotBinding extends TimeSlotBindingBase {

  /**
   * Maps three view ids to slots 5 to 7.
   */
  public static final SparseIntArray viewIdsByKey;

  /**
   * Read and written only inside synchronized(this).
   */
  public long dirtyFlags;

  /**
   * Takes views already located by the caller. No dirty bit starts set here, so nothing binds
   * until setTimeSlot or invalidateAll runs.
   */
  public TimeSlotBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View rootView, final TextView titleView, final CardView slotCard,
      final RelativeLayout leftLayout, final RelativeLayout rightLayout,
      final TextView dateView, final TextView timeView, final MaterialTextView statusView) {
    super(bindingComponent, rootView, titleView, slotCard, leftLayout, rightLayout, dateView, timeView, statusView);
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No observable fields are registered, so edits inside the time slot need another setTimeSlot.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    TimeSlotUi xiTimeSlot = this.timeSlot;
    // Bit 0x2 comes from setTimeSlot and 0x4 from invalidateAll.
    long timeSlotFlags = dirtyFlags & 6L;
    String xiTimeSlotGetTimeSlotDate = null;
    int slotCardVisibility = 0;
    int leftLayoutVisibility;
    String xiTimeSlotGetTimeSlotTime;
    if (timeSlotFlags != 0L) {
      int timeSlotMissing;
      // This null check alone decides both visibilities below.
      if (xiTimeSlot == null) {
        timeSlotMissing = 1;
      } else {
        timeSlotMissing = 0;
      }
      if (timeSlotFlags != 0L) {
        dirtyFlags |= timeSlotMissing != 0 ? 80L : 40L;
      }
      String timeSlotTime = null;
      if (xiTimeSlot != null) {
        // read timeSlot.timeSlotTime
        timeSlotTime = xiTimeSlot.getTimeSlotTime();
        // read timeSlot.timeSlotDate
        xiTimeSlotGetTimeSlotDate = xiTimeSlot.getTimeSlotDate();
      }
      // Example: a null slot gives leftLayout VISIBLE and slotCard GONE; a non-null slot gives
      // leftLayout GONE, and slotCard keeps its default 0, VISIBLE.
      leftLayoutVisibility = timeSlotMissing != 0 ? View.VISIBLE : View.GONE;
      if (timeSlotMissing != 0) {
        slotCardVisibility = View.GONE;
      }
      xiTimeSlotGetTimeSlotTime = timeSlotTime;
    } else {
      xiTimeSlotGetTimeSlotTime = null;
      leftLayoutVisibility = 0;
    }
    if ((dirtyFlags & 6L) != 0L) {
      this.slotCard.setVisibility(slotCardVisibility);
      this.leftLayout.setVisibility(leftLayoutVisibility);
      // A null slot passes null for both the date and time texts.
      BaseSource.setText(this.dateView, xiTimeSlotGetTimeSlotDate);
      BaseSource.setText(this.timeView, xiTimeSlotGetTimeSlotTime);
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
      // Overwrites rather than ORs the flags; a pending 0x2 is covered because both bits lead to
      // the same update.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  static {
    viewIdsByKey = new SparseIntArray();
    viewIdsByKey.put(R.id.item_cancelation_and_refund_cargo_v5, 5);
    viewIdsByKey.put(R.id.status_view, 6);
    viewIdsByKey.put(R.id.cargo_title_view, 7);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * Keeps the reference as given; the next pass rereads its date and time.
   */
  public final void setTimeSlot(TimeSlotUi timeSlot) {
    this.timeSlot = timeSlot;
    synchronized (this) {
      this.dirtyFlags |= 2L;
    }
    requestRebind();
  }
}
