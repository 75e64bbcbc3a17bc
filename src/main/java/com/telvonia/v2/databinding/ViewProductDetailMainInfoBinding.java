/*
 * Holds final, typed references to the views of the product-detail main-info layout, whose root is
 * a LinearLayout. Both inflate overloads build the view tree from
 * R.layout.view_product_detail_main_info and pass its root to bind, which resolves every required
 * child by id in a fixed order. bind either returns a fully populated instance through the private
 * constructor or throws a NullPointerException naming the first id it could not find. The warning
 * section is bound through its own nested binding class, so its inner views are reached through
 * layoutWarning rather than directly.
 */
package com.telvonia.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telvonia.v2.pdp.ui.facets.FacetsView;
import com.telvonia.v2.pdp.ui.favoritelistadd.ProductDetailFavoriteListAddView;
import com.telvonia.v2.pdp.ui.planneddeliveryinfo.ProductDetailPlannedDeliveryInfoView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/view_product_detail_main_info.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class ViewProductDetailMainInfoBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; bind casts whatever root it receives to
   * LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProductDetailFavoriteListAddView favoriteListAddView;

  @NonNull
  public final TextView textViewProductName;

  @NonNull
  public final TextView textViewBrandName;

  @NonNull
  public final FacetsView facetsView;

  /**
   * Holds the nested binding of the included warning section, not a view, so callers reach its
   * inner views through this object.
   */
  @NonNull
  public final LayoutProductDetailWarningBinding layoutWarning;

  @NonNull
  public final TextView textViewProductCode;

  @NonNull
  public final ProductDetailPlannedDeliveryInfoView plannedDeliveryInfoView;

  /**
   * A ConstraintLayout Group, so changing its visibility changes that of every view it references
   * at once.
   */
  @NonNull
  public final Group groupProductionPlace;

  @NonNull
  public final TextView textViewProductionPlace;

  /**
   * A ComposeView shows nothing until a caller sets its Compose content.
   */
  @NonNull
  public final ComposeView composeViewEmbroidery;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout linearLayoutHeaderReviewRatingContainer;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView textViewRatingAverage;

  @NonNull
  public final TextView textViewReviewCount;

  /**
   * Private, so bind is the only way to build an instance, and every reference passed here has
   * already been checked for null.
   */
  private ViewProductDetailMainInfoBinding(@NonNull LinearLayout rootView, @NonNull ProductDetailFavoriteListAddView favoriteListAddView, @NonNull TextView textViewProductName, @NonNull TextView textViewBrandName, @NonNull FacetsView facetsView, @NonNull LayoutProductDetailWarningBinding layoutWarning, @NonNull TextView textViewProductCode, @NonNull ProductDetailPlannedDeliveryInfoView plannedDeliveryInfoView, @NonNull Group groupProductionPlace, @NonNull TextView textViewProductionPlace, @NonNull ComposeView composeViewEmbroidery, @NonNull FrameLayout rootLayout, @NonNull LinearLayout linearLayoutHeaderReviewRatingContainer, @NonNull RatingBar ratingBar, @NonNull TextView textViewRatingAverage, @NonNull TextView textViewReviewCount) {
    this.rootView = rootView;
    this.favoriteListAddView = favoriteListAddView;
    this.textViewProductName = textViewProductName;
    this.textViewBrandName = textViewBrandName;
    this.facetsView = facetsView;
    this.layoutWarning = layoutWarning;
    this.textViewProductCode = textViewProductCode;
    this.plannedDeliveryInfoView = plannedDeliveryInfoView;
    this.groupProductionPlace = groupProductionPlace;
    this.textViewProductionPlace = textViewProductionPlace;
    this.composeViewEmbroidery = composeViewEmbroidery;
    this.rootLayout = rootLayout;
    this.linearLayoutHeaderReviewRatingContainer = linearLayoutHeaderReviewRatingContainer;
    this.ratingBar = ratingBar;
    this.textViewRatingAverage = textViewRatingAverage;
    this.textViewReviewCount = textViewReviewCount;
  }

  /**
   * Returns the outermost inflated view, the one to add to a parent or use as content; all the
   * field views sit below it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * and the returned root is not attached anywhere.
   */
  @NonNull
  public static ViewProductDetailMainInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root's layout params are built for it, always with
   * attach set to false: attaching inside inflate would make it return the parent, and bind would
   * then search the wrong view. Attaching is done afterwards with addView, which needs a non-null
   * parent whenever attachToParent is true.
   */
  @NonNull
  public static ViewProductDetailMainInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_detail_main_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn, assigning its id to id before the search; a null result
   * breaks out of the labeled block with id still naming that child. For example, if both
   * textViewProductName and ratingBar are absent, the search stops at textViewProductName and the
   * message names it, because ratingBar is never reached.
   */
  @NonNull
  public static ViewProductDetailMainInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.favoriteListAddView;
      ProductDetailFavoriteListAddView favoriteListAddView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteListAddView == null) {
        break missingId;
      }

      id = R.id.textViewProductName;
      TextView textViewProductName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductName == null) {
        break missingId;
      }

      id = R.id.textViewBrandName;
      TextView textViewBrandName = ViewBindings.findChildViewById(rootView, id);
      if (textViewBrandName == null) {
        break missingId;
      }

      id = R.id.facetsView;
      FacetsView facetsView = ViewBindings.findChildViewById(rootView, id);
      if (facetsView == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is checked here; it is then bound by
      // the nested binding class before the remaining lookups run.
      id = R.id.layoutWarning;
      View layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }
      LayoutProductDetailWarningBinding binding_layoutWarning = LayoutProductDetailWarningBinding.bind(layoutWarning);

      id = R.id.textViewProductCode;
      TextView textViewProductCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductCode == null) {
        break missingId;
      }

      id = R.id.plannedDeliveryInfoView;
      ProductDetailPlannedDeliveryInfoView plannedDeliveryInfoView = ViewBindings.findChildViewById(rootView, id);
      if (plannedDeliveryInfoView == null) {
        break missingId;
      }

      id = R.id.groupProductionPlace;
      Group groupProductionPlace = ViewBindings.findChildViewById(rootView, id);
      if (groupProductionPlace == null) {
        break missingId;
      }

      id = R.id.textViewProductionPlace;
      TextView textViewProductionPlace = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductionPlace == null) {
        break missingId;
      }

      id = R.id.composeViewEmbroidery;
      ComposeView composeViewEmbroidery = ViewBindings.findChildViewById(rootView, id);
      if (composeViewEmbroidery == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutHeaderReviewRatingContainer;
      LinearLayout linearLayoutHeaderReviewRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHeaderReviewRatingContainer == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.textViewRatingAverage;
      TextView textViewRatingAverage = ViewBindings.findChildViewById(rootView, id);
      if (textViewRatingAverage == null) {
        break missingId;
      }

      id = R.id.textViewReviewCount;
      TextView textViewReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewReviewCount == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new ViewProductDetailMainInfoBinding((LinearLayout) rootView, favoriteListAddView, textViewProductName, textViewBrandName, facetsView, binding_layoutWarning, textViewProductCode, plannedDeliveryInfoView, groupProductionPlace, textViewProductionPlace, composeViewEmbroidery, rootLayout, linearLayoutHeaderReviewRatingContainer, ratingBar, textViewRatingAverage, textViewReviewCount);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/ratingBar, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
