/*
 * Binds the bottom selection fragment's LinearLayout root to its close button, ViewPager2 pager
 * and TabLayout. inflate builds the tree and passes it to bind, which resolves the three children
 * in that order and throws naming the first missing one, so a returned binding never holds a null
 * view.
 */
package com.telvonia.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/fragment_bottom_lorve_ria_selection.xml (view binding). The build runs no
 * view-binding generator, so this is its output written out.
 */
public final class FragmentBottomLorveRiaSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentBottomLorveRiaSelectionBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach; the caller adds the root itself.
   */
  @NonNull
  public static FragmentBottomLorveRiaSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomLorveRiaSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the branch below adds it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_bottom_lorve_ria_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomLorveRiaSelectionBinding bind(@NonNull View rootView) {
    // Tracks which child is being resolved, so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Only reached when all three views exist; the cast expects a LinearLayout root.
      return new FragmentBottomLorveRiaSelectionBinding((LinearLayout) rootView, closeButton, pager, tabLayout);
    }
    // Example: a layout that lacks pager stops at that check with id equal to R.id.pager, and the
    // thrown message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
