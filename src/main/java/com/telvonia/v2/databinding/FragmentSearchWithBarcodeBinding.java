/*
 * Wraps the search-with-barcode layout (a LinearLayout root holding two ConstraintLayout
 * containers and a ViewPager2) so callers reach its views through typed final fields. Both inflate
 * overloads lead into bind. bind looks up each child by id in a fixed order. It either builds the
 * binding or throws a NullPointerException that names the first id it could not find.
 */
package com.telvonia.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/fragment_search_with_barcode.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class FragmentSearchWithBarcodeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns it, and every child lookup in bind searches
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCameraSearchContainer;

  @NonNull
  public final ConstraintLayout clKeyboardSearchContainer;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSearchWithBarcodeBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clCameraSearchContainer,
      @NonNull ConstraintLayout clKeyboardSearchContainer, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clCameraSearchContainer = clCameraSearchContainer;
    this.clKeyboardSearchContainer = clKeyboardSearchContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchWithBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchWithBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's layout params apply while
    // still returning the layout's own root. The separate addView means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_with_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchWithBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view jumps out of the labeled block to the throw below. id keeps the last id
    // tried, so if clKeyboardSearchContainer is absent the message names that id and viewPager is
    // never searched.
    missingId: {
      id = R.id.clCameraSearchContainer;
      ConstraintLayout clCameraSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCameraSearchContainer == null) {
        break missingId;
      }
      id = R.id.clKeyboardSearchContainer;
      ConstraintLayout clKeyboardSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (clKeyboardSearchContainer == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException.
      return new FragmentSearchWithBarcodeBinding((LinearLayout) rootView, clCameraSearchContainer, clKeyboardSearchContainer, viewPager);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which makes the
    // error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
