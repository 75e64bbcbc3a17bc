/*
 * Binds the store pick-up screen: a cart toolbar, a shimmer layout, a content column with a
 * product header, delivery date text and product list, a city filter with its label, an empty
 * text, a points-of-service state layout with its list, and an add to cart button. inflate builds
 * the layout and passes its root to bind. bind finds all twelve child views by id in a fixed
 * order. It returns an instance only if every one is found, and otherwise throws naming the first
 * missing id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorredor.statelayout.StateLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvonia.v2.pdp.ui.pickupfromstore.cityfilter.PointsOfServiceCityFilterView;
import com.telvonia.v2.pdp.ui.productheaderinfo.ProductHeaderInfoView;
import com.telvonia.v2.pdp.ui.toolbar.cart.ToolbarCartView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/fragment_pickup_from_store_selection.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class FragmentPickupFromStoreSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarCartView toolbar;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ProductHeaderInfoView productHeader;

  @NonNull
  public final TextView estimatedDeliveryDateText;

  @NonNull
  public final RecyclerView productRecycler;

  @NonNull
  public final PointsOfServiceCityFilterView cityFilterView;

  @NonNull
  public final TextView cityLabel;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final StateLayout pointsOfServiceState;

  @NonNull
  public final RecyclerView pointsList;

  @NonNull
  public final Button addToCartButton;

  /**
   * Private, so every instance comes through bind, which has already checked that each view exists
   * before passing it in.
   */
  private FragmentPickupFromStoreSelectionBinding(@NonNull LinearLayout rootView, @NonNull ToolbarCartView toolbar, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LinearLayout content, @NonNull ProductHeaderInfoView productHeader, @NonNull TextView estimatedDeliveryDateText, @NonNull RecyclerView productRecycler, @NonNull PointsOfServiceCityFilterView cityFilterView, @NonNull TextView cityLabel, @NonNull TextView emptyView, @NonNull StateLayout pointsOfServiceState, @NonNull RecyclerView pointsList, @NonNull Button addToCartButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.shimmerLayout = shimmerLayout;
    this.content = content;
    this.productHeader = productHeader;
    this.estimatedDeliveryDateText = estimatedDeliveryDateText;
    this.productRecycler = productRecycler;
    this.cityFilterView = cityFilterView;
    this.cityLabel = cityLabel;
    this.emptyView = emptyView;
    this.pointsOfServiceState = pointsOfServiceState;
    this.pointsList = pointsList;
    this.addToCartButton = addToCartButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupFromStoreSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching. The caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickupFromStoreSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that the root of this layout, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.fragment_pickup_from_store_selection, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true; parent must then be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupFromStoreSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order of the fields. A null result breaks out with id still set to
    // that view, so only the first gap is reported. For example, with cityLabel and pointsList
    // both missing, the message names cityLabel and the search ends there.
    missingId: {
      id = R.id.toolbar;
      ToolbarCartView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // content is a LinearLayout like the root, but it is found by its own id, so it is a
      // separate view from rootView.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.productHeader;
      ProductHeaderInfoView productHeader = ViewBindings.findChildViewById(rootView, id);
      if (productHeader == null) {
        break missingId;
      }

      id = R.id.estimatedDeliveryDateText;
      TextView estimatedDeliveryDateText = ViewBindings.findChildViewById(rootView, id);
      if (estimatedDeliveryDateText == null) {
        break missingId;
      }

      id = R.id.productRecycler;
      RecyclerView productRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productRecycler == null) {
        break missingId;
      }

      id = R.id.cityFilterView;
      PointsOfServiceCityFilterView cityFilterView = ViewBindings.findChildViewById(rootView, id);
      if (cityFilterView == null) {
        break missingId;
      }

      id = R.id.cityLabel;
      TextView cityLabel = ViewBindings.findChildViewById(rootView, id);
      if (cityLabel == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.pointsOfServiceState;
      StateLayout pointsOfServiceState = ViewBindings.findChildViewById(rootView, id);
      if (pointsOfServiceState == null) {
        break missingId;
      }

      id = R.id.pointsList;
      RecyclerView pointsList = ViewBindings.findChildViewById(rootView, id);
      if (pointsList == null) {
        break missingId;
      }

      id = R.id.addToCartButton;
      Button addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      // Reached only when all twelve views were found. The root must be a LinearLayout or the cast
      // throws a ClassCastException.
      return new FragmentPickupFromStoreSelectionBinding((LinearLayout) rootView, toolbar, shimmerLayout, content, productHeader, estimatedDeliveryDateText, productRecycler, cityFilterView, cityLabel, emptyView, pointsOfServiceState, pointsList, addToCartButton);
    }
    // getResourceName gives the package:id/name form of the failing id. A missing toolbar, for
    // instance, yields "Missing required view with ID: " followed by the package and
    // ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
