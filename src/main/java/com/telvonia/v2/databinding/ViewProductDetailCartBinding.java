/*
 * Binds the product detail cart layout, whose root is a FrameLayout holding an AppCompatTextView
 * for the item count. Unlike the LinearLayout-rooted bindings in this package, getRoot returns a
 * FrameLayout and bind casts to that type. inflate builds the tree and calls bind. bind resolves
 * the text view by id and constructs the binding only when it is present, and throws a
 * NullPointerException naming the id otherwise.
 */
package com.telvonia.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_product_detail_cart.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewProductDetailCartBinding implements ViewBinding {
  /**
   * Held as a FrameLayout, so getRoot can return that narrower type instead of a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved under the FrameLayout root by id in bind.
   */
  @NonNull
  public final AppCompatTextView tvCartItemCount;

  private ViewProductDetailCartBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView tvCartItemCount) {
    this.rootView = rootView;
    this.tvCartItemCount = tvCartItemCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductDetailCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed for layout params only. The root is added to the parent below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_product_detail_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductDetailCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // On a break, id is R.id.tvCartItemCount, and that resource name goes into the exception.
      id = R.id.tvCartItemCount;
      AppCompatTextView tvCartItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartItemCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a FrameLayout.
      return new ViewProductDetailCartBinding((FrameLayout) rootView, tvCartItemCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
