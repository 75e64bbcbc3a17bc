/*
 * Wraps the product-detail info shortcuts layout: a LinearLayout root containing the RecyclerView
 * rvShortcuts. inflate builds the tree and passes its root to bind, which returns the binding once
 * the list is found or throws a NullPointerException naming its id.
 */
package com.telvonia.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_product_detail_product_info_shortcuts.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewProductDetailProductInfoShortcutsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shows no items until a caller gives it an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView rvShortcuts;

  private ViewProductDetailProductInfoShortcutsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvShortcuts) {
    this.rootView = rootView;
    this.rvShortcuts = rvShortcuts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailProductInfoShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed with attach false so the root's layout params suit the parent while the
   * inflater still returns the root; attachToParent true then adds the root with addView and needs
   * a non-null parent.
   */
  @NonNull
  public static ViewProductDetailProductInfoShortcutsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_detail_product_info_shortcuts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductDetailProductInfoShortcutsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvShortcuts;
      RecyclerView rvShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (rvShortcuts == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and fails with ClassCastException
      // otherwise.
      return new ViewProductDetailProductInfoShortcutsBinding((LinearLayout) rootView, rvShortcuts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
