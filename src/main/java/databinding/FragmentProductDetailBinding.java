/*
 * Holds the twenty-one views of the version two product detail layout as public final fields, plus
 * the LinearLayout root. inflate builds the hierarchy and hands it to bind. bind fetches every
 * child by id in a fixed order and stops at the first one missing, throwing with that id's name.
 * When every lookup succeeds, the constructor stores each view in its field, so a built binding
 * never holds a null view. Callers reach the screen's parts through these fields and through
 * getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorredor.statelayout.StateLayout;
import com.telvonia.v2.pdp.ui.badges.ProductDetailBadgesView;
import com.telvonia.v2.pdp.ui.bottombox.ProductDetailBottomBoxView;
import com.telvonia.v2.pdp.ui.bottombox.price.ProductPriceView;
import com.telvonia.v2.pdp.ui.breadcrumbs.ProductDetailBreadCrumbsView;
import com.telvonia.v2.pdp.ui.buttonview.ProductDetailButtonView;
import com.telvonia.v2.pdp.ui.imageslider.ProductDetailImageSliderView;
import com.telvonia.v2.pdp.ui.productinfo.ProductDetailProductInfoView;
import com.telvonia.v2.pdp.ui.productmaininfo.ProductDetailMainInfoView;
import com.telvonia.v2.pdp.ui.promotions.ProductPromotionsView;
import com.telvonia.v2.pdp.ui.recommendation.ProductDetailRecommendedWidgetsView;
import com.telvonia.v2.pdp.ui.reviews.ui.reviewslider.ProductDetailReviewView;
import com.telvonia.v2.pdp.ui.stamps.ProductDetailStampView;
import com.telvonia.v2.pdp.ui.storedeliverypreferences.ProductDetailStoreDeliveryInformationView;
import com.telvonia.v2.pdp.ui.toolbar.collapsed.ProductDetailCollapsedToolbarView;
import com.telvonia.v2.pdp.ui.toolbar.expanded.ProductDetailExpandedToolbarView;
import com.telvonia.v2.pdp.ui.variants.ui.productvariant.ProductDetailProductVariantsView;
import com.telvonia.v2.pdp.ui.variants.ui.sizevariant.ProductDetailSizeVariantsView;
import com.velvevex.telvonia.R;

/**
 * Generated from res/layout/fragment_product_detail_v2.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out.
 */
