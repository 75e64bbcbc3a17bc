/*
 * Binds a card holding two AppCompatTextViews, with a MaterialCardView root. inflate creates the
 * card and calls bind. bind finds firstText and then secondText by id, and returns the binding
 * only if both are present. Otherwise it throws a NullPointerException naming the missing view's
 * resource.
 */
package com.telvonia.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/layout_card_two_text.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class LayoutCardTwoTextBinding implements ViewBinding {
  /**
   * The card at the layout root; bind gets it by casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  private LayoutCardTwoTextBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardTwoTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is inflated without container layout params and not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardTwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the card. Attaching then uses parent.addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_card_two_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardTwoTextBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. If secondText is missing, the break leaves id at
    // R.id.secondText for the message.
    missingId: {
      id = R.id.firstText;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast needs a MaterialCardView root.
      return new LayoutCardTwoTextBinding((MaterialCardView) rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
