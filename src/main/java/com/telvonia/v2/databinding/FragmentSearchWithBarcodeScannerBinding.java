/*
 * Exposes the barcode scanner screen's views as typed fields: close icon, scanner FrameLayout,
 * flash button with its icon and label, reload text and loading ProgressBar. inflate creates the
 * view tree and hands it to bind. bind resolves the seven children in declaration order and stops
 * at the first missing one. Every field is assigned once in the private constructor, so a binding
 * either has all views or is never created.
 */
package com.telvonia.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/fragment_search_with_barcode_scanner.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class FragmentSearchWithBarcodeScannerBinding implements ViewBinding {
  /**
   * Layout root, typed as LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final FrameLayout scannerContainer;

  @NonNull
  public final MaterialButton flashButton;

  @NonNull
  public final ImageView flashIcon;

  @NonNull
  public final TextView flashLabel;

  @NonNull
  public final TextView textViewReloadScan;

  @NonNull
  public final ProgressBar viewSearchBarcodeScanLoading;

  /**
   * Argument order must match the order bind passes them. Two ImageViews and two TextViews sit
   * side by side, so swapping same-typed arguments would still compile.
   */
  private FragmentSearchWithBarcodeScannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewClose, @NonNull FrameLayout scannerContainer, @NonNull MaterialButton flashButton, @NonNull ImageView flashIcon, @NonNull TextView flashLabel, @NonNull TextView textViewReloadScan, @NonNull ProgressBar viewSearchBarcodeScanLoading) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.scannerContainer = scannerContainer;
    this.flashButton = flashButton;
    this.flashIcon = flashIcon;
    this.flashLabel = flashLabel;
    this.textViewReloadScan = textViewReloadScan;
    this.viewSearchBarcodeScanLoading = viewSearchBarcodeScanLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchWithBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchWithBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than the parent, which is
    // the view bind expects. Callers asking for attachment must supply a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_with_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchWithBarcodeScannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so when a check breaks out of the block the throw below
    // reports exactly that view. Later lookups are skipped.
    missingId: {
      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      // flashButton, flashIcon and flashLabel are separate children found independently; none is
      // looked up inside another.
      id = R.id.scannerContainer;
      FrameLayout scannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (scannerContainer == null) {
        break missingId;
      }

      id = R.id.flashButton;
      MaterialButton flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.flashIcon;
      ImageView flashIcon = ViewBindings.findChildViewById(rootView, id);
      if (flashIcon == null) {
        break missingId;
      }

      id = R.id.flashLabel;
      TextView flashLabel = ViewBindings.findChildViewById(rootView, id);
      if (flashLabel == null) {
        break missingId;
      }

      id = R.id.textViewReloadScan;
      TextView textViewReloadScan = ViewBindings.findChildViewById(rootView, id);
      if (textViewReloadScan == null) {
        break missingId;
      }

      id = R.id.viewSearchBarcodeScanLoading;
      ProgressBar viewSearchBarcodeScanLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchBarcodeScanLoading == null) {
        break missingId;
      }

      // All seven lookups returned non-null views here. The root is cast to LinearLayout, which
      // throws ClassCastException for another root type.
      return new FragmentSearchWithBarcodeScannerBinding((LinearLayout) rootView, imageViewClose, scannerContainer, flashButton, flashIcon, flashLabel, textViewReloadScan, viewSearchBarcodeScanLoading);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
