/*
 * Binds one short description row. inflate creates the row's layout and wraps it, and
 * setDescription stores the value and schedules a rebind. On the next frame executeBindings copies
 * the title and content into the two text views. A single dirty flag stands for every change, so
 * each rebind sets both texts again.
 */
package com.velvevex.productdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvevex.productdetail.R;
import com.velvevex.repository.model.entities.product_detail.ShortDescription;

/**
 * Data binding of res/layout/item_product_description.xml, one short description row (title and
 * text) of the product detail screen, written out as the build runs no data-binding compiler.
 */
public class DescriptionBinding extends ViewDataBinding {
  public final View descriptionView;
  public final TextView descriptionTitle;
  public final TextView descriptionContent;
  @Nullable protected ShortDescription mDescription;
  /**
   * 1 while a rebind is pending and 0 once executeBindings has run. It starts at 1, so a new
   * binding reports pending work.
   */
  private long mDirtyFlags = 1;

  public DescriptionBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The binding is found from its root view, as the data-binding runtime looks it up
    setRootTag(root);
    descriptionView = root;
    // findViewById returns null if the inflated view lacks the id, and binding would then fail.
    descriptionTitle = root.findViewById(R.id.descriptionTitle);
    descriptionContent = root.findViewById(R.id.descriptionContent);
  }

  public static DescriptionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return new DescriptionBinding(null, inflater.inflate(R.layout.item_product_description, parent, attachToParent));
  }

  /**
   * The rebind is only scheduled, so several calls within one frame bind only the last
   * description.
   */
  public void setDescription(@Nullable ShortDescription description) {
    mDescription = description;
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Nullable
  public ShortDescription getDescription() {
    return mDescription;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so the description can be set only through setDescription.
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
      // The flag is cleared before the fields are read, so a setter that runs during binding marks
      // the binding dirty again and schedules another pass.
      mDirtyFlags = 0;
    }
    ShortDescription value = mDescription;
    if (value == null) {
      // A null description leaves both texts as they were, which on a reused row is the previous
      // description.
      return;
    }
    descriptionTitle.setText(value.getTitle());
    descriptionContent.setText(value.getContent());
  }
}
