package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.telvonia.widgets.R;

/**
 * Generated from res/layout/view_showcase_product.xml (view binding), the showcase widget's own
 * layout that ShowcaseProductsView inflates into itself: its image, the tags' container over it and
 * the shimmer. The build runs no view-binding generator, so this is its output written out.
 */
public final class ViewShowcaseProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View shimmer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout tagContainer;

  private ViewShowcaseProductBinding(@NonNull FrameLayout rootView, @NonNull View shimmer,
      @NonNull ImageView image, @NonNull ConstraintLayout tagContainer) {
    this.rootView = rootView;
    this.shimmer = shimmer;
    this.image = image;
    this.tagContainer = tagContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShowcaseProductBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_showcase_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ViewShowcaseProductBinding((FrameLayout) root, root.findViewById(R.id.shimmer),
        root.findViewById(R.id.image), root.findViewById(R.id.tagContainer));
  }
}
