package com.velvevex.productdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common3.ImageLoadingKt;
import com.velvevex.productdetail.R;
import com.velvevex.repository.model.entities.product_detail.Color;

/**
 * Data binding of res/layout/item_product_color.xml, one colour of the product detail screen's
 * colour list (written out, as the build runs no data-binding compiler): the colour's image and
 * name, marked while it is the selected one.
 */
public class ProductColorBinding extends ViewDataBinding {
  public final View colorView;
  public final ImageView colorImage;
  public final TextView colorName;
  @Nullable protected Color mColor;
  private long mDirtyFlags = 1;

  public ProductColorBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The binding is found from its root view, as the data-binding runtime looks it up
    setRootTag(root);
    colorView = root;
    colorImage = root.findViewById(R.id.colorImage);
    colorName = root.findViewById(R.id.colorName);
  }

  public static ProductColorBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return new ProductColorBinding(null, inflater.inflate(R.layout.item_product_color, parent, attachToParent));
  }

  public void setColor(@Nullable Color color) {
    mColor = color;
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Nullable
  public Color getColor() {
    return mColor;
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
    Color color = mColor;
    if (color == null) {
      return;
    }
    colorName.setText(color.getColor());
    ImageLoadingKt.loadScaledImageDefault(colorImage, color.getColorImg(), ImageView.ScaleType.FIT_CENTER);
    colorView.setSelected(Boolean.TRUE.equals(color.isSelect()));
  }
}
