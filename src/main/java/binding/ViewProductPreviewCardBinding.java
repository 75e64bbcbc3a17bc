/*
 * Binds the views of the product preview card layout: a color chip, a single-or-slider image view,
 * two promotion views, a rating bar view, a name text, and two price views, all under a
 * LinearLayout root. Only the three-argument inflate is declared, so callers always state the
 * parent and whether to attach. bind resolves the eight children in order and either returns the
 * immutable binding or throws, naming the first absent id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvonia.widgets.ui.items.productcard.uicomponents.colorchip.ColorChipView;
import com.telvonia.widgets.ui.items.productcard.uicomponents.imageview.ProductSingleOrSliderImageView;
import com.telvonia.widgets.ui.items.productcard.uicomponents.promotion.PromotionView;
import com.telvonia.widgets.ui.items.productcard.uicomponents.promotionpriceview.ProductCardPromotionPriceView;
import com.telvonia.widgets.ui.items.productcard.uicomponents.rating.RatingBarView;
import com.telvonia.widgets.ui.items.productcard.uicomponents.verticalpriceview.ProductCardVerticalPriceView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_product_preview_card.xml (view binding), the home's product preview card (ProductPreviewCardView). The build runs no view-binding
 * generator, so this is its output written out.
 */
public final class ViewProductPreviewCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final and set once by the private constructor, which bind alone calls
   * after every lookup has returned a non-null view.
   */
  @NonNull
  public final ColorChipView colorChip;

  @NonNull
  public final ProductSingleOrSliderImageView imageView;

  /**
   * Two fields share the PromotionView type. They are told apart only by their ids, firstPromotion
   * and secondPromotion, in the lookups below.
   */
  @NonNull
  public final PromotionView firstPromotion;

  @NonNull
  public final PromotionView secondPromotion;

  @NonNull
  public final RatingBarView ratingBar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ProductCardPromotionPriceView promotionPriceView;

  @NonNull
  public final ProductCardVerticalPriceView verticalPriceView;

  private ViewProductPreviewCardBinding(@NonNull LinearLayout rootView, @NonNull ColorChipView colorChip, @NonNull ProductSingleOrSliderImageView imageView, @NonNull PromotionView firstPromotion, @NonNull PromotionView secondPromotion, @NonNull RatingBarView ratingBar, @NonNull TextView nameText, @NonNull ProductCardPromotionPriceView promotionPriceView, @NonNull ProductCardVerticalPriceView verticalPriceView) {
    this.rootView = rootView;
    this.colorChip = colorChip;
    this.imageView = imageView;
    this.firstPromotion = firstPromotion;
    this.secondPromotion = secondPromotion;
    this.ratingBar = ratingBar;
    this.nameText = nameText;
    this.promotionPriceView = promotionPriceView;
    this.verticalPriceView = verticalPriceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductPreviewCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params, and the card is attached by
    // the explicit addView. When attachToParent is true, parent must be non-null for that call.
    View root = inflater.inflate(R.layout.view_product_preview_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductPreviewCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run colorChip, imageView, firstPromotion, secondPromotion, ratingBar, nameText,
    // promotionPriceView, then verticalPriceView, and id is set before each. If secondPromotion
    // and nameText are both absent, only secondPromotion, the fourth lookup, is reported.
    missingId: {
      id = R.id.colorChip;
      ColorChipView colorChip = ViewBindings.findChildViewById(rootView, id);
      if (colorChip == null) {
        break missingId;
      }

      id = R.id.imageView;
      ProductSingleOrSliderImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.firstPromotion;
      PromotionView firstPromotion = ViewBindings.findChildViewById(rootView, id);
      if (firstPromotion == null) {
        break missingId;
      }

      id = R.id.secondPromotion;
      PromotionView secondPromotion = ViewBindings.findChildViewById(rootView, id);
      if (secondPromotion == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBarView ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The two price views are looked up after the name text. A card tree missing any earlier
      // view fails before they are searched.
      id = R.id.promotionPriceView;
      ProductCardPromotionPriceView promotionPriceView = ViewBindings.findChildViewById(rootView, id);
      if (promotionPriceView == null) {
        break missingId;
      }

      id = R.id.verticalPriceView;
      ProductCardVerticalPriceView verticalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (verticalPriceView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must be a LinearLayout for this cast
      // to succeed.
      return new ViewProductPreviewCardBinding((LinearLayout) rootView, colorChip, imageView, firstPromotion, secondPromotion, ratingBar, nameText, promotionPriceView, verticalPriceView);
    }
    // The id left by the break is turned into its "package:type/entry" name, for example one
    // ending in ":id/colorChip" when the chip is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
