/*
 * Wraps view_favorite, whose root must be a RelativeLayout, and exposes its loading spinner and
 * icon. bind looks both up under the root and fails with an exception that names the first one
 * missing.
 */
package com.telvonia.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_favorite.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewFavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final AppCompatImageView icon;

  private ViewFavoriteBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar loading, @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.loading = loading;
    this.icon = icon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // attaching happens just after.
    View root = inflater.inflate(R.layout.view_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the error below. id is set before each
    // lookup so that the error names the view that was absent.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ViewFavoriteBinding((RelativeLayout) rootView, loading, icon);
    }
    // Only a failed lookup reaches here; the id is turned into its resource name so the message
    // names the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
