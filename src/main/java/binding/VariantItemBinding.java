/*
 * Wraps the variant_item layout: a LinearLayout root with a stroked card, a title, a thumbnail and
 * a check image. inflate creates the tree, optionally attaches it and defers to bind. bind fetches
 * the four children in a fixed order and throws on the first that is absent, so every field of a
 * returned binding is non-null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/variant_item.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class VariantItemBinding implements ViewBinding {
  /**
   * Public here, in addition to being returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Must be a MaterialCardView; a view with this id of another type throws ClassCastException
   * during bind.
   */
  @NonNull
  public final MaterialCardView strokeView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView check;

  private VariantItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView strokeView,
      @NonNull TextView title, @NonNull ImageView thumbnail, @NonNull ImageView check) {
    this.rootView = rootView;
    this.strokeView = strokeView;
    this.title = title;
    this.thumbnail = thumbnail;
    this.check = check;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VariantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VariantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the item root, not the parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.variant_item, parent, false);
    if (attachToParent) {
      // Only safe with a non-null parent; a null one throws NullPointerException when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VariantItemBinding bind(@NonNull View rootView) {
    int id;
    // A miss anywhere skips every later lookup and the constructor, and jumps to the throw below.
    missingId: {
      id = R.id.strokeView;
      MaterialCardView strokeView = ViewBindings.findChildViewById(rootView, id);
      if (strokeView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // Reached only when all four children exist; the root must be a LinearLayout.
      return new VariantItemBinding((LinearLayout) rootView, strokeView, title, thumbnail, check);
    }
    // id is the lookup that failed, e.g. R.id.thumbnail when strokeView and title were found but
    // thumbnail was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
