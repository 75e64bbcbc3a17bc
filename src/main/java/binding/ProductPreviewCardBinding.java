package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.telvonia.v2.productpreview.ProductPreviewCardView;

/**
 * Wraps a ProductPreviewCardView inside a MaterialCardView root. getRoot returns the card, so
 * adding this to a parent adds the card.
 */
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
}
