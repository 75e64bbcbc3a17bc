package com.telvonia.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.telvonia.widgets.R;

/**
 * Generated from res/layout/view_express_order.xml (view binding), the express order widget's own
 * layout that ExpressOrderView inflates into itself. The build runs no view-binding generator, so
 * this is its output written out.
 */
public final class ViewExpressOrderBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private ViewExpressOrderBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpressOrderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_express_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ViewExpressOrderBinding((ComposeView) root, (ComposeView) root);
  }
}
