/*
 * Binds the store-delivery-preferences block of the product detail screen. The block has two date
 * text views, a pickup-from-store card, and a ConstraintLayout Group, under a ConstraintLayout
 * root. The inflate overloads inflate the layout and pass it to bind. bind resolves the four
 * children in order and either constructs the binding or throws with the resource name of the
 * first missing id. The root type differs from the sibling bindings, so getRoot and the cast in
 * bind both use ConstraintLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_product_detail_store_delivery_preferences.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewProductDetailStoreDeliveryPreferencesBinding implements ViewBinding {
  /**
   * Unlike most sibling bindings, the root is a ConstraintLayout, so getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewShipmentDateText;

  @NonNull
  public final MaterialCardView cardViewPickupFromStore;

  @NonNull
  public final AppCompatTextView textViewEstimatedPickupDateText;

  /**
   * A ConstraintLayout Group is itself a View in the hierarchy, so it is found by id like the
   * other children. Visibility set on it applies to the views it references in the layout.
   */
  @NonNull
  public final Group group;

  private ViewProductDetailStoreDeliveryPreferencesBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView textViewShipmentDateText, @NonNull MaterialCardView cardViewPickupFromStore, @NonNull AppCompatTextView textViewEstimatedPickupDateText, @NonNull Group group) {
    this.rootView = rootView;
    this.textViewShipmentDateText = textViewShipmentDateText;
    this.cardViewPickupFromStore = cardViewPickupFromStore;
    this.textViewEstimatedPickupDateText = textViewEstimatedPickupDateText;
    this.group = group;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailStoreDeliveryPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductDetailStoreDeliveryPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params. When attachToParent is true the
    // explicit addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_product_detail_store_delivery_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductDetailStoreDeliveryPreferencesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run text, card, text, group, with id updated before each one. If
    // cardViewPickupFromStore is absent, the break leaves id as R.id.cardViewPickupFromStore and
    // the group is never searched.
    missingId: {
      id = R.id.textViewShipmentDateText;
      AppCompatTextView textViewShipmentDateText = ViewBindings.findChildViewById(rootView, id);
      if (textViewShipmentDateText == null) {
        break missingId;
      }

      id = R.id.cardViewPickupFromStore;
      MaterialCardView cardViewPickupFromStore = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPickupFromStore == null) {
        break missingId;
      }

      id = R.id.textViewEstimatedPickupDateText;
      AppCompatTextView textViewEstimatedPickupDateText = ViewBindings.findChildViewById(rootView, id);
      if (textViewEstimatedPickupDateText == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // Reached only when all four children were found. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException for any other root type.
      return new ViewProductDetailStoreDeliveryPreferencesBinding((ConstraintLayout) rootView, textViewShipmentDateText, cardViewPickupFromStore, textViewEstimatedPickupDateText, group);
    }
    // The name comes from the id left by the break, in "package:type/entry" form, for example
    // ending in ":id/group".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
