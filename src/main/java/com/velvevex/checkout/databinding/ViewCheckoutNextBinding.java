package com.velvevex.checkout.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_checkout_next.xml (the stepper's next button, included as
 * pendingView). The build runs no binding generator, so this is its output written out.
 */
public final class ViewCheckoutNextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvNext;

  ViewCheckoutNextBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.tvNext = rootView.findViewById(R.id.tvNext);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
