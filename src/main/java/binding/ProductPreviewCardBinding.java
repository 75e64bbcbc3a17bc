/*
 * Creates the binding in one step: inflate builds the layout, optionally attaches it, finds the
 * ProductPreviewCardView child and wraps it with the MaterialCardView root. There is no separate
 * bind method for reusing an existing view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telvonia.v2.productpreview.ProductPreviewCardView;
import com.velvevex.telvonia.R;

public final class ProductPreviewCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ProductPreviewCardView productPreviewCard;

  public ProductPreviewCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ProductPreviewCardView productPreviewCard) {
    this.rootView = rootView;
    this.productPreviewCard = productPreviewCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates res/layout/product_preview_card.xml, the product preview dialog's layout. */
  @NonNull
  public static ProductPreviewCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived layout params while
    // leaving attachment to the addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.product_preview_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ProductPreviewCardView productPreviewCard = ViewBindings.findChildViewById(root, R.id.productPreviewCard);
    // A missing child throws with its resource name; by then the root has already been added to
    // parent if attachToParent was true.
    if (productPreviewCard == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.productPreviewCard)));
    }
    // Throws ClassCastException if the root is not a MaterialCardView.
    return new ProductPreviewCardBinding((MaterialCardView) root, productPreviewCard);
  }
}
