/*
 * Finds and holds the nine views of the address delivery screen under a LinearLayout root: two
 * buttons, the content, error and loading views, three address texts and a list. Callers get an
 * instance through either inflate overload, which builds the layout and hands it to bind, or
 * through bind on an existing view. bind walks the ids in declaration order and returns a filled
 * instance only if all nine are found. Otherwise it stops at the first missing id and throws a
 * NullPointerException that names it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorredor.statelayout.StateLayout;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/fragment_delivery_to_address.xml (view binding). The build runs no
 * view-binding generator, so this is its output written out.
 */
public final class FragmentDeliveryToAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button1;

  @NonNull
  public final LinearLayout deliveryToAddressContent;

  @NonNull
  public final StateLayout deliveryToAddressError;

  @NonNull
  public final ProgressBar deliveryToAddressLoading;

  @NonNull
  public final TextView lorveRiaAddressDescription;

  @NonNull
  public final TextView lorveRiaAddressLocation;

  @NonNull
  public final TextView lorveRiaAddressTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDeliveryToAddressBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull Button button1, @NonNull LinearLayout deliveryToAddressContent,
      @NonNull StateLayout deliveryToAddressError, @NonNull ProgressBar deliveryToAddressLoading,
      @NonNull TextView lorveRiaAddressDescription, @NonNull TextView lorveRiaAddressLocation,
      @NonNull TextView lorveRiaAddressTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.button1 = button1;
    this.deliveryToAddressContent = deliveryToAddressContent;
    this.deliveryToAddressError = deliveryToAddressError;
    this.deliveryToAddressLoading = deliveryToAddressLoading;
    this.lorveRiaAddressDescription = lorveRiaAddressDescription;
    this.lorveRiaAddressLocation = lorveRiaAddressLocation;
    this.lorveRiaAddressTitle = lorveRiaAddressTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryToAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root is built without parent layout parameters and
    // the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryToAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout's own root, which
    // bind needs. Attaching is handled separately on the next lines.
    View root = inflater.inflate(R.layout.fragment_delivery_to_address, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryToAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching. A null result breaks out of the labeled block with
    // id still naming the view not found, and later lookups are skipped. For example, with button1
    // missing, the reported id is button1, and deliveryToAddressContent is never searched.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.deliveryToAddressContent;
      LinearLayout deliveryToAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (deliveryToAddressContent == null) {
        break missingId;
      }

      id = R.id.deliveryToAddressError;
      StateLayout deliveryToAddressError = ViewBindings.findChildViewById(rootView, id);
      if (deliveryToAddressError == null) {
        break missingId;
      }

      id = R.id.deliveryToAddressLoading;
      ProgressBar deliveryToAddressLoading = ViewBindings.findChildViewById(rootView, id);
      if (deliveryToAddressLoading == null) {
        break missingId;
      }

      id = R.id.lorveRiaAddressDescription;
      TextView lorveRiaAddressDescription = ViewBindings.findChildViewById(rootView, id);
      if (lorveRiaAddressDescription == null) {
        break missingId;
      }

      id = R.id.lorveRiaAddressLocation;
      TextView lorveRiaAddressLocation = ViewBindings.findChildViewById(rootView, id);
      if (lorveRiaAddressLocation == null) {
        break missingId;
      }

      id = R.id.lorveRiaAddressTitle;
      TextView lorveRiaAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (lorveRiaAddressTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires the inflated root to be a
      // LinearLayout and throws a ClassCastException if it is not.
      return new FragmentDeliveryToAddressBinding((LinearLayout) rootView, button, button1,
          deliveryToAddressContent, deliveryToAddressError, deliveryToAddressLoading,
          lorveRiaAddressDescription, lorveRiaAddressLocation, lorveRiaAddressTitle, recyclerView);
    }
    // The label and this local share the name missingId without clashing, because Java keeps
    // labels apart from variables. getResourceName gives the package:id/name form that the message
    // uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
