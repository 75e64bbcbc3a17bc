/*
 * Holds the view model and view references of the checkout summary layout, all handed in by
 * CheckoutSummaryBindingImpl after it maps the inflated layout. This class does no binding work
 * itself. The subclass reads mViewState in executeBindings() and writes the views.
 */
package app.checkout.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.RelativeLayoutBinding;
import app.base.MobilePaymentViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class CheckoutSummaryBinding extends ViewDataBinding {

  /**
   * Assigned directly, because the subclass's setVariable accepts no id. When it is null, every
   * value the subclass reads falls back to false or null, and the checkbox listener writes
   * nothing.
   */
  public MobilePaymentViewModel mViewState;

  /**
   * Its checked state mirrors the view model's threeDPending, and the subclass's listener writes
   * user taps back to that value.
   */
  public final AppCompatCheckBox selectCheckBox;

  public final CardView cardView;

  public final RecyclerView itemsRecycler;

  public final FrameLayout clickableContainer;

  public final LinearLayout contentLayout;

  public final RecyclerView firstRecycler;

  public final RecyclerView secondRecycler;

  public final RelativeLayout headerLayout;

  public final NestedScrollView scrollView;

  public final MaterialButton actionButton;

  public final View divider;

  /**
   * The binding of an included layout. The subclass drives its refresh, pending check,
   * invalidation and lifecycle owner together with its own.
   */
  public final RelativeLayoutBinding loadingBinding;

  public CheckoutSummaryBinding(DataBindingComponent bindingComponent, View root,
      AppCompatCheckBox selectCheckBox, CardView cardView, RecyclerView itemsRecycler,
      FrameLayout clickableContainer, LinearLayout contentLayout, RecyclerView firstRecycler,
      RecyclerView secondRecycler, RelativeLayout headerLayout, NestedScrollView scrollView,
      MaterialButton actionButton, View divider, RelativeLayoutBinding loadingBinding) {
    // The 8 equals the local field ids 0 to 7 that CheckoutSummaryBindingImpl.onFieldChange dispatches on.
    super(bindingComponent, root, 8);
    this.selectCheckBox = selectCheckBox;
    this.cardView = cardView;
    this.itemsRecycler = itemsRecycler;
    this.clickableContainer = clickableContainer;
    this.contentLayout = contentLayout;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.headerLayout = headerLayout;
    this.scrollView = scrollView;
    this.actionButton = actionButton;
    this.divider = divider;
    this.loadingBinding = loadingBinding;
  }
}
