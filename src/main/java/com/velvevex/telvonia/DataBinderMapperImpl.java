package com.velvevex.telvonia;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import w1.b_2;
import w1.i;

/**
 * Maps layout ids to data bindings; this module's own lookups always return null, and a() lists
 * the mappers of the other modules.
 */
public class DataBinderMapperImpl extends b_2 {

  public static final SparseIntArray layoutIdMap = new SparseIntArray(0);

  @Override
  public final i b(View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so only layout ids stored with a positive
    // value require the view to carry a tag.
    if (layoutIdMap.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final i c(View[] views, int layoutId) {
    // An empty array skips the check and returns null; otherwise only the first view's tag is
    // checked.
    if (views.length != 0) {
      if (layoutIdMap.get(layoutId) > 0) {
        if (views[0].getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    return null;
  }

  @Override
  public final List<b_2> a() {
    // The capacity of 9 matches the nine mappers added below.
    ArrayList<b_2> result = new ArrayList<b_2>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velvevex.account.DataBinderMapperImpl());
    result.add(new com.velvevex.authentication.DataBinderMapperImpl());
    result.add(new com.velvevex.cart.DataBinderMapperImpl());
    result.add(new com.velvevex.categories.DataBinderMapperImpl());
    result.add(new com.velvevex.checkout.DataBinderMapperImpl());
    result.add(new com.velvevex.common.DataBinderMapperImpl());
    result.add(new com.velvevex.core.DataBinderMapperImpl());
    result.add(new com.velvevex.home.DataBinderMapperImpl());
    return result;
  }
}
