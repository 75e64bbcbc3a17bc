/*
 * Binds the product_promotion_item layout, whose root is a MaterialCardView holding a promotion
 * image, a text and a link image. inflate builds the tree and passes it to bind. bind resolves the
 * three children in order, throwing with the name of the first missing one. It then stores the
 * root twice, once as the private root and once as the public materialCardView field.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/product_promotion_item.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ProductPromotionItemBinding implements ViewBinding {
  /**
   * Same object as materialCardView; this copy is the one getRoot returns.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not looked up by id: bind sets it to the root cast to MaterialCardView, so it and rootView are
   * the same instance.
   */
  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final AppCompatImageView imageViewPromotion;

  @NonNull
  public final AppCompatTextView promotionText;

  @NonNull
  public final AppCompatImageView linkImageView;

  private ProductPromotionItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView materialCardView, @NonNull AppCompatImageView imageViewPromotion, @NonNull AppCompatTextView promotionText, @NonNull AppCompatImageView linkImageView) {
    this.rootView = rootView;
    this.materialCardView = materialCardView;
    this.imageViewPromotion = imageViewPromotion;
    this.promotionText = promotionText;
    this.linkImageView = linkImageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPromotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the card detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPromotionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false this returns the card itself; the parent only sets its layout
    // params.
    View root = inflater.inflate(R.layout.product_promotion_item, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attachToParent true needs a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPromotionItemBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches under the root and does not match the root itself, which is why
    // the card is taken by a cast below instead.
    missingId: {
      id = R.id.imageViewPromotion;
      AppCompatImageView imageViewPromotion = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPromotion == null) {
        break missingId;
      }

      id = R.id.promotionText;
      AppCompatTextView promotionText = ViewBindings.findChildViewById(rootView, id);
      if (promotionText == null) {
        break missingId;
      }

      id = R.id.linkImageView;
      AppCompatImageView linkImageView = ViewBindings.findChildViewById(rootView, id);
      if (linkImageView == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, else ClassCastException; the same cast is repeated
      // for the constructor's first argument.
      MaterialCardView materialCardView = (MaterialCardView) rootView;
      return new ProductPromotionItemBinding((MaterialCardView) rootView, materialCardView, imageViewPromotion, promotionText, linkImageView);
    }
    // Example: image and text present but linkImageView absent gives a message naming
    // R.id.linkImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
