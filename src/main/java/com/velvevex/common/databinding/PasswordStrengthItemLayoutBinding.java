/*
 * Binds the password strength item layout, whose root is itself a ComposeView. inflate builds that
 * view, and the binding holds it both as the root and as composeView, so callers set composable
 * content on that one view.
 */
package com.velvevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/password_strength_item_layout.xml (view binding). The build runs no
 * view-binding generator, so this is its output written out.
 */
public final class PasswordStrengthItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private PasswordStrengthItemLayoutBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordStrengthItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; the view is added to parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.password_strength_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same view goes in twice, as the root and as composeView, so no id lookup is needed.
    return new PasswordStrengthItemLayoutBinding((ComposeView) root, (ComposeView) root);
  }
}
