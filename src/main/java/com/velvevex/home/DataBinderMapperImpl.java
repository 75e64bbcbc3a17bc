package com.velvevex.home;

import bindings.FragmentAllCampaignBinding;
import databinding.FragmentCampaignDetailBinding;
import com.velvevex.home.databinding.LocationNotProvidedBinding;
// Left as they are: ItemAllCampaignBinding and ItemCampaignFilterBinding are declared nowhere, and the campaigns
// tab's adapters (campaign.AllCampaignAdapter, AllCampaignFilterAdapter) inflate and hold their rows' views themselves.
// import homebindings.ItemAllCampaignBinding;
// import homebindings.ItemCampaignFilterBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps this module's layout resource ids to their bindings. Layouts from other modules are handled
 * by the mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_FRAGMENTALLCAMPAIGN = 1;

  private static final int LAYOUT_FRAGMENTCAMPAIGNDETAIL = 2;

  private static final int LAYOUT_ITEMALLCAMPAIGN = 3;

  private static final int LAYOUT_ITEMCAMPAIGNFILTER = 4;

  private static final int LAYOUT_FRAGMENTLOCATIONNOTPROVIDED = 5;

  /**
   * SparseIntArray.get returns 0 for a missing key. For that reason the local ids start at 1, and
   * 0 means the layout is not from this module.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevex.home.R.layout.fragment_all_campaign, LAYOUT_FRAGMENTALLCAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevex.home.R.layout.fragment_campaign_detail, LAYOUT_FRAGMENTCAMPAIGNDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevex.home.R.layout.item_all_campaign, LAYOUT_ITEMALLCAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevex.home.R.layout.item_campaign_filter, LAYOUT_ITEMCAMPAIGNFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velvevex.home.R.layout.fragment_location_not_provided, LAYOUT_FRAGMENTLOCATIONNOTPROVIDED);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A tagless view was not inflated from a binding layout, so there is nothing to match.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTALLCAMPAIGN: {
          // The tag must match this exact string. Any other tag throws IllegalArgumentException
          // with the tag that was received.
          if ("layout/fragment_all_campaign_0".equals(tag)) {
            // The binding maps its own 14 slots (mapBindings, the loading include and setRootTag are
            // protected in ViewDataBinding).
            return new FragmentAllCampaignBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_campaign is invalid. Received: " + tag);
        }
         case  LAYOUT_FRAGMENTCAMPAIGNDETAIL: {
           if ("layout/fragment_campaign_detail_0".equals(tag)) {
             // This layout uses the binding's single-view constructor, so no slot mapping happens
             // here.
             return new FragmentCampaignDetailBinding(view);
           }
           throw new IllegalArgumentException("The tag for fragment_campaign_detail is invalid. Received: " + tag);
         }
        case  LAYOUT_FRAGMENTLOCATIONNOTPROVIDED: {
          if ("layout/fragment_location_not_provided_0".equals(tag)) {
            return new LocationNotProvidedBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_not_provided is invalid. Received: " + tag);
        }
        // Left as they are: ItemAllCampaignBinding and ItemCampaignFilterBinding are declared nowhere, and the
        // campaigns tab's adapters inflate their rows themselves (these two lookups find no binding through here).
        //  case  LAYOUT_ITEMALLCAMPAIGN: {
        //    if ("layout/item_all_campaign_0".equals(tag)) {
        //      // Two slots: the card root at 0 and the image at 1. There are no includes and no id
        //      // table.
        //      Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, null);
        //      AppCompatImageView imageView = (AppCompatImageView) bindings[1];
        //      ItemAllCampaignBinding binding = new ItemAllCampaignBinding(null, view, imageView);
        //      binding.dirtyFlags = -1L;
        //      binding.imageView.setTag(null);
        //      ((MaterialCardView) bindings[0]).setTag(null);
        //      binding.setRootTag(view);
        //      binding.invalidateAll();
        //      return binding;
        //    }
        //    throw new IllegalArgumentException("The tag for item_all_campaign is invalid. Received: " + tag);
        //  }
        //  case  LAYOUT_ITEMCAMPAIGNFILTER: {
        //    if ("layout/item_campaign_filter_0".equals(tag)) {
        //      return new ItemCampaignFilterBinding(view);
        //    }
        //    throw new IllegalArgumentException("The tag for item_campaign_filter is invalid. Received: " + tag);
        //  }
      }
    }
    return null;
  }

  /**
   * No layout here is bound from several roots, so after the tag check this always returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velvevex.common.DataBinderMapperImpl());
    result.add(new com.velvevex.core.DataBinderMapperImpl());
    return result;
  }

  /** The tag a bound root carries names its layout; the all-campaigns, campaign detail and location-not-provided screens are bound here. */
  @Override
  public final int getLayoutId(String tag) {
    if ("layout/fragment_campaign_detail_0".equals(tag)) {
      return com.velvevex.home.R.layout.fragment_campaign_detail;
    }
    if ("layout/fragment_location_not_provided_0".equals(tag)) {
      return com.velvevex.home.R.layout.fragment_location_not_provided;
    }
    return "layout/fragment_all_campaign_0".equals(tag) ? com.velvevex.home.R.layout.fragment_all_campaign : 0;
  }

  /** This module's layouts declare no binding variables. */
  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }
}
