/*
 * Wraps the product suggestions layout: a LinearLayout root with a TextView and a
 * SearchProductView. inflate builds the tree and passes its root to bind, which looks up the
 * TextView and then the SearchProductView by id. It returns the binding or throws a
 * NullPointerException naming the first id not found.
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
import com.telvonia.v2.search.ui.suggestion.searchproducts.SearchProductView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_product_suggestions.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewProductSuggestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final SearchProductView searchProductView;

  private ViewProductSuggestionsBinding(@NonNull LinearLayout rootView, @NonNull TextView textView, @NonNull SearchProductView searchProductView) {
    this.rootView = rootView;
    this.textView = textView;
    this.searchProductView = searchProductView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attach false so the inflater returns the layout root for bind; a
   * true attachToParent then adds it through addView, which needs a non-null parent.
   */
  @NonNull
  public static ViewProductSuggestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the TextView is present but searchProductView is not, id holds searchProductView's id at
   * the break, so the message names that view.
   */
  @NonNull
  public static ViewProductSuggestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.searchProductView;
      SearchProductView searchProductView = ViewBindings.findChildViewById(rootView, id);
      if (searchProductView == null) {
        break missingId;
      }

      return new ViewProductSuggestionsBinding((LinearLayout) rootView, textView, searchProductView);
    }
    // getResourceName turns the stored id into a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
