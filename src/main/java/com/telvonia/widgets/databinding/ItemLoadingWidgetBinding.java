package com.telvonia.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvonia.widgets.R;

/**
 * Generated from res/layout/item_loading_widget.xml (view binding), the home list's loading row (a
 * spinner). The build runs no view-binding generator, so this is its output written out.
 */
public final class ItemLoadingWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemLoadingWidgetBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loading_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemLoadingWidgetBinding((FrameLayout) root);
  }
}
