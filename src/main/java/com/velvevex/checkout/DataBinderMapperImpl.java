/*
 * Turns a checkout layout resource id and its inflated root view into the generated binding object
 * for that layout. A static table maps each of 25 registered layout resource ids to a case number
 * from 1 to 25. Method b switches on that number, checks that the root view's tag is the expected
 * layout string, and either builds the binding from an array of views read by index or passes the
 * view to a one-argument constructor. getDataBinders lists three further mappers from the base
 * adapters, common and core modules. Method c runs the table lookup and the tag check on the first
 * view of an array.
 */
package com.velvevex.checkout;

import binding.DialogCheckoutSurveyBinding;
import binding.DialogThreeDSecureBinding;
import binding.FragmentBottomCargoBinding;
import binding.FragmentCashAtTheDoorBinding;
import binding.FragmentChangePickupUserBinding;
import binding.FragmentCreditCartAtTheDoorBinding;
import binding.FragmentCreditCartPointQueryBinding;
import binding.FragmentDeliveryBinding;
import binding.FragmentMobilePaymentBinding;
import binding.FragmentPaymentBinding;
import binding.FragmentPaymentTypeListBinding;
import binding.FragmentSaveCreditCartBottomBinding;
import binding.FragmentSummaryBinding;
import binding.FragmentTransferBinding;
import binding.FragmentUseRefundOrGiftcardBottomBinding;
import binding.ItemCargoBinding;
import binding.ItemCreditCartAtTheDoorBankBinding;
import binding.ItemLargeCargoProductBinding;
import binding.ItemMobilePaymentMethodBinding;
import binding.ItemPaymentDecriptionBinding;
import binding.ItemPaymentTypeBinding;
import binding.ItemPickupDeliveryAddressBinding;
import binding.ItemRefundOrDaldaNexBinding;
import binding.ItemSummaryDetailBinding;
import binding.ItemSummaryPickupPointBinding;

