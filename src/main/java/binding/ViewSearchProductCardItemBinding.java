/*
 * Binds one product card: a LinearLayout root with an image, a name, a delete button, a colour
 * chip and two custom price views. Callers either inflate the layout, optionally attaching it to a
 * parent, or bind an already inflated view; both paths end in bind. bind looks the six children up
 * in a fixed order and stops at the first absent one, reporting its resource name in a
 * NullPointerException. A layout change that drops or renames any of these ids therefore fails
 * when binding, not on later use of the field.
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
import com.telvonia.widgets.ui.items.productcard.uicomponents.colorchip.ColorChipView;
import com.telvonia.widgets.ui.items.productcard.uicomponents.promotionpriceview.ProductCardPromotionPriceView;
import com.telvonia.widgets.ui.items.productcard.uicomponents.verticalpriceview.ProductCardVerticalPriceView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_search_product_card_item.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewSearchProductCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ColorChipView colorChip;

  @NonNull
  public final ProductCardPromotionPriceView promotionPriceView;

  @NonNull
  public final ProductCardVerticalPriceView verticalPriceView;

  /**
   * Private: instances are built only by bind, after every child has been found non-null.
   */
  private ViewSearchProductCardItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView nameText, @NonNull ImageView deleteButton,
      @NonNull ColorChipView colorChip, @NonNull ProductCardPromotionPriceView promotionPriceView, @NonNull ProductCardVerticalPriceView verticalPriceView) {
    this.rootView = rootView;
    this.image = image;
    this.nameText = nameText;
    this.deleteButton = deleteButton;
    this.colorChip = colorChip;
    this.promotionPriceView = promotionPriceView;
    this.verticalPriceView = verticalPriceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchProductCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchProductCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; the parent lends its layout params here, and the view is added by hand
    // below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_search_product_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchProductCardItemBinding bind(@NonNull View rootView) {
    // Tracks the id being searched for; when a break leaves the block it names the first missing
    // child, e.g. R.id.colorChip if image, nameText and deleteButton were found but the chip was
    // not.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.colorChip;
      // A child with this id but another class throws ClassCastException at this assignment, not
      // the missing-view error.
      ColorChipView colorChip = ViewBindings.findChildViewById(rootView, id);
      if (colorChip == null) {
        break missingId;
      }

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

      // Reached only when all six lookups succeeded; the root must itself be a LinearLayout.
      return new ViewSearchProductCardItemBinding((LinearLayout) rootView, image, nameText, deleteButton, colorChip, promotionPriceView, verticalPriceView);
    }
    // The missing id's resource name, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
