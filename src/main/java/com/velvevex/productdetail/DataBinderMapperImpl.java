/*
 * Maps the module's layout resource ids, and the root tags of some of them, to their binding
 * classes. The data-binding runtime calls this mapper when a layout is inflated or bound. Ids
 * known to the static table become a binding instance, and anything else gets null or 0, which
 * leaves the base adapters mapper from collectDependencies to answer. Three of the six bindings
 * come from other packages, so this mapper creates them for their layouts as well.
 */
package com.velvevex.productdetail;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvevex.product_detail.databinding.ProductDetailSliderItemBinding;
import com.velvevex.productdetail.databinding.FragmentProductDetailBinding;
import com.velvevex.common.databinding.FragmentSizeBinding;
import app.shared.productdetail.databinding.FragmentStorePickupSelectionBinding;
import com.velvevex.common.databinding.FragmentInstallmentOptionsBinding;
import com.velvevex.productdetail.databinding.FragmentFullSliderBinding;

/**
 * Data-binding mapper of the product detail module: the legacy product detail screen's layout and
 * its image slider's page, and the size table, store pickup and installment
 * options dialogs and the full-screen image viewer it opens. The build runs no data-binding compiler; this is the mapper it
 * would write for them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal ids start at 1, because SparseIntArray.get returns 0 for an unknown key, and 0
   * must stay free to reach the default branch.
   */
  private static final int LAYOUT_FRAGMENTPRODUCTDETAIL = 1;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILSLIDERITEM = 2;

  private static final int LAYOUT_FRAGMENTSIZE = 3;

  private static final int LAYOUT_FRAGMENTSTOREPICKUPSELECTION = 4;

  private static final int LAYOUT_FRAGMENTINSTALLMENTOPTIONS = 5;

  private static final int LAYOUT_FRAGMENTFULLSLIDER = 6;

  /**
   * The capacity matches the six layouts put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_detail, LAYOUT_FRAGMENTPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_detail_slider_item, LAYOUT_FRAGMENTPRODUCTDETAILSLIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_size, LAYOUT_FRAGMENTSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_pickup_selection, LAYOUT_FRAGMENTSTOREPICKUPSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_installment_options, LAYOUT_FRAGMENTINSTALLMENTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_slider, LAYOUT_FRAGMENTFULLSLIDER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_size gives 3 and a FragmentSizeBinding. An id missing from
    // the table gives 0 and therefore null.
    switch (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)) {
      case LAYOUT_FRAGMENTPRODUCTDETAIL:
        return new FragmentProductDetailBinding(component, view);
      case LAYOUT_FRAGMENTPRODUCTDETAILSLIDERITEM:
        return new ProductDetailSliderItemBinding(component, view);
      case LAYOUT_FRAGMENTSIZE:
        return new FragmentSizeBinding(component, view);
      case LAYOUT_FRAGMENTSTOREPICKUPSELECTION:
        return new FragmentStorePickupSelectionBinding(component, view);
      case LAYOUT_FRAGMENTINSTALLMENTOPTIONS:
        return new FragmentInstallmentOptionsBinding(component, view);
      case LAYOUT_FRAGMENTFULLSLIDER:
        return new FragmentFullSliderBinding(component, view);
      default:
        return null;
    }
  }

  /**
   * Returns null for any layout, so none of these bindings can be built from several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither layout is a merge layout, so it never comes as several roots
    return null;
  }

  /**
   * Turns a root view's "layout/<name>_0" tag into a layout id when a binding is made from an
   * already inflated view. Only these three tags are known, so a tag of any other layout here,
   * such as the full slider's, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_product_detail_0".equals(tag)) {
      return R.layout.fragment_product_detail;
    }
    if ("layout/fragment_size_0".equals(tag)) {
      return R.layout.fragment_size;
    }
    return "layout/fragment_product_detail_slider_item_0".equals(tag) ? R.layout.fragment_product_detail_slider_item : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id, so no variable name can be resolved through this mapper.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the library's base adapters mapper, so layouts that use its binding adapters resolve
    // too.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
