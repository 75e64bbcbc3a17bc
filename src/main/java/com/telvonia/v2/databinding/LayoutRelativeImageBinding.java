/*
 * Binds the relative image layout, a RelativeLayout root wrapping an AppCompatImageView. bind
 * looks up imageView by id. The wrapper field is simply the root cast to RelativeLayout, so it and
 * rootView are the same view. inflate creates the tree and defers to bind, which throws naming the
 * id if the image view is missing.
 */
package com.telvonia.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/layout_relative_image.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class LayoutRelativeImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same RelativeLayout as rootView; bind assigns it from the root rather than by id.
   */
  @NonNull
  public final RelativeLayout relativeLayoutSliderImageWrapper;

  @NonNull
  public final AppCompatImageView imageView;

  private LayoutRelativeImageBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout relativeLayoutSliderImageWrapper, @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.relativeLayoutSliderImageWrapper = relativeLayoutSliderImageWrapper;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRelativeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRelativeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates relative to parent without attaching, so the root is returned. Attachment then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_relative_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRelativeImageBinding bind(@NonNull View rootView) {
    int id;
    // imageView is the only lookup, so a failure always reports R.id.imageView.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The wrapper is the root itself, so this cast and the one in the constructor call must
      // agree on RelativeLayout.
      RelativeLayout relativeLayoutSliderImageWrapper = (RelativeLayout) rootView;
      return new LayoutRelativeImageBinding((RelativeLayout) rootView, relativeLayoutSliderImageWrapper, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
