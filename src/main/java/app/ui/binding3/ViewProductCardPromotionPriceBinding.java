/*
 * Binds the promotion price layout: a LinearLayout root with price, promotionPrice and label
 * TextViews. bind looks the three up in that order and either returns a binding holding all of
 * them or throws. inflate inflates the layout, optionally attaches it, then binds.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_product_card_promotion_price.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewProductCardPromotionPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView promotionPrice;

  @NonNull
  public final TextView label;

  private ViewProductCardPromotionPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView price, @NonNull TextView promotionPrice, @NonNull TextView label) {
    this.rootView = rootView;
    this.price = price;
    this.promotionPrice = promotionPrice;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductCardPromotionPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used here only for the root's layout params. Attaching happens on the next line
    // when asked, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_product_card_promotion_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductCardPromotionPriceBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails it is the one reported. For example,
    // with price and label both absent, the break comes at price and only price is named in the
    // message.
    int id;
    missingId: {
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.promotionPrice;
      TextView promotionPrice = ViewBindings.findChildViewById(rootView, id);
      if (promotionPrice == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // This is reached only once all three lookups are non-null. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ViewProductCardPromotionPriceBinding((LinearLayout) rootView, price, promotionPrice, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
