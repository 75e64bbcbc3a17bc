/*
 * Binds the product detail button layout: a LinearLayout root holding an ImageView and a TextView.
 * inflate produces the tree and passes it to bind. bind finds the image first and the text second
 * and only then calls the private constructor, so both fields are non-null on a returned binding.
 * If a child is missing, bind throws a NullPointerException that names the first missing id in
 * that order.
 */
package com.telvonia.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_product_detail_button_view.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewProductDetailButtonViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved first in bind. If both children are absent, this id is the one reported.
   */
  @NonNull
  public final ImageView buttonImage;

  /**
   * Resolved second. Its id appears in the error only when buttonImage was found.
   */
  @NonNull
  public final TextView buttonText;

  private ViewProductDetailButtonViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonImage, @NonNull TextView buttonText) {
    this.rootView = rootView;
    this.buttonImage = buttonImage;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductDetailButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params here. Attaching is left to the optional addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_product_detail_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductDetailButtonViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labelled block lets any failed lookup jump past construction with id still holding the
      // failing resource id.
      id = R.id.buttonImage;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      id = R.id.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after both children were
      // found.
      return new ViewProductDetailButtonViewBinding((LinearLayout) rootView, buttonImage, buttonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
