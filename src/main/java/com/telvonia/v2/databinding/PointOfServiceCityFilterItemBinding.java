/*
 * Holds typed references to the card, name text and check icon of one city filter item, which sit
 * under a LinearLayout root. Both inflate overloads create the view tree and pass it to bind. bind
 * looks up the three children by id in a fixed order and calls the private constructor only after
 * all three are found, so every field of a returned binding is non-null. A missing child ends bind
 * with a NullPointerException that names the first id not found.
 */
package com.telvonia.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/point_of_service_city_filter_item.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class PointOfServiceCityFilterItemBinding implements ViewBinding {
  /**
   * The inflated root that getRoot hands back, so the caller can add the whole item to a container
   * or return it as an item view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView checkIcon;

  private PointOfServiceCityFilterItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView card, @NonNull TextView nameText, @NonNull ImageView checkIcon) {
    this.rootView = rootView;
    this.card = card;
    this.nameText = nameText;
    this.checkIcon = checkIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointOfServiceCityFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointOfServiceCityFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from the parent
    // without adding the view. The addView below does the attaching, and when attachToParent is
    // true a null parent throws there.
    View root = inflater.inflate(R.layout.point_of_service_city_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointOfServiceCityFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id pointing at the missing view.
    // For example, if card and nameText are found but checkIcon is not, id still holds
    // R.id.checkIcon and the message names that resource.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.checkIcon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // when all three children were found.
      return new PointOfServiceCityFilterItemBinding((LinearLayout) rootView, card, nameText, checkIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
