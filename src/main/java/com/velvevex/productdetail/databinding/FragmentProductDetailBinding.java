/*
 * Holds the legacy product detail screen's views and turns its bound variables into their texts
 * and visibilities. Every setter stores its value and calls changed, which raises one dirty flag
 * and schedules a rebind. executeBindings then refreshes every bound view from all the variables
 * at once. Two LiveData values of the view model, the quantity and the pickup button text, are
 * watched through field slots 0 and 1. A change in either raises the same flag through
 * onFieldChange. The constructor ends with invalidateAll, so the first frame binds whatever has
 * been set by then.
 */
package com.velvevex.productdetail.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding2.RelativeLayoutBindingImpl;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velvevex.common.ui.custom.QuantityInput;
import com.velvevex.product_detail.ui.ProductDetailV2ViewModel;
import com.velvevex.productdetail.R;
import com.velvevex.repository.data.homeV2.source.remote.model.response.QuantityPickerPropertiesResponse;
import com.velvevex.repository.model.entities.PriceEntity;
import com.velvevex.repository.model.entities.product_detail.ItemList;
import com.velvevex.repository.model.entities.product_detail.ProductDetailEntity;
import com.velvevex.repository.model.entities.product_detail.Variant;

/**
 * Data binding of res/layout/fragment_product_detail.xml, the legacy product detail screen. The
 * build runs no data-binding compiler, so this is its output written out: the views the screen
 * looks up, and its variables, which show the product's brand and name, the price of the chosen
 * size (or of the item), the delivery message and the pickup button's text.
 */
public class FragmentProductDetailBinding extends ViewDataBinding {
  /**
   * Each view field is found once in the constructor. A view missing from the inflated layout
   * leaves its field null.
   */
  public final FrameLayout layRoot;
  public final LinearLayout linLayToolbarMenu;
  public final MaterialButton btnBack;
  public final MaterialButton btnFavoriteList;
  public final FrameLayout btnFavorite;
  public final ImageView imgFav;
  public final MaterialButton layShare;
  public final MaterialButton btnCart;
  public final TextView badgeTv;
  public final ViewPager vpProductImages;
  public final LinearLayout linLayIndicator;
  public final TextView txtBrandName;
  public final TextView txtProductName;
  public final TextView txtPrice;
  public final TextView txtDeliveryMessage;
  public final RecyclerView recyclerColorList;
  public final RecyclerView recyclerSizeList;
  public final LinearLayout laySizeTable;
  public final MaterialButton btnSizeTable;
  public final QuantityInput quantityView;
  public final LinearLayout pickupSelection;
  public final MaterialCardView cardViewStoreDeliveryPickup;
  public final TextView txtPickUpButton;
  public final MaterialButton btnClearPickup;
  public final MaterialButton btnInstallmentOptions;
  public final MaterialCardView cardAddToCart;
  public final LinearLayout layNotifyMe;
  public final MaterialButton btnNotifyMe;
  public final RecyclerView recyclerAttributeList;
  public final RecyclerView recyclerDescList;
  public final MaterialButton btnHome;
  public final ProgressBar productDetailProgressBar;
  /**
   * This is a binding of its own for the included progress view, not a plain view.
   */
  public final RelativeLayoutBindingImpl viewLoading;

  /**
   * None of these variables has a default. Until it is set, each one counts as null in
   * executeBindings.
   */
  @Nullable protected ProductDetailV2ViewModel mViewModel;
  @Nullable protected ProductDetailEntity mProductDetail;
  @Nullable protected ItemList mSelectedItem;
  @Nullable protected String mDeliveryMessage;
  @Nullable protected PriceEntity mPriceModel;
  @Nullable protected Variant mSelectedVariant;
  @Nullable protected Boolean mIsMarketSelected;
  @Nullable protected Boolean mIsBadRequest;

  /**
   * A single flag for all variables and watched fields: any change leads to a full rebind.
   */
  private long mDirtyFlags = 1;

