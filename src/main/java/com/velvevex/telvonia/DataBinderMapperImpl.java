package com.velvevex.telvonia;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps layout ids to data bindings; this module's own lookups always return null, and collectDependencies() lists
 * the mappers of the other modules.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  public static final SparseIntArray layoutIdMap = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The checkout's delivery step, whose module mapper is not in the build.
    if (layoutId == R.layout.delivery_options) {
      return new app.checkout.binding.DeliveryOptionsBindingImpl(component, view);
    }
    // The checkout's payment step, its payment type list and a payment type's row.
    if (layoutId == R.layout.fragment_checkout_payment) {
      return new app.checkout.binding.ProgressFrameBindingImpl(component, view, (android.widget.FrameLayout) view);
    }
    if (layoutId == R.layout.recycler_item) {
      return new app.checkout.binding.RecyclerItemBinding(component, view, (androidx.recyclerview.widget.RecyclerView) view);
    }
    if (layoutId == R.layout.fragment_cash_at_door_detail) {
      return new app.checkout.binding.CashAtDoorDetailBindingImpl(view);
    }
    // The card payment's page.
    if (layoutId == R.layout.credit_card) {
      return new bindings.CreditCardBinding(view);
    }
    // The card page's points and verification sheets.
    // The web checkout.
    if (layoutId == R.layout.fragment_checkout) {
      return new databinding.FragmentCheckoutBinding(view);
    }
    // The delivery step's pick-up person screen.
    if (layoutId == R.layout.fragment_change_pickup_user) {
      return new binding.FragmentChangePickupUserBinding(view);
    }
    if (layoutId == R.layout.fragment_credit_cart_point_query) {
      return new binding.FragmentCreditCartPointQueryBinding(view);
    }
    if (layoutId == R.layout.fragment_credit_card_verification_bottom) {
      return new databinding.FragmentCreditCardVerificationBottomBinding(view);
    }
    // The summary step's save card sheet.
    if (layoutId == R.layout.fragment_save_credit_cart_bottom) {
      return new binding.FragmentSaveCreditCartBottomBinding(view);
    }
    // The gift card sheet the card and mobile payment pages open.
    if (layoutId == R.layout.layout_gift_card) {
      return new checkoutui.GiftCardBinding(view);
    }
    if (layoutId == R.layout.payment_transfer) {
      return new app.checkout.binding.PaymentTransferBinding(view);
    }
    if (layoutId == R.layout.payment_credit_cart_at_the_door_layout) {
      return new app.checkout.binding.PriceSummaryBinding(view);
    }
    if (layoutId == R.layout.checkout_summary) {
      return new app.checkout.binding.CheckoutSummaryBindingImpl(view);
    }
    // The card payment's 3-D Secure page.
    if (layoutId == R.layout.three_d_progress_web) {
      return new app.checkout.binding.ToolbarThreeDProgressWebBinding(view);
    }
    // The checkout's summary step.
    if (layoutId == R.layout.fragment_summary) {
      return new app.checkout.binding.PlacedOrderBinding(view);
    }
    // The summary's survey dialog.
    if (layoutId == R.layout.dialog_survey_fragment) {
      return new app.checkout.binding.ToolbarProgressWebBinding(view);
    }
    // The summary's payment and total lines and its pick-up points.
    if (layoutId == R.layout.payment) {
      return new app.checkout.binding.PaymentBinding(view);
    }
    if (layoutId == R.layout.pick_up_point_detail) {
      return new app.checkout.binding.PickUpPointDetailItemBinding(view);
    }
    if (layoutId == R.layout.item_payment_type) {
      app.checkout.binding.PaymentTypeBinding binding = new app.checkout.binding.PaymentTypeBinding(component, view, (androidx.cardview.widget.CardView) view,
          (androidx.appcompat.widget.AppCompatImageView) view.findViewById(R.id.cardImage), (android.widget.TextView) view.findViewById(R.id.paymentTypeTitle));
      binding.invalidateAll();
      return binding;
    }
    // The delivery step's cargo sheet and a cargo's row.
    if (layoutId == R.layout.fragment_recycler_container) {
      return new app.checkout.binding.RecyclerContainerBindingImpl(view);
    }
    if (layoutId == R.layout.item_cargo) {
      return app.checkout.binding.CargoItemBinding.bind(view);
    }
    // SparseIntArray.get returns 0 for an absent key, so only layout ids stored with a positive
    // value require the view to carry a tag.
    if (layoutIdMap.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array skips the check and returns null; otherwise only the first view's tag is
    // checked.
    if (views.length != 0) {
      if (layoutIdMap.get(layoutId) > 0) {
        if (views[0].getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 matches the ten mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velvevex.account.DataBinderMapperImpl());
    result.add(new com.velvevex.authentication.DataBinderMapperImpl());
    result.add(new com.velvevex.cart.DataBinderMapperImpl());
    result.add(new com.velvevex.categories.DataBinderMapperImpl());
    // Kept out: com.velvevex.checkout.DataBinderMapperImpl stays out of the build (a second copy of this mapper's checkout entries; see the README):
    // result.add(new com.velvevex.checkout.DataBinderMapperImpl());
    result.add(new com.velvevex.common.DataBinderMapperImpl());
    result.add(new com.velvevex.core.DataBinderMapperImpl());
    result.add(new com.velvevex.home.DataBinderMapperImpl());
    result.add(new com.velvevex.productdetail.DataBinderMapperImpl());
    return result;
  }

  /** This module has no layouts of its own, so no tag names one. */
  @Override
  public final int getLayoutId(String tag) {
    return 0;
  }

  /** This module declares no binding variables. */
  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }
}
