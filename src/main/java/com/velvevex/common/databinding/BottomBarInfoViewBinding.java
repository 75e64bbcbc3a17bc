/*
 * Binds the bottom bar info layout: inflate builds the view tree and looks up the verify button,
 * the content layout and the footer by id. The constructor only stores them, so callers reach the
 * views through the public fields and the root through getRoot.
 */
package com.velvevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/bottom_bar_info_view.xml (view binding). The build runs no
 * view-binding generator, so this is its output written out.
 */
public final class BottomBarInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonVerify;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View footerLayout;

  private BottomBarInfoViewBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonVerify,
      @NonNull LinearLayout contentLayout, @NonNull View footerLayout) {
    this.rootView = rootView;
    this.buttonVerify = buttonVerify;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarInfoViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; the root is added just below when
    // attachToParent is true, and the same root is returned either way.
    View root = inflater.inflate(R.layout.bottom_bar_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each view is found under the root by id and cast to its field's type.
    return new BottomBarInfoViewBinding((LinearLayout) root, (MaterialButton) root.findViewById(R.id.buttonVerify),
        (LinearLayout) root.findViewById(R.id.contentLayout), root.findViewById(R.id.footerLayout));
  }
}
