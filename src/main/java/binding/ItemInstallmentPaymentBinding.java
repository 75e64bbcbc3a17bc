/*
 * Gives typed access to the three text views of the item_installment_payment layout, under a
 * LinearLayout root. Inflation goes through inflate, which may attach the new tree to a parent
 * before bind runs. bind resolves the children in a fixed order and aborts on the first miss with
 * a NullPointerException naming that id. The fields are final, so a binding always refers to one
 * view tree.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/item_installment_payment.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ItemInstallmentPaymentBinding implements ViewBinding {
  /**
   * Exposed only via getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewInstallmentCount;

  @NonNull
  public final TextView textViewMonthlyAmount;

  @NonNull
  public final TextView textViewTotalAmount;

  private ItemInstallmentPaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewInstallmentCount, @NonNull TextView textViewMonthlyAmount, @NonNull TextView textViewTotalAmount) {
    this.rootView = rootView;
    this.textViewInstallmentCount = textViewInstallmentCount;
    this.textViewMonthlyAmount = textViewMonthlyAmount;
    this.textViewTotalAmount = textViewTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallmentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the inflated root rather than the parent because attachToRoot is false here.
    View root = inflater.inflate(R.layout.item_installment_payment, parent, false);
    if (attachToParent) {
      // Attaching by hand makes a non-null parent a precondition when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallmentPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor and falls through to the throw below.
    missingId: {
      id = R.id.textViewInstallmentCount;
      TextView textViewInstallmentCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstallmentCount == null) {
        break missingId;
      }

      // Looked up only after textViewInstallmentCount was found; if both are missing, the count
      // view is the one reported.
      id = R.id.textViewMonthlyAmount;
      TextView textViewMonthlyAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonthlyAmount == null) {
        break missingId;
      }

      id = R.id.textViewTotalAmount;
      TextView textViewTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalAmount == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so the layout's top element must be one.
      return new ItemInstallmentPaymentBinding((LinearLayout) rootView, textViewInstallmentCount, textViewMonthlyAmount, textViewTotalAmount);
    }
    // Example: if only textViewTotalAmount is absent, the first two lookups pass and the message
    // names R.id.textViewTotalAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
