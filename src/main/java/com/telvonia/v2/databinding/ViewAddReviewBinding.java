/*
 * Wraps the add-review layout, a LinearLayout root holding a single MaterialButton, behind typed
 * fields. The one-argument inflate delegates to the three-argument one, which inflates the layout
 * and passes the root to bind. bind finds the button by id and builds the binding only when the
 * button exists, so button is non-null on any returned instance. Otherwise bind throws a
 * NullPointerException carrying the id's resource name.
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
import com.google.android.material.button.MaterialButton;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_add_review.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewAddReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view this binding exposes. It is resolved by id under the root, not taken from
   * the root itself.
   */
  @NonNull
  public final MaterialButton button;

  private ViewAddReviewBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly. When it is false the view comes back detached.
    View root = inflater.inflate(R.layout.view_add_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A failed lookup breaks out of the labelled block with id still set to R.id.button, which
      // the lines after the block turn into a readable name for the exception.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ViewAddReviewBinding((LinearLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
