/*
 * Binds a card layout around one ProductReviewView. inflate builds product_review_card and passes
 * its root to bind, which finds the review view by id, throws a NullPointerException naming the id
 * if it is missing, and wraps it with the MaterialCardView root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.velvevex.telvonia.R;

import com.google.android.material.card.MaterialCardView;
import com.telvonia.v2.pdp.ui.reviews.ui.ProductReviewView;

public final class ProductReviewCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ProductReviewView productReviewView;

  public ProductReviewCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ProductReviewView productReviewView) {
    this.rootView = rootView;
    this.productReviewView = productReviewView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductReviewCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps parent for layout params only; the addView below does the attaching
    // when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.product_review_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductReviewCardBinding bind(@NonNull View rootView) {
    ProductReviewView productReviewView = rootView.findViewById(R.id.productReviewView);
    // getResourceName turns the numeric id into its resource name, so the message identifies which
    // view the layout lacks.
    if (productReviewView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.productReviewView)));
    }
    // Throws ClassCastException when the root is not a MaterialCardView.
    return new ProductReviewCardBinding((MaterialCardView) rootView, productReviewView);
  }
}