  public FragmentProductDetailBinding(DataBindingComponent bindingComponent, View root) {
    // The 2 reserves the two observable slots that updateLiveDataRegistration fills with ids 0 and
    // 1.
    super(bindingComponent, root, 2);
    // The binding is found from its root view, as the data-binding runtime looks it up
    setRootTag(root);
    // The root must be a FrameLayout, otherwise this cast throws.
    layRoot = (FrameLayout) root;
    linLayToolbarMenu = root.findViewById(R.id.linLayToolbarMenu);
    btnBack = root.findViewById(R.id.btnBack);
    btnFavoriteList = root.findViewById(R.id.btnFavoriteList);
    btnFavorite = root.findViewById(R.id.btnFavorite);
    imgFav = root.findViewById(R.id.imgFav);
    layShare = root.findViewById(R.id.layShare);
    btnCart = root.findViewById(R.id.btnCart);
    badgeTv = root.findViewById(R.id.badgeTv);
    vpProductImages = root.findViewById(R.id.vpProductImages);
    linLayIndicator = root.findViewById(R.id.linLayIndicator);
    txtBrandName = root.findViewById(R.id.txtBrandName);
    txtProductName = root.findViewById(R.id.txtProductName);
    txtPrice = root.findViewById(R.id.txtPrice);
    txtDeliveryMessage = root.findViewById(R.id.txtDeliveryMessage);
    recyclerColorList = root.findViewById(R.id.recyclerColorList);
    recyclerSizeList = root.findViewById(R.id.recyclerSizeList);
    laySizeTable = root.findViewById(R.id.laySizeTable);
    btnSizeTable = root.findViewById(R.id.btnSizeTable);
    quantityView = root.findViewById(R.id.quantityView);
    pickupSelection = root.findViewById(R.id.pickupSelection);
    cardViewStoreDeliveryPickup = root.findViewById(R.id.cardViewStoreDeliveryPickup);
    txtPickUpButton = root.findViewById(R.id.txtPickUpButton);
    btnClearPickup = root.findViewById(R.id.btnClearPickup);
    btnInstallmentOptions = root.findViewById(R.id.btnInstallmentOptions);
    cardAddToCart = root.findViewById(R.id.cardAddToCart);
    layNotifyMe = root.findViewById(R.id.layNotifyMe);
    btnNotifyMe = root.findViewById(R.id.btnNotifyMe);
    recyclerAttributeList = root.findViewById(R.id.recyclerAttributeList);
    recyclerDescList = root.findViewById(R.id.recyclerDescList);
    btnHome = root.findViewById(R.id.btnHome);
    productDetailProgressBar = root.findViewById(R.id.productDetailProgressBar);
    // The included progress_view carries its own tag, so the common module's mapper binds it
    viewLoading = (RelativeLayoutBindingImpl) DataBindingUtil.bind(root.findViewById(R.id.viewLoading));
    // The flag is already 1 here, so this only schedules the first binding pass.
    invalidateAll();
  }

  public void setViewModel(@Nullable ProductDetailV2ViewModel viewModel) { mViewModel = viewModel; changed(); }
  @Nullable public ProductDetailV2ViewModel getViewModel() { return mViewModel; }

  public void setProductDetail(@Nullable ProductDetailEntity productDetail) { mProductDetail = productDetail; changed(); }
  @Nullable public ProductDetailEntity getProductDetail() { return mProductDetail; }

  public void setSelectedItem(@Nullable ItemList selectedItem) { mSelectedItem = selectedItem; changed(); }
  @Nullable public ItemList getSelectedItem() { return mSelectedItem; }

  public void setDeliveryMessage(@Nullable String deliveryMessage) { mDeliveryMessage = deliveryMessage; changed(); }
  @Nullable public String getDeliveryMessage() { return mDeliveryMessage; }

  public void setPriceModel(@Nullable PriceEntity priceModel) { mPriceModel = priceModel; changed(); }
  @Nullable public PriceEntity getPriceModel() { return mPriceModel; }

  public void setSelectedVariant(@Nullable Variant selectedVariant) { mSelectedVariant = selectedVariant; changed(); }
  @Nullable public Variant getSelectedVariant() { return mSelectedVariant; }

  public void setIsMarketSelected(@Nullable Boolean isMarketSelected) { mIsMarketSelected = isMarketSelected; changed(); }
  @Nullable public Boolean getIsMarketSelected() { return mIsMarketSelected; }

