/*
 * Binds view_product_detail_collapsed_toolbar: a LinearLayout row with back and share images, a
 * cart view, a title view and a favourite view, the last three being custom view classes. inflate
 * creates the tree and passes it to bind. bind resolves the five children in order and stops with
 * a NullPointerException naming the first id it cannot find.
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
import com.telvonia.v2.pdp.ui.toolbar.title.ProductDetailToolbarTitleView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_product_detail_collapsed_toolbar.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewProductDetailCollapsedToolbarBinding implements ViewBinding {
  /**
   * Returned by getRoot; not otherwise exposed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewBack;

  /**
   * Declared with the custom ToolbarCartView type, so the view behind this id must be that class
   * or a subclass.
   */
  @NonNull
  public final ToolbarCartView toolbarCart;

  @NonNull
  public final ProductDetailToolbarTitleView titleView;

  @NonNull
  public final FavoriteView favoriteView;

  @NonNull
  public final ImageView shareButtonProductDetail;

  private ViewProductDetailCollapsedToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewBack, @NonNull ToolbarCartView toolbarCart, @NonNull ProductDetailToolbarTitleView titleView, @NonNull FavoriteView favoriteView, @NonNull ImageView shareButtonProductDetail) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.toolbarCart = toolbarCart;
    this.titleView = titleView;
    this.favoriteView = favoriteView;
    this.shareButtonProductDetail = shareButtonProductDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailCollapsedToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductDetailCollapsedToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the toolbar root because attachToRoot is false; any parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.view_product_detail_collapsed_toolbar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductDetailCollapsedToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup exits this block with id unchanged, so later children are not searched
    // once one is missing.
    missingId: {
      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.toolbarCart;
      // findChildViewById is generic, so the type comes from this variable; a view of another
      // class under this id throws ClassCastException here, not a missing-view error.
      ToolbarCartView toolbarCart = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCart == null) {
        break missingId;
      }

      id = R.id.titleView;
      ProductDetailToolbarTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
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

      // Reached only when all five children were found; the root must be a LinearLayout.
      return new ViewProductDetailCollapsedToolbarBinding((LinearLayout) rootView, imageViewBack, toolbarCart, titleView, favoriteView, shareButtonProductDetail);
    }
    // Example: with imageViewBack and toolbarCart present but titleView absent, id is
    // R.id.titleView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
