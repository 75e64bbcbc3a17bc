/*
 * Binds the product page's store pickup sheet by hand. Each of the three setters stores its
 * variable and calls invalidateAll, which raises a single dirty flag and asks for a rebind.
 * executeBindings then clears the flag and writes the title, the sub-title and the city picker
 * from whatever the entity and view model hold at that moment. LiveData values are read once per
 * rebind, so a new value shows only after another setter call or invalidateAll.
 */
package app.shared.productdetail.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.productdetail.R;
import com.velvevex.product_detail.ui.pickup.StorePickUpSelectionDialogViewModel;
import com.velvevex.repository.model.entities.common.entrance_market.PosEntity;

/**
 * Data binding of res/layout/fragment_store_pickup_selection.xml, the product page's store pickup
 * sheet (written out, as the build runs no data-binding compiler): the server's heading over the
 * stores (the entity's text1), the sheet's sub-title (the view model's text3 message) and the city
 * picker's chosen city (its prompt while none is chosen).
 */
public class FragmentStorePickupSelectionBinding extends ViewDataBinding {
  public final View viewLoading;
  public final RecyclerView recyclerview;
  public final View storePickupOutOfStockCardView;
  public final TextView tvStorePickUpText3;
  public final TextView tvStorePickUpTitle;
  public final TextView cityPicker;
  public final View clearCityFilter;
  @Nullable protected PosEntity mPosEntity;
  @Nullable protected Boolean mHasStores;
  @Nullable protected StorePickUpSelectionDialogViewModel mViewModel;
  /**
   * Starts at 1 so the first pending-bindings pass fills the views even before any setter runs;
   * this one bit stands for every variable.
   */
  private long mDirtyFlags = 1;

  /**
   * The 0 passed to the base means no observable fields are tracked, which is why onFieldChange
   * never has work to do.
   */
  public FragmentStorePickupSelectionBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    viewLoading = root.findViewById(R.id.viewLoading);
    recyclerview = root.findViewById(R.id.recyclerview);
    storePickupOutOfStockCardView = root.findViewById(R.id.storePickupOutOfStockCardView);
    tvStorePickUpText3 = root.findViewById(R.id.tvStorePickUpText3);
    tvStorePickUpTitle = root.findViewById(R.id.tvStorePickUpTitle);
    cityPicker = root.findViewById(R.id.cityPicker);
    clearCityFilter = root.findViewById(R.id.clearCityFilter);
  }

  public void setPosEntity(@Nullable PosEntity posEntity) {
    mPosEntity = posEntity;
    invalidateAll();
  }

  public void setHasStores(@Nullable Boolean hasStores) {
    mHasStores = hasStores;
    invalidateAll();
  }

  public void setViewModel(@Nullable StorePickUpSelectionDialogViewModel viewModel) {
    mViewModel = viewModel;
    invalidateAll();
  }

  @Nullable
  public PosEntity getPosEntity() {
    return mPosEntity;
  }

  @Nullable
  public Boolean getHasStores() {
    return mHasStores;
  }

  @Nullable
  public StorePickUpSelectionDialogViewModel getViewModel() {
    return mViewModel;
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
    // The flag is cleared before the views are written, so a setter called meanwhile marks the
    // binding dirty again rather than being lost.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    tvStorePickUpTitle.setText(mPosEntity != null ? mPosEntity.getText1() : null);
    tvStorePickUpText3.setText(mViewModel != null ? mViewModel.getErrorMessage().getValue() : null);
    String city = mViewModel != null ? mViewModel.getSelectedCityName().getValue() : null;
    // A null view model, a null value or an empty name all show the select-city prompt.
    if (city == null || city.isEmpty()) cityPicker.setText(R.string.common_select_city); else cityPicker.setText(city);
  }
}
