/*
 * Binds the rating bar layout. inflate builds it, adds it to the parent if asked, and hands the
 * root to bind, which looks up the rating bar and its title. Any missing view ends binding with a
 * NullPointerException that names it, so a returned binding always holds both views.
 */
package com.telvonia.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvonia.widgets.R;

/**
 * Generated from res/layout/view_raiting_bar.xml (view binding), the product card's rating bar (RatingBarView). The build runs no view-binding
 * generator, so this is its output written out.
 */
public final class ViewRaitingBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView title;

  private ViewRaitingBarBinding(@NonNull LinearLayout rootView, @NonNull RatingBar ratingBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRaitingBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_raiting_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind also serves views that were inflated elsewhere.
    return bind(root);
  }

  @NonNull
  public static ViewRaitingBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so the error path reports the first view missing. For
      // example, if ratingBar is found and title is not, id holds R.id.title when the break lands.
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast needs a LinearLayout root, or it throws
      // ClassCastException.
      return new ViewRaitingBarBinding((LinearLayout) rootView, ratingBar, title);
    }
    // The thrown message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
