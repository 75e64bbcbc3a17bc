/*
 * Keeps the card payment views in step with the payment state and rewardable point, using a bit
 * set of what changed. Change reports arrive through C(), which turns local field ids 0 and 1 into
 * bits 0x1 and 0x2. z() sets 0x10 to force a full pass. Each pass in t() recomputes only the
 * values whose bits are set and writes only the matching views. The included progress binding is
 * refreshed, queried and given the lifecycle owner alongside this one. The lock on this guards
 * only mDirtyFlags; view work runs outside it.
 */
package app.checkout.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common3.ViewBindings;
import app.ui.binding2.RelativeLayoutBindingImpl;
import app.dispatch3.CheckedChangeListener;
import app.checkout2.CreditCardViewModel;

import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.CheckoutRewardablePoint;
import com.velvevex.core.utils.MoneyEditText;
import com.velvevex.repository.model.entities.PriceEntity;

import app.compat.K1_2;

public final class CardPaymentBindingImpl extends CardPaymentBinding  {

  /**
   * Seven slots, indices 0 to 6, the same count that the constructor passes to w1.i.B. Slot 5
   * holds the included progress_view, and slot 6 comes from the id table below.
   */
  public static final K1_2 sIncludes = new K1_2(7);
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.V(0,
                new int[] {5},
                new String[] {"progress_view"},
                new int[] {app.R.layout.progress_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.R.id.buttonPanel, 6);
  }
  public final TextView mboundView1;
  public final CheckedChangeListener mCallback7;

  /**
   * Starts with every bit set. The constructor's z() call replaces this with 0x10.
   */
  public long mDirtyFlags = -1L;

  public CardPaymentBindingImpl(View view) {
    this(view, w1.i.B(view, 7, sIncludes, sViewsWithIds));
  }
  private CardPaymentBindingImpl(View view, Object[] bindings) {
    super(null, view
      , (AppCompatButton) bindings[4]
      , (AppCompatCheckBox) bindings[3]
      , (ConstraintLayout) bindings[0]
      , (MoneyEditText) bindings[2]
      , (AppCompatTextView) bindings[6]
      , (RelativeLayoutBindingImpl) bindings[5]
      );
    this.submitButton.setTag(null);
    this.saveCardCheckBox.setTag(null);
    this.rootLayout.setTag(null);
    this.amountInput.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    // register this binding as the container of the included layout
    w1.i progress = this.progressBinding;
    if (progress != null) {
      progress.j = this;
    }
    // Attached to saveCardCheckBox only on passes where bit 0x10 is set, as t() shows.
    mCallback7 = new CheckedChangeListener(this, 21);
    H(view);
    // z() comes last because it calls progressBinding.z(), so every field, including
    // progressBinding, must already be assigned.
    z();
  }

  @Override
  public final void z() {
    // 0x10 is contained in every mask that t() tests (0x14, 0x18, 0x1a, 0x1c, 0x1e and 0x10
    // itself). So the next pass recomputes and writes every view and reattaches the checkbox
    // listener.
    synchronized(this) {
        mDirtyFlags = 16L;
    }
    progressBinding.z();
    E();
  }

