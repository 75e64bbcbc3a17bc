package com.velvevex.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/item_large_cargo_product.xml (a product of the delivery step's large
 * cargo: its image and name, the layout's binding_1 and binding_2). The build runs no binding
 * generator, so this is its output written out.
 */
public final class ItemLargeCargoProductBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatTextView productName;

  ItemLargeCargoProductBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.productImage = rootView.findViewWithTag("binding_1");
    this.productName = rootView.findViewWithTag("binding_2");
  }

  @NonNull
  public static ItemLargeCargoProductBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_large_cargo_product, parent, false);
    if (attachToParent) parent.addView(root);
    return new ItemLargeCargoProductBinding(root);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
