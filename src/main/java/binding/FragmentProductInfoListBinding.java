/*
 * Binds the product info list layout, which holds a product header view and a toolbar title view
 * under a LinearLayout root. inflate builds the layout and calls bind on its root. bind finds the
 * header first, then the title, and throws a NullPointerException naming whichever id it fails on
 * first. Only when both are found does it return an instance holding them.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvonia.v2.pdp.ui.productheaderinfo.ProductHeaderInfoView;
import com.telvonia.v2.pdp.ui.toolbar.title.ProductDetailToolbarTitleView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/fragment_product_info_list.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class FragmentProductInfoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProductHeaderInfoView productHeaderInfoView;

  @NonNull
  public final ProductDetailToolbarTitleView toolbarTitleView;

  private FragmentProductInfoListBinding(@NonNull LinearLayout rootView, @NonNull ProductHeaderInfoView productHeaderInfoView, @NonNull ProductDetailToolbarTitleView toolbarTitleView) {
    this.rootView = rootView;
    this.productHeaderInfoView = productHeaderInfoView;
    this.toolbarTitleView = toolbarTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductInfoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductInfoListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break leaves the missing one there. With neither
    // view present, the message names productHeaderInfoView, because it is checked first.
    missingId: {
      id = R.id.productHeaderInfoView;
      ProductHeaderInfoView productHeaderInfoView = ViewBindings.findChildViewById(rootView, id);
      if (productHeaderInfoView == null) {
        break missingId;
      }

      id = R.id.toolbarTitleView;
      ProductDetailToolbarTitleView toolbarTitleView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleView == null) {
        break missingId;
      }

      return new FragmentProductInfoListBinding((LinearLayout) rootView, productHeaderInfoView, toolbarTitleView);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message. An id
    // not in the app's resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
