/*
 * Binds the size variant selection dialog's LinearLayout root to eight typed child views, from the
 * header and list to the bottom box. inflate creates the tree, and bind resolves the children one
 * after another, stopping at the first absent one and throwing with its resource name. Once an
 * instance exists, every public field refers to a found child view, and the lookup order fixes
 * which id an error reports.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorredor.statelayout.StateLayout;
import com.telvonia.v2.pdp.ui.bottombox.ProductDetailBottomBoxView;
import com.telvonia.v2.pdp.ui.productheaderinfo.ProductHeaderInfoView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/dialog_size_variant_selection.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class DialogSizeVariantSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProductHeaderInfoView headerInfo;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout warningContainer;

  @NonNull
  public final AppCompatTextView warningText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProductDetailBottomBoxView bottomBox;

  private DialogSizeVariantSelectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull ProductHeaderInfoView headerInfo, @NonNull StateLayout stateLayout, @NonNull TextView titleText, @NonNull LinearLayout warningContainer,
      @NonNull AppCompatTextView warningText, @NonNull RecyclerView recyclerView, @NonNull ProductDetailBottomBoxView bottomBox) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.headerInfo = headerInfo;
    this.stateLayout = stateLayout;
    this.titleText = titleText;
    this.warningContainer = warningContainer;
    this.warningText = warningText;
    this.recyclerView = recyclerView;
    this.bottomBox = bottomBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent overload: delegates with a null parent and no attachment.
   */
  @NonNull
  public static DialogSizeVariantSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSizeVariantSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes layout parameters here; attachment happens in the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_size_variant_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSizeVariantSelectionBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.headerInfo;
      ProductHeaderInfoView headerInfo = ViewBindings.findChildViewById(rootView, id);
      if (headerInfo == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The warning text is looked up from the root rather than inside this container, so each
      // only needs to sit somewhere under the root.
      id = R.id.warningContainer;
      LinearLayout warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      id = R.id.warningText;
      AppCompatTextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.bottomBox;
      ProductDetailBottomBoxView bottomBox = ViewBindings.findChildViewById(rootView, id);
      if (bottomBox == null) {
        break missingId;
      }

      // All eight lookups passed; the root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new DialogSizeVariantSelectionBinding((LinearLayout) rootView, imageView, headerInfo, stateLayout, titleText,
          warningContainer, warningText, recyclerView, bottomBox);
    }
    // Lookup order decides the message: with headerInfo and bottomBox both missing, the block
    // exits at headerInfo, so only headerInfo is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
