/*
 * Binds the entrance info layout, four TextViews (actionView, subtitle1, subtitle2, title) under a
 * LinearLayout root. Both inflate overloads end in bind. bind resolves the four ids in that order
 * and stops at the first missing one, reporting it by resource name. A successful bind yields a
 * binding whose fields all hold found views.
 */
package com.telvonia.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/layout_entrance_info.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class LayoutEntranceInfoBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot and searched by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView subtitle1;

  @NonNull
  public final TextView subtitle2;

  @NonNull
  public final TextView title;

  /**
   * All four parameters are TextViews, so only their order ties each argument to its field. bind
   * passes them in the same order as this signature.
   */
  private LayoutEntranceInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView actionView,
      @NonNull TextView subtitle1, @NonNull TextView subtitle2, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEntranceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEntranceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind. Attachment is a separate
    // addView, so parent cannot be null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_entrance_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEntranceInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits with id set to the failed lookup. For example, a missing subtitle2 reports
    // R.id.subtitle2 and title is never searched.
    missingId: {
      id = R.id.actionView;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      TextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      TextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four views were found. The root cast expects a LinearLayout.
      return new LayoutEntranceInfoBinding((LinearLayout) rootView, actionView, subtitle1, subtitle2, title);
    }
    // Converts the failing id to its package:type/entry resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
