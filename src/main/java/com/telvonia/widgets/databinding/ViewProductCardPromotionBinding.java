/*
 * Binds the promotion ribbon layout. inflate builds it, adds it to the parent if asked, and hands
 * the root to bind. bind looks up the single text view and wraps it with the root, so a view
 * inflated elsewhere can be bound through bind as well.
 */
package com.telvonia.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvonia.widgets.R;

/**
 * Generated from res/layout/view_product_card_promotion.xml (view binding), the product card's promotion ribbon (PromotionView). The build runs no view-binding
 * generator, so this is its output written out.
 */
public final class ViewProductCardPromotionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView text;

  private ViewProductCardPromotionBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductCardPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_card_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating keeps one lookup path, with one error path, for both entry points.
    return bind(root);
  }

  @NonNull
  public static ViewProductCardPromotionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path with id still naming
    // the view it missed.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when text was found; the cast needs a FrameLayout root.
      return new ViewProductCardPromotionBinding((FrameLayout) rootView, text);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
