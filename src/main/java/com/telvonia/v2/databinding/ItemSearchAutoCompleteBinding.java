/*
 * Binds an autocomplete suggestion row, a LinearLayout with a title TextView and a subtitle
 * TextView. Inflation always ends in bind. bind looks up titleText and then subtitleText, and
 * throws with the first missing id's resource name. Otherwise it returns a binding whose three
 * fields never change.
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
 * Generated from res/layout/item_search_auto_complete.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ItemSearchAutoCompleteBinding implements ViewBinding {
  /**
   * Root row view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ItemSearchAutoCompleteBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAutoCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching after inflation keeps root pointing at the row, not the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_search_auto_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAutoCompleteBinding bind(@NonNull View rootView) {
    int id;
    // The id assignment before each lookup is what lets the throw below name the view that was not
    // found.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Both TextViews exist here. The root must be a LinearLayout for the cast to succeed.
      return new ItemSearchAutoCompleteBinding((LinearLayout) rootView, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
