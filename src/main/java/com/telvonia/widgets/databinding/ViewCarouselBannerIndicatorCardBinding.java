package com.telvonia.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.telvonia.widgets.R;

/**
 * Generated from res/layout/view_carousel_banner_indicator_card.xml (view binding), the carousel
 * banner's page counter that CarouselBannerIndicatorView inflates into itself. The build runs no
 * view-binding generator, so this is its output written out.
 */
public final class ViewCarouselBannerIndicatorCardBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private ViewCarouselBannerIndicatorCardBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarouselBannerIndicatorCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_carousel_banner_indicator_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ComposeView composeView = (ComposeView) root;
    return new ViewCarouselBannerIndicatorCardBinding(composeView, composeView);
  }
}