import commonbinding.ProgressOverlayBinding;
import commonbinding.SecureTitleBarBinding;
import commonbinding.TitleBarBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout ids that are not in the table make both b and c return null instead of throwing.
 * Registered ids with a bad or missing tag throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by R.layout id, with the case numbers used in b as values. The initial capacity of 25
   * matches the 25 entries put in the static block, one per registered layout.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(25);

  static {
    // Numbers must start at 1 and stay unique. b treats a value of 0, which SparseIntArray.get
    // returns for an absent key, as not registered. Adding a layout needs both an entry here and a
    // matching case in b.
    layoutIdLookup.put(R.layout.dialog_checkout_survey, 1);
    layoutIdLookup.put(R.layout.dialog_threed_secure, 2);
    layoutIdLookup.put(R.layout.fragment_bottom_cargo, 3);
    layoutIdLookup.put(R.layout.fragment_cash_at_the_door, 4);
    layoutIdLookup.put(R.layout.fragment_change_pickup_user, 5);
    layoutIdLookup.put(R.layout.fragment_credit_cart_at_the_door, 6);
    layoutIdLookup.put(R.layout.fragment_credit_cart_point_query, 7);
    layoutIdLookup.put(R.layout.fragment_delivery, 8);
    layoutIdLookup.put(R.layout.fragment_mobile_payment, 9);
    layoutIdLookup.put(R.layout.fragment_payment, 10);
    layoutIdLookup.put(R.layout.fragment_payment_type_list, 11);
    layoutIdLookup.put(R.layout.fragment_save_credit_cart_bottom, 12);
    layoutIdLookup.put(R.layout.fragment_summary, 13);
    layoutIdLookup.put(R.layout.fragment_transfer, 14);
    layoutIdLookup.put(R.layout.fragment_use_refund_or_giftcard_bottom, 15);
    layoutIdLookup.put(R.layout.item_cargo, 16);
    layoutIdLookup.put(R.layout.item_credit_cart_at_the_door_bank, 17);
    layoutIdLookup.put(R.layout.item_large_cargo_product, 18);
    layoutIdLookup.put(R.layout.item_mobile_payment_method, 19);
    layoutIdLookup.put(R.layout.item_payment_decription, 20);
    layoutIdLookup.put(R.layout.item_payment_type, 21);
    layoutIdLookup.put(R.layout.item_pickup_delivery_address, 22);
    // This layout is served in case 23 by ItemRefundOrDaldaNexBinding, whose class name does not
    // follow the layout name the way the other entries do.
    layoutIdLookup.put(R.layout.item_refund_or_giftcard_summary, 23);
    layoutIdLookup.put(R.layout.item_summary_detail, 24);
    layoutIdLookup.put(R.layout.item_summary_pickup_point, 25);
  }

  @Override
  public final List<DataBinderMapper> getDataBinders() {
    // A new list holding new mapper instances is built on every call. The capacity of 3 matches
    // the three entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velvevex.common.DataBinderMapperImpl());
    result.add(new com.velvevex.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding b(View view, int layoutId) {
    // For example, a layout id missing from the table gives 0 here, so the guard fails and the
    // method returns null without reading the view's tag.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts. A null tag throws before any case runs, so
      // each case can safely compare it with equals against its expected string.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          // Only the tag ending in _0 is accepted. Any other non-null tag falls through to the
          // IllegalArgumentException below, which puts the received tag in the message. Every case
          // follows this pattern.
          if ("layout/dialog_checkout_survey_0".equals(tag)) {
            // The four-element array is read by fixed index, as the casts below show: 0 is the
            // root ConstraintLayout, 1 the included progress overlay, 2 the included title bar and
            // 3 the WebView. Changing the order of these indexes would cast the wrong object.
            Object[] bindings = ViewDataBinding.B(view, 4, DialogCheckoutSurveyBinding.sIncludes, DialogCheckoutSurveyBinding.sViewsWithIds);
            TitleBarBinding titleBar = (TitleBarBinding) bindings[2];
            ProgressOverlayBinding progressOverlay = (ProgressOverlayBinding) bindings[1];
            WebView webView = (WebView) bindings[3];
            DialogCheckoutSurveyBinding binding = new DialogCheckoutSurveyBinding(null, view, titleBar, progressOverlay, webView);
            // -1L sets all 64 bits of the dirty mask, so every tracked flag counts as changed
            // before invalidateAll runs at the end of the case.
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Each included binding gets a back reference to this binding through
            // mContainingBinding. The null checks let an include be absent from the array without
            // a NullPointerException.
            ViewDataBinding includedTitleBar = binding.titleBar;
            if (includedTitleBar != null) {
              includedTitleBar.mContainingBinding = binding;
            }
            ViewDataBinding includedProgressOverlay = binding.progressOverlay;
            if (includedProgressOverlay != null) {
              includedProgressOverlay.mContainingBinding = binding;
            }
            // This case attaches the binding to the root through setRootTag, whereas cases such as
            // 3 and 10 call view.setTag with a fixed resource id.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_checkout_survey is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/dialog_threed_secure_0".equals(tag)) {
            // Same index layout as case 1, except that the title bar at index 2 is a
            // SecureTitleBarBinding and the root at index 0 is a RelativeLayout.
            Object[] bindings = ViewDataBinding.B(view, 4, DialogThreeDSecureBinding.sIncludes, DialogThreeDSecureBinding.sViewsWithIds);
            SecureTitleBarBinding titleBar = (SecureTitleBarBinding) bindings[2];
            ProgressOverlayBinding progressOverlay = (ProgressOverlayBinding) bindings[1];
            WebView webView = (WebView) bindings[3];
            DialogThreeDSecureBinding binding = new DialogThreeDSecureBinding(null, view, titleBar, progressOverlay, webView);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            ViewDataBinding includedTitleBar = binding.titleBar;
            if (includedTitleBar != null) {
              includedTitleBar.mContainingBinding = binding;
            }
            ViewDataBinding includedProgressOverlay = binding.progressOverlay;
            if (includedProgressOverlay != null) {
              includedProgressOverlay.mContainingBinding = binding;
            }
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_threed_secure is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/fragment_bottom_cargo_0".equals(tag)) {
            // Index 0 is kept as rootLayout and passed to the constructor, unlike case 1, where
            // the root is only untagged. Index 1 is the included title bar and index 3 the
            // RecyclerView.
            Object[] bindings = ViewDataBinding.B(view, 4, FragmentBottomCargoBinding.sIncludes, FragmentBottomCargoBinding.sViewsWithIds);
            RelativeLayout rootLayout = (RelativeLayout) bindings[0];
            RecyclerView cargoList = (RecyclerView) bindings[3];
            TextView titleText = (TextView) bindings[2];
            TitleBarBinding titleBar = (TitleBarBinding) bindings[1];
            FragmentBottomCargoBinding binding = new FragmentBottomCargoBinding(null, view, rootLayout, cargoList, titleBar);
            binding.mDirtyFlags = -1L;
            // Once the layout string on the root has been matched, it is cleared, leaving the
            // view's plain tag empty.
            binding.rootLayout.setTag(null);
            ViewDataBinding includedTitleBar = binding.titleBar;
            if (includedTitleBar != null) {
              includedTitleBar.mContainingBinding = binding;
            }
            // 2131362304 is the data binding root tag id
            view.setTag(2131362304, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_cargo is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/fragment_cash_at_the_door_0".equals(tag)) {
            // This layout is bound by passing the root view straight to a one-argument
            // constructor, with no view array read here. The same pattern serves cases 4 to 9, 12
            // to 15, 19, 20 and 23 to 25.
            return new FragmentCashAtTheDoorBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_cash_at_the_door is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/fragment_change_pickup_user_0".equals(tag)) {
            return new FragmentChangePickupUserBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_pickup_user is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/fragment_credit_cart_at_the_door_0".equals(tag)) {
            return new FragmentCreditCartAtTheDoorBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_cart_at_the_door is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/fragment_credit_cart_point_query_0".equals(tag)) {
            return new FragmentCreditCartPointQueryBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_cart_point_query is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/fragment_delivery_0".equals(tag)) {
            return new FragmentDeliveryBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/fragment_mobile_payment_0".equals(tag)) {
            return new FragmentMobilePaymentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_mobile_payment is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/fragment_payment_0".equals(tag)) {
            // Worked example: fragment_payment maps to 10 in the table. With the tag
            // layout/fragment_payment_0, index 0 of the one-element array is cast to the
            // FrameLayout container. No include or id tables are passed.
            FrameLayout paymentContainer = (FrameLayout) ViewDataBinding.B(view, 1, null, null)[0];
            FragmentPaymentBinding binding = new FragmentPaymentBinding(null, view, paymentContainer);
            binding.mDirtyFlags = -1L;
            binding.paymentContainer.setTag(null);
            // Under the fixed resource id noted in case 3, the root view keeps a reference to this
            // binding.
            view.setTag(2131362304, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/fragment_payment_type_list_0".equals(tag)) {
            // Same shape as case 10. Index 0 of a one-element array is the RecyclerView, which is
            // untagged before the binding is attached to the root.
            RecyclerView paymentTypeList = (RecyclerView) ViewDataBinding.B(view, 1, null, null)[0];
            FragmentPaymentTypeListBinding binding = new FragmentPaymentTypeListBinding(null, view, paymentTypeList);
            binding.mDirtyFlags = -1L;
            binding.paymentTypeList.setTag(null);
            view.setTag(2131362304, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_payment_type_list is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/fragment_save_credit_cart_bottom_0".equals(tag)) {
            return new FragmentSaveCreditCartBottomBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_save_credit_cart_bottom is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/fragment_summary_0".equals(tag)) {
            return new FragmentSummaryBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_summary is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/fragment_transfer_0".equals(tag)) {
            return new FragmentTransferBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_transfer is invalid. Received: " + tag);
        }
        case 15: {
          if ("layout/fragment_use_refund_or_giftcard_bottom_0".equals(tag)) {
            return new FragmentUseRefundOrGiftcardBottomBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_use_refund_or_giftcard_bottom is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/item_cargo_0".equals(tag)) {
            // Six views are read, and every one, including the CardView at index 0, has its tag
            // cleared below before the binding is attached to the root view.
            Object[] bindings = ViewDataBinding.B(view, 6, null, null);
            CardView cardView = (CardView) bindings[0];
            TextView detailText = (TextView) bindings[4];
            TextView titleText = (TextView) bindings[3];
            AppCompatImageView iconImage = (AppCompatImageView) bindings[5];
            RadioButton radioButton = (RadioButton) bindings[2];
            RelativeLayout itemLayout = (RelativeLayout) bindings[1];
            ItemCargoBinding binding = new ItemCargoBinding(null, view, cardView, detailText, titleText, iconImage, radioButton, itemLayout);
            binding.mDirtyFlags = -1L;
            binding.cardView.setTag(null);
            binding.detailText.setTag(null);
            binding.titleText.setTag(null);
            binding.iconImage.setTag(null);
            binding.radioButton.setTag(null);
            binding.itemLayout.setTag(null);
            view.setTag(2131362304, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_cargo is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/item_credit_cart_at_the_door_bank_0".equals(tag)) {
            // Index order differs from constructor order: 3 is the bank image, 1 the radio button,
            // 0 the card and 2 the bank name. The casts must follow these indexes, not the
            // argument list.
            Object[] bindings = ViewDataBinding.B(view, 4, null, null);
            ImageView bankImage = (ImageView) bindings[3];
            RadioButton radioButton = (RadioButton) bindings[1];
            CardView cardView = (CardView) bindings[0];
            TextView bankName = (TextView) bindings[2];
            ItemCreditCartAtTheDoorBankBinding binding = new ItemCreditCartAtTheDoorBankBinding(null, view, bankImage, radioButton, cardView, bankName);
            binding.mDirtyFlags = -1L;
            binding.bankImage.setTag(null);
            binding.radioButton.setTag(null);
            binding.cardView.setTag(null);
            binding.bankName.setTag(null);
            view.setTag(2131362304, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_credit_cart_at_the_door_bank is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/item_large_cargo_product_0".equals(tag)) {
            // Only the view-id table is passed, with no include table. Index 0 is the
            // MaterialCardView root, and indexes 1 and 2 are the product image and name.
            Object[] bindings = ViewDataBinding.B(view, 3, null, ItemLargeCargoProductBinding.sViewsWithIds);
            AppCompatImageView productImage = (AppCompatImageView) bindings[1];
            AppCompatTextView productName = (AppCompatTextView) bindings[2];
            ItemLargeCargoProductBinding binding = new ItemLargeCargoProductBinding(null, view, productImage, productName);
            binding.mDirtyFlags = -1L;
            ((MaterialCardView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_large_cargo_product is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/item_mobile_payment_method_0".equals(tag)) {
            return new ItemMobilePaymentMethodBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_mobile_payment_method is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/item_payment_decription_0".equals(tag)) {
            return new ItemPaymentDecriptionBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_payment_decription is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/item_payment_type_0".equals(tag)) {
            // Three views: the CardView at 0, the icon at 1 and the name text at 2. Each is
            // untagged below before the binding is attached under the fixed id.
            Object[] bindings = ViewDataBinding.B(view, 3, null, null);
            CardView cardView = (CardView) bindings[0];
            AppCompatImageView iconImage = (AppCompatImageView) bindings[1];
            TextView nameText = (TextView) bindings[2];
            ItemPaymentTypeBinding binding = new ItemPaymentTypeBinding(null, view, cardView, iconImage, nameText);
            binding.mDirtyFlags = -1L;
            binding.cardView.setTag(null);
            binding.iconImage.setTag(null);
            binding.nameText.setTag(null);
            view.setTag(2131362304, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_payment_type is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/item_pickup_delivery_address_0".equals(tag)) {
            // Index 0 is the ConstraintLayout root, which is untagged directly through the array.
            // Indexes 1 to 3 are the title, address and detail text views, whose tags are cleared
            // through the binding's fields.
            Object[] bindings = ViewDataBinding.B(view, 6, null, ItemPickupDeliveryAddressBinding.sViewsWithIds);
            AppCompatImageView iconImage = (AppCompatImageView) bindings[4];
            TextView addressText = (TextView) bindings[2];
            TextView titleText = (TextView) bindings[1];
            TextView detailText = (TextView) bindings[3];
            TextView extraText = (TextView) bindings[5];
            ItemPickupDeliveryAddressBinding binding = new ItemPickupDeliveryAddressBinding(null, view, addressText, titleText, detailText);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.addressText.setTag(null);
            binding.titleText.setTag(null);
            binding.detailText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_pickup_delivery_address is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/item_refund_or_giftcard_summary_0".equals(tag)) {
            return new ItemRefundOrDaldaNexBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_refund_or_giftcard_summary is invalid. Received: " + tag);
        }
        case 24: {
          if ("layout/item_summary_detail_0".equals(tag)) {
            return new ItemSummaryDetailBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_summary_detail is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/item_summary_pickup_point_0".equals(tag)) {
            return new ItemSummaryPickupPointBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_summary_pickup_point is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table. Every one of the 25 cases either
    // returns a binding or throws inside the switch.
    return null;
  }

  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    // An empty array returns null before the table lookup, so views[0] is never read out of
    // bounds.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for registered layouts. A null tag throws
      // just as it does in b.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
