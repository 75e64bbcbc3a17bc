/*
 * Binds the vertical price layout: a LinearLayout root holding discountRate, discountIcon,
 * oldPrice and price. bind finds the four views in that order and builds the binding only if every
 * one is found. Otherwise it throws a NullPointerException naming the first absent id. inflate
 * inflates the layout, attaches it if asked and delegates to bind.
 */
package app.ui.binding3;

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
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_product_card_vertical_price.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewProductCardVerticalPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discountRate;

  @NonNull
  public final ImageView discountIcon;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  private ViewProductCardVerticalPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView discountRate, @NonNull ImageView discountIcon, @NonNull TextView oldPrice, @NonNull TextView price) {
    this.rootView = rootView;
    this.discountRate = discountRate;
    this.discountIcon = discountIcon;
    this.oldPrice = oldPrice;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductCardVerticalPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, which may be null, is given to the inflater only for the root's layout params. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_product_card_vertical_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductCardVerticalPriceBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so it holds the one just tried. For example, if
    // discountRate and discountIcon are found but oldPrice is not, the block ends at the third
    // check with id set to R.id.oldPrice, and price is never looked up.
    missingId: {
      id = R.id.discountRate;
      TextView discountRate = ViewBindings.findChildViewById(rootView, id);
      if (discountRate == null) {
        break missingId;
      }

      id = R.id.discountIcon;
      ImageView discountIcon = ViewBindings.findChildViewById(rootView, id);
      if (discountIcon == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewProductCardVerticalPriceBinding((LinearLayout) rootView, discountRate, discountIcon, oldPrice, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
