package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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
}
