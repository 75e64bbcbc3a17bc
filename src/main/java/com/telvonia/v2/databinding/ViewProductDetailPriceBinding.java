/*
 * Holds final, typed references to the seven price-related views of the product-detail price
 * layout under a LinearLayout root. The inflate overloads create the tree from
 * R.layout.view_product_detail_price and pass its root to bind. bind resolves each child by id in
 * a fixed order and either builds the instance or throws a NullPointerException naming the first
 * missing id.
 */
package com.telvonia.v2.databinding;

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
 * Generated from res/layout/view_product_detail_price.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewProductDetailPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discountView;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup; the same holds for
   * oldPriceDivider.
   */
  @NonNull
  public final View discountSeparator;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView oldPriceView;

  @NonNull
  public final TextView promotionPriceView;

  @NonNull
  public final View oldPriceDivider;

  @NonNull
  public final TextView mainPriceView;

  /**
   * Private, so bind, after checking every lookup for null, is the only way to build an instance.
   */
  private ViewProductDetailPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView discountView, @NonNull View discountSeparator, @NonNull TextView priceView, @NonNull TextView oldPriceView, @NonNull TextView promotionPriceView, @NonNull View oldPriceDivider, @NonNull TextView mainPriceView) {
    this.rootView = rootView;
    this.discountView = discountView;
    this.discountSeparator = discountSeparator;
    this.priceView = priceView;
    this.oldPriceView = oldPriceView;
    this.promotionPriceView = promotionPriceView;
    this.oldPriceDivider = oldPriceDivider;
    this.mainPriceView = mainPriceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root's layout params fit that parent and
   * bind receives the root itself; attachToParent true then adds it with addView and needs parent
   * to be non-null.
   */
  @NonNull
  public static ViewProductDetailPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_detail_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in the order discountView, discountSeparator, priceView, oldPriceView,
   * promotionPriceView, oldPriceDivider, mainPriceView. If both priceView and mainPriceView are
   * missing, id still holds priceView's id at the break, so the message names priceView only.
   */
  @NonNull
  public static ViewProductDetailPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discountView;
      TextView discountView = ViewBindings.findChildViewById(rootView, id);
      if (discountView == null) {
        break missingId;
      }

      id = R.id.discountSeparator;
      View discountSeparator = ViewBindings.findChildViewById(rootView, id);
      if (discountSeparator == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.oldPriceView;
      TextView oldPriceView = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceView == null) {
        break missingId;
      }

      id = R.id.promotionPriceView;
      TextView promotionPriceView = ViewBindings.findChildViewById(rootView, id);
      if (promotionPriceView == null) {
        break missingId;
      }

      id = R.id.oldPriceDivider;
      View oldPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceDivider == null) {
        break missingId;
      }

      id = R.id.mainPriceView;
      TextView mainPriceView = ViewBindings.findChildViewById(rootView, id);
      if (mainPriceView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root passed to bind is another
      // type.
      return new ViewProductDetailPriceBinding((LinearLayout) rootView, discountView, discountSeparator, priceView, oldPriceView, promotionPriceView, oldPriceDivider, mainPriceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
