/*
 * Binds the item_pickup_point layout: two text views and two views typed only as View, under a
 * LinearLayout root. There is only the three-argument inflate, which builds the tree, optionally
 * attaches it and hands it to bind. bind looks up the four ids in order and throws with the name
 * of the first one it cannot find.
 */
package binding;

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
 * Generated from res/layout/item_pickup_point.xml (view binding). The build runs no view-binding
 * generator, so this is its output written out.
 */
public final class ItemPickupPointBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pickupPointAddress;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup and no cast can fail
   * for it.
   */
  @NonNull
  public final View pickupPointDirections;

  @NonNull
  public final TextView pickupPointName;

  /**
   * Also a plain View; callers needing more than View methods must cast it themselves.
   */
  @NonNull
  public final View pickupPointPhone;

  private ItemPickupPointBinding(@NonNull LinearLayout rootView, @NonNull TextView pickupPointAddress,
      @NonNull View pickupPointDirections, @NonNull TextView pickupPointName, @NonNull View pickupPointPhone) {
    this.rootView = rootView;
    this.pickupPointAddress = pickupPointAddress;
    this.pickupPointDirections = pickupPointDirections;
    this.pickupPointName = pickupPointName;
    this.pickupPointPhone = pickupPointPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload here, so callers always pass a parent argument, which may be null
   * when attachToParent is false.
   */
  @NonNull
  public static ItemPickupPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, provides layout params; the false flag makes inflate return the item
    // view itself.
    View root = inflater.inflate(R.layout.item_pickup_point, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupPointBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id set to the failing lookup, so later ids are never looked up
    // once one is missing.
    missingId: {
      id = R.id.pickupPointAddress;
      TextView pickupPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointAddress == null) {
        break missingId;
      }

      id = R.id.pickupPointDirections;
      View pickupPointDirections = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointDirections == null) {
        break missingId;
      }

      id = R.id.pickupPointName;
      // A view found with this id that is not a TextView throws ClassCastException at this
      // assignment.
      TextView pickupPointName = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointName == null) {
        break missingId;
      }

      id = R.id.pickupPointPhone;
      View pickupPointPhone = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointPhone == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the root must be a LinearLayout.
      return new ItemPickupPointBinding((LinearLayout) rootView, pickupPointAddress, pickupPointDirections, pickupPointName, pickupPointPhone);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
