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
 * Generated from res/layout/item_default_widget.xml (view binding), the home list's row for a widget
 * type it has no item for. The build runs no view-binding generator, so this is its output written
 * out.
 */
public final class ItemDefaultWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemDefaultWidgetBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_default_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemDefaultWidgetBinding((FrameLayout) root);
  }
}
