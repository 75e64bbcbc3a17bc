/*
 * Binds the frame_review layout. inflate builds it and passes the root to bind, which locates the
 * ProductReviewView by id, throws with the id's resource name if it is missing, and wraps the view
 * with the FrameLayout root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.velvevex.telvonia.R;

import com.telvonia.v2.pdp.ui.reviews.ui.ProductReviewView;

public final class FrameReviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProductReviewView reviewView;

  public FrameReviewBinding(@NonNull FrameLayout rootView,
      @NonNull ProductReviewView reviewView) {
    this.rootView = rootView;
    this.reviewView = reviewView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true it must be non-null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.frame_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameReviewBinding bind(@NonNull View rootView) {
    ProductReviewView reviewView = rootView.findViewById(R.id.reviewView);
    if (reviewView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.reviewView)));
    }
    // Throws ClassCastException when the inflated root is not a FrameLayout.
    return new FrameReviewBinding((FrameLayout) rootView, reviewView);
  }
}
