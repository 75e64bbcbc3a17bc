/*
 * Holds typed references to the product info screen's child views under a ConstraintLayout root,
 * from toolbar parts and header info to tabs, pager and bottom box. Unlike the bind-based
 * bindings, it has no bind method: both inflate overloads hand off to
 * ProductInfoListBindingInflater, and the public constructor lets code outside this class assemble
 * an instance from views it has already found.
 */
package com.telvonia.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.telvonia.uicomponents.favoritelayout.FavoriteView;
import com.telvonia.v2.pdp.ui.bottombox.ProductDetailBottomBoxView;
import com.telvonia.v2.pdp.ui.productheaderinfo.ProductHeaderInfoView;
import com.telvonia.v2.pdp.ui.productinfolist.ProductInfoListBindingInflater;
import com.telvonia.v2.pdp.ui.toolbar.cart.ToolbarCartView;
import com.telvonia.v2.pdp.ui.toolbar.title.ProductDetailToolbarTitleView;

/**
 * Generated from res/layout/fragment_product_info_all.xml (view binding). The build runs no view-binding generator,
 * so this is its output written out; the views are looked up by ProductInfoListBindingInflater.
 */
public final class FragmentProductInfoAllBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarCartView toolbarCart;

  @NonNull
  public final FavoriteView favorite;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ProductDetailBottomBoxView bottomBox;

  @NonNull
  public final ProductDetailToolbarTitleView toolbarTitle;

  @NonNull
  public final ProductHeaderInfoView productHeaderInfo;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Takes the views as given; nothing here checks them for null, so the caller must pass the real
   * children.
   */
  public FragmentProductInfoAllBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarCartView toolbarCart,
      @NonNull FavoriteView favorite, @NonNull AppCompatImageView imageView, @NonNull ProductDetailBottomBoxView bottomBox,
      @NonNull ProductDetailToolbarTitleView toolbarTitle, @NonNull ProductHeaderInfoView productHeaderInfo,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.toolbarCart = toolbarCart;
    this.favorite = favorite;
    this.imageView = imageView;
    this.bottomBox = bottomBox;
    this.toolbarTitle = toolbarTitle;
    this.productHeaderInfo = productHeaderInfo;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent overload; delegates with null and false.
   */
  @NonNull
  public static FragmentProductInfoAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductInfoAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The result, including whether the root ends up attached to parent, is whatever
    // ProductInfoListBindingInflater.INSTANCE.invoke returns for these three arguments.
    return ProductInfoListBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}
