package com.velvevex.productdetail.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.velvevex.productdetail.R;

/**
 * Data binding of res/layout/fragment_full_slider.xml, the product page's full-screen image viewer
 * (written out, as the build runs no data-binding compiler): its close button, pages and
 * thumbnails. The layout binds no variables.
 */
public class FragmentFullSliderBinding extends ViewDataBinding {
  public final ImageView closeButton;
  public final ViewPager2 viewPager;
  public final RecyclerView recyclerView;

  public FragmentFullSliderBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    closeButton = root.findViewById(R.id.closeButton);
    viewPager = root.findViewById(R.id.viewPager);
    recyclerView = root.findViewById(R.id.recyclerView);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
