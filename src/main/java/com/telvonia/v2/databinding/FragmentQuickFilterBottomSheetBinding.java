/*
 * Binds the quick filter bottom sheet's LinearLayout root to a card view, a
 * FilterAttributeListView and a filter RecyclerView. inflate builds the tree, and bind resolves
 * the three children in order, throwing with the resource name of the first that is missing, so
 * all public fields are non-null in any instance.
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
import com.google.android.material.card.MaterialCardView;
import com.telvonia.v2.plp.filterDetail.FilterAttributeListView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/fragment_quick_filter_bottom_sheet.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class FragmentQuickFilterBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final FilterAttributeListView filterAttributeListView;

  @NonNull
  public final RecyclerView filterList;

  private FragmentQuickFilterBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardView, @NonNull FilterAttributeListView filterAttributeListView, @NonNull RecyclerView filterList) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.filterAttributeListView = filterAttributeListView;
    this.filterList = filterList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached.
   */
  @NonNull
  public static FragmentQuickFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent here only supplies layout parameters; attachment happens below and then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_quick_filter_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickFilterBottomSheetBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so the error path can tell which view was absent.
    int id;
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.filterAttributeListView;
      FilterAttributeListView filterAttributeListView = ViewBindings.findChildViewById(rootView, id);
      if (filterAttributeListView == null) {
        break missingId;
      }

      // filterList is found from the root, separately from filterAttributeListView, so neither
      // needs to contain the other.
      id = R.id.filterList;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      // Built only after all three lookups pass; the cast needs a LinearLayout root.
      return new FragmentQuickFilterBottomSheetBinding((LinearLayout) rootView, cardView, filterAttributeListView, filterList);
    }
    // Example: with filterAttributeListView missing, id is R.id.filterAttributeListView and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
