/*
 * Binds the product detail bottom box: a LinearLayout root containing a MaterialCardView, the
 * app's ProductPriceView and its AddToCartButtonView. inflate builds the tree and calls bind. bind
 * resolves the card, the price view and the button in that order and returns a binding only when
 * all three are present. The first child that cannot be found stops the search, and its id is
 * reported in a NullPointerException. Later children are then never looked up.
 */
package com.telvonia.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvonia.v2.pdp.ui.bottombox.price.ProductPriceView;
import com.google.android.material.card.MaterialCardView;
import com.telvonia.v2.pdp.ui.bottombox.addtocartbutton.AddToCartButtonView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_product_detail_bottom_box.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewProductDetailBottomBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The card container, resolved first in bind.
   */
  @NonNull
  public final MaterialCardView card;

  /**
   * Assigned from a generic lookup, so a child with this id that is not a ProductPriceView makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final ProductPriceView productPrice;

  /**
   * Resolved last. Its absence is reported only when card and productPrice were both found.
   */
  @NonNull
  public final AddToCartButtonView addToCartButton;

  private ViewProductDetailBottomBoxBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView card, @NonNull ProductPriceView productPrice, @NonNull AddToCartButtonView addToCartButton) {
    this.rootView = rootView;
    this.card = card;
    this.productPrice = productPrice;
    this.addToCartButton = addToCartButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailBottomBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductDetailBottomBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated against parent without attaching, so layout params come from the
    // parent. addView then attaches it only when requested.
    View root = inflater.inflate(R.layout.view_product_detail_bottom_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductDetailBottomBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if card is found but productPrice is not, the break happens with id equal to
      // R.id.productPrice, and addToCartButton is never searched.
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.productPrice;
      ProductPriceView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.addToCartButton;
      AddToCartButtonView addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null views. The root must also be a
      // LinearLayout, or the cast throws.
      return new ViewProductDetailBottomBoxBinding((LinearLayout) rootView, card, productPrice, addToCartButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
