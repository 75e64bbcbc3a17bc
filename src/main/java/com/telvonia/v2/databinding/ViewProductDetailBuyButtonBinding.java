/*
 * Wraps the product detail buy button layout: a LinearLayout root containing the shared
 * QuantityPickerView and a Button. inflate creates the tree and passes it to bind. bind resolves
 * the quantity picker first and the action button second and constructs the binding only when both
 * exist. The first missing child stops the search and is named in a NullPointerException. A root
 * that is not a LinearLayout fails the cast in bind.
 */
package com.telvonia.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvonia.uicomponents.quantitypickerview.QuantityPickerView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_product_detail_buy_button.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewProductDetailBuyButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The value from the generic lookup is cast to QuantityPickerView on assignment, so a child of
   * another class with this id makes bind throw ClassCastException.
   */
  @NonNull
  public final QuantityPickerView quantityPicker;

  /**
   * Typed as Button, so any Button subclass in the layout satisfies it.
   */
  @NonNull
  public final Button actionButton;

  private ViewProductDetailBuyButtonBinding(@NonNull LinearLayout rootView, @NonNull QuantityPickerView quantityPicker, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.quantityPicker = quantityPicker;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailBuyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductDetailBuyButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation and attachment are separate steps: the parent supplies layout params, and addView
    // attaches only on request.
    View root = inflater.inflate(R.layout.view_product_detail_buy_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductDetailBuyButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched first. If the picker is missing, the action button is never looked up, and the
      // error names quantityPicker.
      id = R.id.quantityPicker;
      QuantityPickerView quantityPicker = ViewBindings.findChildViewById(rootView, id);
      if (quantityPicker == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only after both lookups succeed.
      return new ViewProductDetailBuyButtonBinding((LinearLayout) rootView, quantityPicker, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
