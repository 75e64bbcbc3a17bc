/*
 * Declares the card payment screen binding: two model fields that the refresh pass reads, and six
 * view references that the subclass constructor passes up from the inflated layout. Nothing here
 * reads or writes the views. CardPaymentBindingImpl holds all of the refresh logic.
 */
package app.checkout.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding2.RelativeLayoutBindingImpl;
import app.checkout2.CreditCardViewModel;

import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.CheckoutRewardablePoint;
import com.velvevex.core.utils.MoneyEditText;

public abstract class CardPaymentBinding extends w1.i {

  /**
   * Read by CardPaymentBindingImpl.t(). Its totalAmount fills the price text, and its
   * enableFullUsage helps decide whether the save-card checkbox is visible.
   */
  public CheckoutRewardablePoint mRewardablePoint;
  public CreditCardViewModel mPaymentState;

  public final AppCompatButton submitButton;

  public final AppCompatCheckBox saveCardCheckBox;

  public final ConstraintLayout rootLayout;

  public final MoneyEditText amountInput;

  public final AppCompatTextView titleText;

  public final RelativeLayoutBindingImpl progressBinding;

  public CardPaymentBinding(w1.c_2 bindingComponent, View root,
      AppCompatButton submitButton, AppCompatCheckBox saveCardCheckBox,
      ConstraintLayout rootLayout, MoneyEditText amountInput, AppCompatTextView titleText,
      RelativeLayoutBindingImpl progressBinding) {
    // The 2 matches the local field ids 0 and 1 that CardPaymentBindingImpl.C() dispatches on.
    super(2, root, bindingComponent);
    this.submitButton = submitButton;
    this.saveCardCheckBox = saveCardCheckBox;
    this.rootLayout = rootLayout;
    this.amountInput = amountInput;
    this.titleText = titleText;
    this.progressBinding = progressBinding;
  }
}
