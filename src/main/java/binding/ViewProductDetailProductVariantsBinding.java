/*
 * Binds the product-variants section of the product detail screen: a title, a divider and a
 * RecyclerView, all under a LinearLayout root. The inflate overloads inflate the layout and pass
 * it to bind. bind resolves each child by id and either builds the immutable binding or throws,
 * naming the first view it could not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_product_detail_product_variants.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewProductDetailProductVariantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed only as View, so the lookup accepts whatever view class carries the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleView;

  private ViewProductDetailProductVariantsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull View divider, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailProductVariantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductDetailProductVariantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only, because attachToRoot is false. Adding the root to
    // parent is left to the check below, which calls addView on parent and so requires it to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_product_detail_product_variants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductDetailProductVariantsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order recyclerView, divider, titleView. When several are absent, only the
    // earliest one in this order is reported.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewProductDetailProductVariantsBinding((LinearLayout) rootView, recyclerView, divider, titleView);
    }
    // getResourceName yields the full "package:type/entry" form, so the message names the exact
    // id, such as one ending in ":id/divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
