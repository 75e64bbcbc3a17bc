/*
 * Wraps a layout whose root may be one of three view types, recorded in variant and resolved by
 * getRoot. bind handles only the LinearLayout case: it finds the icon and then the content child,
 * and on the first miss it leaves the labelled block to report that id. It always builds variant 0
 * and stores the text view as content.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telvonia.v2.R;

public final class MultiTypeBinding implements ViewBinding {
  // Selects which root view type this instance wraps (see getRoot).
  public final int variant;
  public final ViewGroup rootView;
  public final View content;

  public MultiTypeBinding(int variant, View content, ViewGroup rootView) {
    this.variant = variant;
    this.rootView = rootView;
    this.content = content;
  }

  public static MultiTypeBinding bind(View rootView) {
    // Each lookup sets its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this runs only after the icon
      // is found, so a missing icon is reported first.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new MultiTypeBinding(0, content, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    // 0 maps to LinearLayout, 1 to ComposeView and any other value to MaterialCardView; a variant
    // that disagrees with rootView's real class throws ClassCastException.
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return (ComposeView) rootView;
      default:
        return (MaterialCardView) rootView;
    }
  }
}
