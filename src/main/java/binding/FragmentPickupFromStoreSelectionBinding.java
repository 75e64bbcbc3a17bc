package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorredor.statelayout.StateLayout;
import com.telvonia.v2.pdp.ui.bottombox.addtocartbutton.AddToCartButtonView;
import com.telvonia.v2.pdp.ui.pickupfromstore.cityfilter.PointsOfServiceCityFilterView;
import com.telvonia.v2.pdp.ui.productheaderinfo.ProductHeaderInfoView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/fragment_pickup_from_store_selection.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class FragmentPickupFromStoreSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProductHeaderInfoView productHeaderInfoView;

  @NonNull
  public final AddToCartButtonView addToCartButton;

  @NonNull
  public final PointsOfServiceCityFilterView cityFilterView;

  @NonNull
  public final StateLayout stateLayout;

  private FragmentPickupFromStoreSelectionBinding(@NonNull LinearLayout rootView, @NonNull ProductHeaderInfoView productHeaderInfoView, @NonNull AddToCartButtonView addToCartButton, @NonNull PointsOfServiceCityFilterView cityFilterView, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.productHeaderInfoView = productHeaderInfoView;
    this.addToCartButton = addToCartButton;
    this.cityFilterView = cityFilterView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupFromStoreSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickupFromStoreSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pickup_from_store_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupFromStoreSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.productHeaderInfoView;
      ProductHeaderInfoView productHeaderInfoView = ViewBindings.findChildViewById(rootView, id);
      if (productHeaderInfoView == null) {
        break missingId;
      }

      id = R.id.addToCartButton;
      AddToCartButtonView addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.cityFilterView;
      PointsOfServiceCityFilterView cityFilterView = ViewBindings.findChildViewById(rootView, id);
      if (cityFilterView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      return new FragmentPickupFromStoreSelectionBinding((LinearLayout) rootView, productHeaderInfoView, addToCartButton, cityFilterView, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
