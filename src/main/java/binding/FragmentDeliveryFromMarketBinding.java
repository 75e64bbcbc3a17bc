/*
 * Looks up the six views of the market delivery screen under a LinearLayout root and keeps them in
 * final fields. An instance comes either from inflate, which builds the layout and then calls
 * bind, or from bind on a view the caller already has. bind checks each id in a fixed order and
 * stops at the first one it cannot find, naming that id in the exception it throws. The instance
 * is built only when every view is present.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorredor.statelayout.StateLayout;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/fragment_delivery_from_market.xml (view binding). The build runs no
 * view-binding generator, so this is its output written out.
 */
public final class FragmentDeliveryFromMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelectMarket;

  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvMarketName;

  @NonNull
  public final TextView tvNoMarket;

  private FragmentDeliveryFromMarketBinding(@NonNull LinearLayout rootView, @NonNull Button btnSelectMarket, @NonNull Button button, @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout, @NonNull TextView tvMarketName, @NonNull TextView tvNoMarket) {
    this.rootView = rootView;
    this.btnSelectMarket = btnSelectMarket;
    this.button = button;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.tvMarketName = tvMarketName;
    this.tvNoMarket = tvNoMarket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryFromMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters without adding
    // the view. The view is added only below, when the caller asks, and in that case parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_delivery_from_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryFromMarketBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out of the block, id
    // still holds that missing view's id for the message below. With two views missing, the one
    // checked first is reported.
    missingId: {
      id = R.id.btnSelectMarket;
      Button btnSelectMarket = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectMarket == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvMarketName;
      TextView tvMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      id = R.id.tvNoMarket;
      TextView tvNoMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMarket == null) {
        break missingId;
      }

      // The root is cast only after all six views are found; a root that is not a LinearLayout
      // throws a ClassCastException here.
      return new FragmentDeliveryFromMarketBinding((LinearLayout) rootView, btnSelectMarket, button, recyclerView, stateLayout, tvMarketName, tvNoMarket);
    }
    // getResourceName turns the id into its package:id/name form, so the exception names the view,
    // for example the package followed by ":id/tvNoMarket".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
