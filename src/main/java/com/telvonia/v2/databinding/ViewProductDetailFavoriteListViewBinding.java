/*
 * Wraps the product detail favorite list layout, whose root is a MaterialCardView and which
 * exposes no child views. inflate creates the card and passes it to bind. bind only checks for
 * null and casts, with no id lookups. A binding therefore carries just the root.
 */
package com.telvonia.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_product_detail_favorite_list_view.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewProductDetailFavoriteListViewBinding implements ViewBinding {
  /**
   * The single reference this binding holds. getRoot returns it as a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  private ViewProductDetailFavoriteListViewBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailFavoriteListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductDetailFavoriteListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used for layout params only. When attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.view_product_detail_favorite_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductDetailFavoriteListViewBinding bind(@NonNull View rootView) {
    // A null root throws here with the message "rootView" before the cast can be reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a MaterialCardView.
    return new ViewProductDetailFavoriteListViewBinding((MaterialCardView) rootView);
  }
}
