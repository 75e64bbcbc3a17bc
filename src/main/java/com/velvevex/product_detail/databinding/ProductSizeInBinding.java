package com.velvevex.product_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvevex.productdetail.R;
import com.velvevex.repository.model.entities.product_detail.Variant;

/**
 * Data binding of res/layout/item_product_size_in.xml, a size in stock on the product detail
 * screen (its name, marked while selected), written out as the build runs no data-binding
 * compiler.
 */
public class ProductSizeInBinding extends ViewDataBinding {
  public final TextView view;
  @Nullable protected Variant mVariant;
  private long mDirtyFlags = 1;

  public ProductSizeInBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The binding is found from its root view, as the data-binding runtime looks it up
    setRootTag(root);
    view = (TextView) root;
  }

  public static ProductSizeInBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return new ProductSizeInBinding(null, inflater.inflate(R.layout.item_product_size_in, parent, attachToParent));
  }

  public void setVariant(@Nullable Variant variant) {
    mVariant = variant;
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Nullable
  public Variant getVariant() {
    return mVariant;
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
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    Variant value = mVariant;
    if (value == null) {
      return;
    }
    view.setText(value.getSize());
    view.setSelected(Boolean.TRUE.equals(value.isSelected()));
  }
}
