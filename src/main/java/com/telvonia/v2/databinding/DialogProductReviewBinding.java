/*
 * Holds typed references to the product review dialog's child views under a LinearLayout root.
 * Both inflate overloads end in bind, which resolves each child in a fixed order and either
 * returns a filled binding or throws naming the first view it could not find; every field is
 * therefore non-null once an instance exists.
 */
package com.telvonia.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorredor.statelayout.StateLayout;
import com.google.android.material.button.MaterialButton;
import com.telvonia.v2.productreview.ui.form.ProductReviewRatingFormView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/dialog_product_review.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class DialogProductReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ProductReviewRatingFormView ratingForm;

  @NonNull
  public final MaterialButton button;

  private DialogProductReviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull StateLayout stateLayout, @NonNull ProductReviewRatingFormView ratingForm, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.stateLayout = stateLayout;
    this.ratingForm = ratingForm;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent and no attachment, so the root gets no parent layout parameters.
   */
  @NonNull
  public static DialogProductReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView below keeps attachment under this method's control;
    // with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_product_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductReviewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.ratingForm;
      ProductReviewRatingFormView ratingForm = ViewBindings.findChildViewById(rootView, id);
      if (ratingForm == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new DialogProductReviewBinding((LinearLayout) rootView, imageView, stateLayout, ratingForm, button);
    }
    // Example: if imageView is found but stateLayout is not, id is still R.id.stateLayout and the
    // message ends with its full resource name, such as package:id/stateLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