  /**
   * Reports pending work if this binding has any dirty bit or the included progress binding
   * reports pending work. The flag check runs under the lock, and the child check runs outside it.
   */
  @Override
  public final boolean x() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (progressBinding.x()) {
        return true;
    }
    return false;
  }

  /**
   * Maps a local field id to its dirty bit: id 0 is the included progress binding (0x1), and id 1
   * is the payment state's isSubmitting (0x2). Any other id, or a fieldId other than 0 in the
   * handlers, marks nothing and returns false.
   */
  @Override
  public final boolean C(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
        case 0 :
            return onChangeProgressBinding((RelativeLayoutBindingImpl) object, fieldId);
        case 1 :
            return onChangePaymentStateIsSubmitting((androidx.lifecycle.I_2) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProgressBinding(RelativeLayoutBindingImpl ProgressBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePaymentStateIsSubmitting(androidx.lifecycle.I_2 PaymentStateIsSubmitting, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void G(androidx.lifecycle.x_2 lifecycleOwner) {
    super.G(lifecycleOwner);
    progressBinding.G(lifecycleOwner);
  }

  @Override
  public final void t() {
    long dirtyFlags;
    // The flags are copied and cleared under the lock, so a change reported while the pass runs
    // sets a fresh bit that is kept for the following pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    CheckoutRewardablePoint rewardablePoint = mRewardablePoint;
    CreditCardViewModel paymentState = mPaymentState;
    // The total is read only when bit 0x4 or 0x10 is set, and it is null when mRewardablePoint is
    // null. The same 0x14 mask later decides whether mboundView1 is written.
    PriceEntity rewardablePointTotalAmount = (dirtyFlags & 0x14L) != 0 && rewardablePoint != null ? rewardablePoint.totalAmount : null;
    boolean paymentStateShowSeparatePaymentView;
    int amountInputBackgroundColor;
    int amountInputTextColor;
    String submitButtonText;
    boolean amountInputEnabled;
    boolean paymentStateIsSubmittingGetValue;

    // 0x1e is every low bit except 0x1. A change reported only by the progress binding therefore
    // skips all reads and only reaches progressBinding.u() at the end.
    if ((dirtyFlags & 0x1eL) != 0) {
        // 0x1c includes the rewardable point bit 0x4 as well as 0x8, because
        // showSeparatePaymentView also feeds the checkbox visibility, which depends on the
        // rewardable point.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (paymentState != null) {
                paymentStateShowSeparatePaymentView = paymentState.showSeparatePaymentView;
            } else {
                paymentStateShowSeparatePaymentView = false;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= paymentStateShowSeparatePaymentView ? 86080L : 43040L;
            }
            // Choosing 0x400 or 0x200 here lets the later block read enableFullUsage only when the
            // separate payment view is shown.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (paymentStateShowSeparatePaymentView) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // The background, text color and button label each pick one of two resources by
            // showSeparatePaymentView. The amount input is enabled only when that value is true,
            // and a null payment state takes the false branch.
            if ((dirtyFlags & 0x18L) != 0) {
                amountInputBackgroundColor = paymentStateShowSeparatePaymentView ? w1.i.w(this.amountInput, 2131100393) : w1.i.w(this.amountInput, 2131100380);
                amountInputTextColor = w1.i.w(this.amountInput, paymentStateShowSeparatePaymentView ? 2131100372 : 2131099798);
                submitButtonText = this.submitButton.getResources().getString(paymentStateShowSeparatePaymentView ? 2131952986 : 2131952978);
                amountInputEnabled = paymentStateShowSeparatePaymentView;
            } else {
                amountInputBackgroundColor = 0;
                amountInputTextColor = 0;
                amountInputEnabled = false;
                submitButtonText = null;
            }
        } else {
            amountInputBackgroundColor = 0;
            amountInputTextColor = 0;
            paymentStateShowSeparatePaymentView = false;
            amountInputEnabled = false;
            submitButtonText = null;
        }
        // 0x1a covers the isSubmitting bit 0x2, the payment state bit 0x8 and the full-pass bit
        // 0x10. The 1 passed to I() matches case 1 in C().
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.lifecycle.I_2 paymentStateIsSubmitting;
            if (paymentState != null) {
                paymentStateIsSubmitting = paymentState.isSubmitting;
            } else {
                paymentStateIsSubmitting = null;
            }
            I(1, paymentStateIsSubmitting);
            paymentStateIsSubmittingGetValue = w1.i.F(paymentStateIsSubmitting != null ? (Boolean) paymentStateIsSubmitting.d() : null);
        } else {
            paymentStateIsSubmittingGetValue = false;
        }
    } else {
        paymentStateIsSubmittingGetValue = false;
        amountInputBackgroundColor = 0;
        amountInputTextColor = 0;
        paymentStateShowSeparatePaymentView = false;
        amountInputEnabled = false;
        submitButtonText = null;
    }
    // Bit 0x400 can only come from the branch above in this same pass, so enableFullUsage is read
    // only when showSeparatePaymentView was true.
    long enableFullUsageFlags = dirtyFlags & 0x400L;
    int rewardablePointEnableFullUsageVisibility;
    if (enableFullUsageFlags != 0) {
        boolean rewardablePointEnableFullUsage = w1.i.F(rewardablePoint != null ? rewardablePoint.enableFullUsage : null);
        if (enableFullUsageFlags != 0) {
            dirtyFlags |= rewardablePointEnableFullUsage ? 256L : 128L;
        }
        if (!rewardablePointEnableFullUsage) {
            rewardablePointEnableFullUsageVisibility = View.GONE;
        } else {
            rewardablePointEnableFullUsageVisibility = View.VISIBLE;
        }
    } else {
        rewardablePointEnableFullUsageVisibility = 0;
    }
    long visibilityFlags = dirtyFlags & 0x1cL;
    // Example: with showSeparatePaymentView false, the checkbox is GONE whatever the rewardable
    // point holds. With it true, the checkbox takes the visibility chosen from enableFullUsage.
    int saveCardCheckBoxVisibility = visibilityFlags != 0 ? paymentStateShowSeparatePaymentView ? rewardablePointEnableFullUsageVisibility : View.GONE : 0;
    if ((dirtyFlags & 0x18L) != 0) {
        C3.e_2.r(this.submitButton, submitButtonText);
        this.amountInput.setTextColor(amountInputTextColor);
        this.amountInput.setBackground(new ColorDrawable(amountInputBackgroundColor));
        this.amountInput.setEnabled(amountInputEnabled);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        // The checkbox's checked state follows the payment state's isSubmitting value.
        this.saveCardCheckBox.setChecked(paymentStateIsSubmittingGetValue);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // Runs only on passes with bit 0x10, which z() sets.
        ViewBindings.setCheckBoxCheckedListener(this.saveCardCheckBox, mCallback7);
    }
    if (visibilityFlags != 0) {
        this.saveCardCheckBox.setVisibility(saveCardCheckBoxVisibility);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        ViewBindings.setFormattedPrice(this.mboundView1, rewardablePointTotalAmount);
    }
    // The included progress binding gets its call on every pass, including passes where none of
    // this binding's view writes fired.
    progressBinding.u();
  }
}
