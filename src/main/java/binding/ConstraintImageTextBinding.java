/*
 * Binds the constraint_image_text layout to a badge image and a badge name. Instances come only
 * from bind, which inflate calls after building the views, so every instance holds both children;
 * a missing child throws before construction.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/constraint_image_text.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ConstraintImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final AppCompatTextView badgeName;

  private ConstraintImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView badgeImage, @NonNull AppCompatTextView badgeName) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.badgeName = badgeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new view is returned unattached and addView is never
   * reached.
   */
  @NonNull
  public static ConstraintImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.constraint_image_text, parent, false);
    // The view was inflated unattached so that the new root, not the parent, is returned; it is
    // added here only on request.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintImageTextBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break to one shared throw. id always holds the id
    // last tried, so the message names the first missing view.
    missingId: {
      id = R.id.badgeImage;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // If badgeImage is found but badgeName is missing, id is R.id.badgeName at the break, and
      // the message names that resource.
      id = R.id.badgeName;
      AppCompatTextView badgeName = ViewBindings.findChildViewById(rootView, id);
      if (badgeName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ConstraintImageTextBinding((ConstraintLayout) rootView, badgeImage, badgeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
