/*
 * Binds the image-viewer thumbnail item, whose root is a MaterialCardView containing a second
 * MaterialCardView and an AppCompatImageView. inflate always delegates to bind. bind finds
 * secondCard, then iconView, and throws naming the first absent id. The root card and secondCard
 * are distinct views: the root comes from the cast and secondCard from an id lookup.
 */
package com.telvonia.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.card.MaterialCardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/item_image_viewer_thumbnail.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ItemImageViewerThumbnailBinding implements ViewBinding {
  /**
   * The outer card, which the root cast in bind produces.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A nested card found by R.id.secondCard, not the root itself.
   */
  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final AppCompatImageView iconView;

  private ItemImageViewerThumbnailBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView secondCard,
      @NonNull AppCompatImageView iconView) {
    this.rootView = rootView;
    this.secondCard = secondCard;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageViewerThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageViewerThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching happens only after inflation, so the returned root is the card itself. Requesting
    // attachment with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_image_viewer_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageViewerThumbnailBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a missing iconView breaks out with id equal to
    // R.id.iconView, and that name appears in the exception.
    missingId: {
      id = R.id.secondCard;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView.
      return new ItemImageViewerThumbnailBinding((MaterialCardView) rootView, secondCard, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
