/*
 * Declares the seven views and the timeSlot slot that TimeSlotBinding binds. inflate returns
 * whatever binding DataBindingUtil maps to the item_cancelation_and_refund_cargo layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;
import com.velvevex.repository.model.entities.checkout.TimeSlotUi;

public abstract class TimeSlotBindingBase extends androidx.databinding.ViewDataBinding {

  public static final int DEFAULT_FLAGS;

  public final TextView titleView;

  public final CardView slotCard;

  public final RelativeLayout leftLayout;

  public final RelativeLayout rightLayout;

  public final TextView dateView;

  public final TextView timeView;

  public final MaterialTextView statusView;

  /**
   * Written by setTimeSlot and read on each pass; null selects the fallback leftLayout.
   */
  public TimeSlotUi timeSlot;

  static {
    DEFAULT_FLAGS = 0;
  }

  public TimeSlotBindingBase(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
      final TextView titleView, final CardView slotCard, final RelativeLayout leftLayout,
      final RelativeLayout rightLayout, final TextView dateView, final TextView timeView,
      final MaterialTextView statusView) {
    // Zero observable fields, matching a subclass onFieldChange that watches nothing.
    super(bindingComponent, root, 0);
    this.titleView = titleView;
    this.slotCard = slotCard;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.dateView = dateView;
    this.timeView = timeView;
    this.statusView = statusView;
  }

  /**
   * With attachToRoot true, the inflated view is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  public static TimeSlotBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvevex.account.R.layout.item_cancelation_and_refund_cargo, root, attachToRoot);
  }
}
