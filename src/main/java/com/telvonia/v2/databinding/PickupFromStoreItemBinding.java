/*
 * Binds a pickup-store row: name, address and phone TextViews plus a selection CheckBox under a
 * LinearLayout root. inflate creates the row and passes it to bind. bind finds the four children
 * in that order and throws at the first missing one, naming its id. Fields are final, so a binding
 * always reflects the view tree it was built from.
 */
package com.telvonia.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/pickup_from_store_item.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class PickupFromStoreItemBinding implements ViewBinding {
  /**
   * Row root, returned by getRoot and searched by every lookup in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView displayNameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final CheckBox selectionCheckBox;

  /**
   * The three TextView parameters share a type, so their order alone ties each to its field. bind
   * passes them as displayName, address, phone.
   */
  private PickupFromStoreItemBinding(@NonNull LinearLayout rootView, @NonNull TextView displayNameText, @NonNull TextView addressText, @NonNull TextView phoneText, @NonNull CheckBox selectionCheckBox) {
    this.rootView = rootView;
    this.displayNameText = displayNameText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.selectionCheckBox = selectionCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupFromStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and leaves the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupFromStoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row root. A separate addView attaches it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.pickup_from_store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupFromStoreItemBinding bind(@NonNull View rootView) {
    int id;
    // id records each lookup before it runs, so the throw below names the view that failed; for
    // example, a missing phoneText skips the CheckBox lookup and reports R.id.phoneText.
    missingId: {
      id = R.id.displayNameText;
      TextView displayNameText = ViewBindings.findChildViewById(rootView, id);
      if (displayNameText == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // The CheckBox is looked up last; it is found only if all three text views exist.
      id = R.id.selectionCheckBox;
      CheckBox selectionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckBox == null) {
        break missingId;
      }

      // All four children were found. The cast requires a LinearLayout root.
      return new PickupFromStoreItemBinding((LinearLayout) rootView, displayNameText, addressText, phoneText, selectionCheckBox);
    }
    // Resolves the failed id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
