/*
 * Binds the product-detail warning layout, a FrameLayout root with a content TextView. bind looks
 * up only content by id. It takes container from the root itself, so container and rootView end up
 * as the same object. inflate creates the view and always goes through bind.
 */
package com.telvonia.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/layout_product_detail_warning.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class LayoutProductDetailWarningBinding implements ViewBinding {
  /**
   * Root FrameLayout returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set to the same FrameLayout as rootView by bind, not found by a separate lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView content;

  private LayoutProductDetailWarningBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull TextView content) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductDetailWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductDetailWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaches only after inflation so bind receives the FrameLayout root. parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_product_detail_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductDetailWarningBinding bind(@NonNull View rootView) {
    int id;
    // content is the only lookup that can fail, so a thrown error always names R.id.content.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // container is the root cast to FrameLayout, because the root view itself serves as the
      // container.
      FrameLayout container = (FrameLayout) rootView;
      // The same root object is passed twice, as rootView and as container.
      return new LayoutProductDetailWarningBinding((FrameLayout) rootView, container, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