public final class FragmentProductDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to LinearLayout, so the layout's root
   * element must be one or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of the lookups in bind, so if it is absent the exception names stateLayout even when
   * later views are missing too.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ProductDetailExpandedToolbarView expandedToolbarView;

  @NonNull
  public final ProductDetailCollapsedToolbarView collapsedToolbarView;

  /**
   * A plain TextView, unlike the custom views around it, so the layout can swap it for any
   * TextView subclass without changing this type.
   */
  @NonNull
  public final TextView cartView;

  /**
   * A NestedScrollView; bind fails with a ClassCastException rather than the missing-view
   * exception if the view with this id is of an unrelated class.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProductDetailImageSliderView imageSliderView;

  @NonNull
  public final ProductDetailStampView stampView;

  @NonNull
  public final ProductDetailMainInfoView mainInfoView;

  /**
   * Shares its type with secondActionButtonView; only the id tells the two apart, both here and in
   * the constructor's argument order.
   */
  @NonNull
  public final ProductDetailButtonView actionButtonView;

  @NonNull
  public final ProductDetailButtonView secondActionButtonView;

  @NonNull
  public final ProductDetailProductVariantsView productVariantsView;

  @NonNull
  public final ProductDetailSizeVariantsView sizeVariantsView;

  @NonNull
  public final ProductDetailBreadCrumbsView breadCrumbsView;

  @NonNull
  public final ProductDetailBadgesView badgesView;

  @NonNull
  public final ProductPromotionsView promotionsView;

  @NonNull
  public final ProductDetailProductInfoView productInfoView;

  @NonNull
  public final ProductDetailReviewView reviewView;

  @NonNull
  public final ProductDetailStoreDeliveryInformationView storeDeliveryInformationView;

  @NonNull
  public final ProductDetailBottomBoxView bottomBoxView;

  @NonNull
  public final ProductPriceView priceView;

  @NonNull
  public final ProductDetailRecommendedWidgetsView recommendedWidgetsView;

  /**
   * Arguments are assigned to fields in the same order bind passes them. The compiler cannot catch
   * a swap of the two ProductDetailButtonView arguments, so their order must match their ids.
   */
  private FragmentProductDetailBinding(@NonNull LinearLayout rootView, @NonNull StateLayout stateLayout, @NonNull ProductDetailExpandedToolbarView expandedToolbarView, @NonNull ProductDetailCollapsedToolbarView collapsedToolbarView, @NonNull TextView cartView, @NonNull NestedScrollView scrollView, @NonNull ProductDetailImageSliderView imageSliderView, @NonNull ProductDetailStampView stampView, @NonNull ProductDetailMainInfoView mainInfoView, @NonNull ProductDetailButtonView actionButtonView, @NonNull ProductDetailButtonView secondActionButtonView, @NonNull ProductDetailProductVariantsView productVariantsView, @NonNull ProductDetailSizeVariantsView sizeVariantsView, @NonNull ProductDetailBreadCrumbsView breadCrumbsView, @NonNull ProductDetailBadgesView badgesView, @NonNull ProductPromotionsView promotionsView, @NonNull ProductDetailProductInfoView productInfoView, @NonNull ProductDetailReviewView reviewView, @NonNull ProductDetailStoreDeliveryInformationView storeDeliveryInformationView, @NonNull ProductDetailBottomBoxView bottomBoxView, @NonNull ProductPriceView priceView, @NonNull ProductDetailRecommendedWidgetsView recommendedWidgetsView) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.expandedToolbarView = expandedToolbarView;
    this.collapsedToolbarView = collapsedToolbarView;
    this.cartView = cartView;
    this.scrollView = scrollView;
    this.imageSliderView = imageSliderView;
    this.stampView = stampView;
    this.mainInfoView = mainInfoView;
    this.actionButtonView = actionButtonView;
    this.secondActionButtonView = secondActionButtonView;
    this.productVariantsView = productVariantsView;
    this.sizeVariantsView = sizeVariantsView;
    this.breadCrumbsView = breadCrumbsView;
    this.badgesView = badgesView;
    this.promotionsView = promotionsView;
    this.productInfoView = productInfoView;
    this.reviewView = reviewView;
    this.storeDeliveryInformationView = storeDeliveryInformationView;
    this.bottomBoxView = bottomBoxView;
    this.priceView = priceView;
    this.recommendedWidgetsView = recommendedWidgetsView;
  }

  /**
   * Returns the same LinearLayout instance on every call; callers attach it as the fragment's
   * content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is never
   * attached.
   */
  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is always false here so that bind runs before any parent sees the view; the
    // parent still lends its layout params to the root.
    View root = inflater.inflate(R.layout.fragment_product_detail_v2, parent, false);
    // Requires a non-null parent when true: with the one-argument overload the flag is false, so
    // that case never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // The labeled block lets every failed lookup jump to the same error path below. Only a full
    // run of all twenty-one lookups reaches the return.
    missingId: {
      id = R.id.stateLayout;
      // findChildViewById returns null when no descendant has the id. A view with the id but the
      // wrong class throws a ClassCastException here instead.
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.expandedToolbarView;
      ProductDetailExpandedToolbarView expandedToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (expandedToolbarView == null) {
        break missingId;
      }

      id = R.id.collapsedToolbarView;
      ProductDetailCollapsedToolbarView collapsedToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (collapsedToolbarView == null) {
        break missingId;
      }

      id = R.id.cartView;
      TextView cartView = ViewBindings.findChildViewById(rootView, id);
      if (cartView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.imageSliderView;
      ProductDetailImageSliderView imageSliderView = ViewBindings.findChildViewById(rootView, id);
      if (imageSliderView == null) {
        break missingId;
      }

      id = R.id.stampView;
      ProductDetailStampView stampView = ViewBindings.findChildViewById(rootView, id);
      if (stampView == null) {
        break missingId;
      }

      id = R.id.mainInfoView;
      ProductDetailMainInfoView mainInfoView = ViewBindings.findChildViewById(rootView, id);
      if (mainInfoView == null) {
        break missingId;
      }

      // Looked up before secondActionButtonView. If both are missing, the message names
      // actionButtonView because the first break wins.
      id = R.id.actionButtonView;
      ProductDetailButtonView actionButtonView = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonView == null) {
        break missingId;
      }

      id = R.id.secondActionButtonView;
      ProductDetailButtonView secondActionButtonView = ViewBindings.findChildViewById(rootView, id);
      if (secondActionButtonView == null) {
        break missingId;
      }

      id = R.id.productVariantsView;
      ProductDetailProductVariantsView productVariantsView = ViewBindings.findChildViewById(rootView, id);
      if (productVariantsView == null) {
        break missingId;
      }

      id = R.id.sizeVariantsView;
      ProductDetailSizeVariantsView sizeVariantsView = ViewBindings.findChildViewById(rootView, id);
      if (sizeVariantsView == null) {
        break missingId;
      }

      id = R.id.breadCrumbsView;
      ProductDetailBreadCrumbsView breadCrumbsView = ViewBindings.findChildViewById(rootView, id);
      if (breadCrumbsView == null) {
        break missingId;
      }

      id = R.id.badgesView;
      ProductDetailBadgesView badgesView = ViewBindings.findChildViewById(rootView, id);
      if (badgesView == null) {
        break missingId;
      }

      id = R.id.promotionsView;
      ProductPromotionsView promotionsView = ViewBindings.findChildViewById(rootView, id);
      if (promotionsView == null) {
        break missingId;
      }

      id = R.id.productInfoView;
      ProductDetailProductInfoView productInfoView = ViewBindings.findChildViewById(rootView, id);
      if (productInfoView == null) {
        break missingId;
      }

      id = R.id.reviewView;
      ProductDetailReviewView reviewView = ViewBindings.findChildViewById(rootView, id);
      if (reviewView == null) {
        break missingId;
      }

      id = R.id.storeDeliveryInformationView;
      ProductDetailStoreDeliveryInformationView storeDeliveryInformationView = ViewBindings.findChildViewById(rootView, id);
      if (storeDeliveryInformationView == null) {
        break missingId;
      }

      id = R.id.bottomBoxView;
      ProductDetailBottomBoxView bottomBoxView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBoxView == null) {
        break missingId;
      }

      id = R.id.priceView;
      ProductPriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // Last lookup; reaching past it means all twenty-one children were found.
      id = R.id.recommendedWidgetsView;
      ProductDetailRecommendedWidgetsView recommendedWidgetsView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedWidgetsView == null) {
        break missingId;
      }

      // Builds the binding only after every lookup has succeeded. The root cast happens here, so a
      // non-LinearLayout root fails only once all children exist.
      return new FragmentProductDetailBinding((LinearLayout) rootView, stateLayout, expandedToolbarView, collapsedToolbarView, cartView, scrollView, imageSliderView, stampView, mainInfoView, actionButtonView, secondActionButtonView, productVariantsView, sizeVariantsView, breadCrumbsView, badgesView, promotionsView, productInfoView, reviewView, storeDeliveryInformationView, bottomBoxView, priceView, recommendedWidgetsView);
    }
    // Example: if cartView is missing, id still holds R.id.cartView, and getResourceName yields
    // package:id/cartView for the message. An id unknown to the resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for any missing required view, with the resolved resource
    // name appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
