/*
 * Holds a FrameLayout root and its single ImageView, so callers reach the view without lookups.
 * inflate builds the layout and hands it to bind, which finds the child or throws if it is absent.
 */
package com.velvevex.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import com.velvevex.authentication.R;

/**
 * Generated from res/layout/view_social_login_button.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewSocialLoginButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  private ViewSocialLoginButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSocialLoginButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSocialLoginButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed as false even when a parent is given. The parent still supplies the
    // root's layout params, addView below does the attaching, and bind always receives the layout
    // root itself.
    View root = inflater.inflate(R.layout.view_social_login_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSocialLoginButtonBinding bind(@NonNull View rootView) {
    int id;
    // break missingId leaves the block while id still holds the child that was not found. The
    // exception below then names that resource, here image_view.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }


      return new ViewSocialLoginButtonBinding((FrameLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
