package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvonia.v2.pdp.ui.reviews.ui.ProductReviewView;

/**
 * FrameLayout root around a ProductReviewView. ProductReviewCardBinding wraps the same view in a
 * card root instead.
 */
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
}
