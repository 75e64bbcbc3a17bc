/*
 * Gives typed access to the four child views of the expanded product detail toolbar, which sits
 * under a LinearLayout root. Both inflate overloads inflate the layout and then call bind. Callers
 * that already hold an inflated tree can call bind directly. bind looks up each required child by
 * id and returns a fully populated instance, or throws as soon as one child is absent. Every field
 * is final, so a binding stays tied to the tree it was built from.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvonia.uicomponents.favoritelayout.FavoriteView;
import com.telvonia.v2.pdp.ui.toolbar.cart.ToolbarCartView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_product_detail_expanded_toolbar.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewProductDetailExpandedToolbarBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButtonProductDetail;

  @NonNull
  public final ToolbarCartView toolbarCart;

  @NonNull
  public final FavoriteView favoriteView;

  @NonNull
  public final ImageView shareButtonProductDetail;

  private ViewProductDetailExpandedToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButtonProductDetail, @NonNull ToolbarCartView toolbarCart, @NonNull FavoriteView favoriteView, @NonNull ImageView shareButtonProductDetail) {
    this.rootView = rootView;
    this.backButtonProductDetail = backButtonProductDetail;
    this.toolbarCart = toolbarCart;
    this.favoriteView = favoriteView;
    this.shareButtonProductDetail = shareButtonProductDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailExpandedToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent. The inflated root then gets no layout
    // params from a parent and is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductDetailExpandedToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater uses parent only to build layout params for
    // the root. Attaching happens in the explicit addView below, which needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_product_detail_expanded_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductDetailExpandedToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first absent
    // view. For example, if the back button is found but toolbarCart is not, id holds
    // R.id.toolbarCart and the message ends in ":id/toolbarCart".
    missingId: {
      id = R.id.backButtonProductDetail;
      ImageView backButtonProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (backButtonProductDetail == null) {
        break missingId;
      }

      id = R.id.toolbarCart;
      ToolbarCartView toolbarCart = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCart == null) {
        break missingId;
      }

      id = R.id.favoriteView;
      FavoriteView favoriteView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteView == null) {
        break missingId;
      }

      id = R.id.shareButtonProductDetail;
      ImageView shareButtonProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonProductDetail == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires the bound tree's root to be
      // a LinearLayout, and a ClassCastException is thrown otherwise.
      return new ViewProductDetailExpandedToolbarBinding((LinearLayout) rootView, backButtonProductDetail, toolbarCart, favoriteView, shareButtonProductDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
