/*
 * Binds the inflated view_brand_top_carousel layout, whose root element is a ComposeView. A caller
 * sets Compose content on that view through secondComposeView or getRoot().
 */
package com.velvevex.categories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_brand_top_carousel.xml (view binding). The build runs no
 * view-binding generator, so this is its output written out.
 */
public final class ViewBrandTopCarouselBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView secondComposeView;

  private ViewBrandTopCarouselBinding(@NonNull ComposeView rootView, @NonNull ComposeView secondComposeView) {
    this.rootView = rootView;
    this.secondComposeView = secondComposeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrandTopCarouselBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent without attaching, so it still gets layout params from
    // parent. A true attachToParent then adds the root itself, and parent must be non-null for
    // that call.
    View root = inflater.inflate(R.layout.view_brand_top_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same root view fills both fields, so secondComposeView and getRoot() return one
    // ComposeView instance.
    return new ViewBrandTopCarouselBinding((ComposeView) root, (ComposeView) root);
  }
}