  public void setIsBadRequest(@Nullable Boolean isBadRequest) { mIsBadRequest = isBadRequest; changed(); }
  @Nullable public Boolean getIsBadRequest() { return mIsBadRequest; }

  /**
   * requestRebind schedules executeBindings instead of running it, so several setters called in a
   * row lead to one pass.
   */
  private void changed() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so the variables can be set only through the typed setters
    // above.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is the view model's quantity: a new one is shown in the quantity field
    // Field 1 is the view model's pickup button text: a new one is shown on the button
    if (localFieldId == 0 || localFieldId == 1) {
      synchronized (this) {
        mDirtyFlags = 1;
      }
      // Returning true tells the runtime that the change matters, and it then schedules a rebind.
      // Any other slot is ignored.
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    changed();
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
      // Clearing the flag before reading means a change during binding schedules another pass
      // instead of being lost.
      mDirtyFlags = 0;
    }
    ProductDetailEntity product = mProductDetail;
    ItemList item = mSelectedItem;
    PriceEntity price = mPriceModel;
    // A null product clears the brand, because TextView shows empty text for null.
    txtBrandName.setText(product != null ? product.getBrandName() : null);
    // The item's name, else the page title
    txtProductName.setText(item != null && item.getName() != null ? item.getName() : product != null ? product.getMetaTitle() : null);
    txtPrice.setText(price != null ? price.getFormattedValue() : null);
    txtDeliveryMessage.setText(mDeliveryMessage);
    // A bad request shows no purchase controls
    int purchase = Boolean.TRUE.equals(mIsBadRequest) ? View.GONE : View.VISIBLE;
    // A null flag counts as not bad, so the card stays visible until a bad request is set to true.
    cardAddToCart.setVisibility(purchase);
    // A variant whose stock flag is null counts as in stock here and keeps the notify section
    // hidden.
    boolean outOfStock = mSelectedVariant != null && Boolean.FALSE.equals(mSelectedVariant.isStock());
    layNotifyMe.setVisibility(outOfStock ? View.VISIBLE : View.GONE);
    // The installment button shows only when hasInstallment is exactly TRUE, so a null value hides
    // it.
    btnInstallmentOptions.setVisibility(product != null && Boolean.TRUE.equals(product.getHasInstallment()) ? View.VISIBLE : View.GONE);
    // Only a null URL hides the size table. Any non-null URL, even an empty one, shows it.
    laySizeTable.setVisibility(item != null && item.getSizeTableUrl() != null ? View.VISIBLE : View.GONE);
    // Slot 1 is pointed at the view model's current button text, and a null source drops the
    // registration. As with any LiveData binding, updates only arrive once a lifecycle owner is
    // set on the binding.
    updateLiveDataRegistration(1, mViewModel != null ? mViewModel.getPickUpButtonText() : null);
    txtPickUpButton.setText(mViewModel != null ? mViewModel.getPickUpButtonText().getValue() : null);
    // The quantity field follows the product's minimum, step, unit and largest amount, and shows
    // the quantity to add, again each time the view model's quantity changes
    updateLiveDataRegistration(0, mViewModel != null ? mViewModel.getQuantityText() : null);
    // With no product, the quantity field keeps its earlier limits and text.
    if (product != null) {
      QuantityPickerPropertiesResponse picker = product.getQuantityPickerPropertiesResponse();
      quantityView.setMinQuantity(product.getMinimumQuantity());
      // The maximum is passed as a string, and it is null when the product has no picker
      // properties.
      quantityView.setMaxQuantity(picker != null ? String.valueOf(picker.getMaxQuantity()) : null);
      quantityView.setQuantityMultiple(product.getQuantityMultiple());
      quantityView.setQuantityType(product.getQtype());
      // The text is written only when it differs from what the field already holds. A rebind with
      // the same quantity, for example "3" against "3", leaves the field as it is, while "3"
      // against "2" replaces it.
      if (product.getSelectedQuantity() != null && !product.getSelectedQuantity().equals(quantityView.getText())) {
        quantityView.setText(product.getSelectedQuantity());
      }
    }
  }
}
