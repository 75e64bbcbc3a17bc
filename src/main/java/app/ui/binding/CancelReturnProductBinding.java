/*
 * Fills one order-product card from a BrivaRelOrderProduct. setProduct and invalidateAll each set
 * a dirty bit and ask for a rebind. executeBindings takes and clears the flags under the lock,
 * reads all product values in one go, works out the visibility choices, and pushes everything to
 * the views only when bit 0x1 or 0x2 was pending. The views come from the base class plus nine
 * more captured here from the same mapBindings array.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.velvevex.repository.model.entities.PriceEntity;
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderProduct;
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.VariantProductForChangeProduct;

import java.util.List;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.R;
import app.common3.PriceBindings;
import app.common3.ImageLoadingKt;
import app.ui.text.BaseSource;

/**
 * Binds one BrivaRelOrderProduct. Bits 0x1 and 0x2 request a rebind; the higher bits are
 * scratch marks set inside executeBindings().
 */
public final class CancelReturnProductBinding extends CancelReturnProductBindingBase {

  /**
   * Maps layout view ids to slots 14 to 24 of the 25-slot array built by mapBindings, so those
   * views land at these indexes in the constructor.
   */
  public static final SparseIntArray viewIdsByKey;

  /**
   * Read and written only inside synchronized(this); zero means nothing is waiting to be bound.
   */
  public long dirtyFlags;

  /**
   * Loads the product image with FIT_CENTER scaling through loadScaledImageDefault.
   */
  public final ImageView productImage;

  /**
   * Visible only when the product is selected and isAllSelected is false.
   */
  public final LinearLayout detailLayout;

  /**
   * Receives the product name.
   */
  public final TextView quantityView;

  /**
   * Receives the color text.
   */
  public final TextView colorView;

  /**
   * Only its visibility is bound: it is gone when either size or color is null.
   */
  public final TextView sizeView;

  /**
   * Receives the size text.
   */
  public final TextView uomView;

  /**
   * Receives the quantity joined by a space to the display unit.
   */
  public final TextView amountView;

  /**
   * Receives the price through PriceBindings.setFormattedPrice.
   */
  public final TextView discountView;

  /**
   * Visible only when isOutOfStock unboxes to true.
   */
  public final TextView outOfStockView;

  /**
   * Wraps an already inflated root. mapBindings walks the tree into 25 slots, using viewIdsByKey
   * for views found by id, and the private constructor then picks each view by its slot.
   */
  public CancelReturnProductBinding(final View rootView) {
    this(rootView, androidx.databinding.ViewDataBinding.mapBindings(null, rootView, 25, null, viewIdsByKey));
  }

  private CancelReturnProductBinding(final View rootView, final Object[] bindings) {
    // The slot indexes must follow the base constructor's parameter order; a wrong view type at a
    // slot fails here with a ClassCastException.
    super(null, rootView, (TextView) bindings[16], (TextView) bindings[15], (CardView) bindings[0], (AppCompatCheckBox) bindings[9], (MaterialCardView) bindings[11], (MaterialCardView) bindings[14], (LinearLayout) bindings[17], (LinearLayout) bindings[21], (RecyclerView) bindings[12], (RecyclerView) bindings[13], (MaterialTextView) bindings[20], (MaterialTextView) bindings[24]);
    // All bits are set until invalidateAll at the end of the constructor overwrites them with 0x2.
    this.dirtyFlags = -1L;
    // Each captured view has its tag cleared once it is held in a field.
    this.cardView.setTag(null);
    this.selectCheckBox.setTag(null);
    this.imageCard.setTag(null);
    this.productImage = (ImageView) bindings[1];
    this.productImage.setTag(null);
    this.detailLayout = (LinearLayout) bindings[10];
    this.detailLayout.setTag(null);
    this.quantityView = (TextView) bindings[2];
    this.quantityView.setTag(null);
    this.colorView = (TextView) bindings[3];
    this.colorView.setTag(null);
    this.sizeView = (TextView) bindings[4];
    this.sizeView.setTag(null);
    this.uomView = (TextView) bindings[5];
    this.uomView.setTag(null);
    this.amountView = (TextView) bindings[6];
    this.amountView.setTag(null);
    this.discountView = (TextView) bindings[7];
    this.discountView.setTag(null);
    this.outOfStockView = (TextView) bindings[8];
    this.outOfStockView.setTag(null);
    this.sizeList.setTag(null);
    this.variantList.setTag(null);
    // Tags the root so DataBindingUtil.getBinding can find this binding from the view.
    setRootTag(rootView);
    // Schedules the first pass, so the views show the null-product state until setProduct runs.
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    BrivaRelOrderProduct product = this.product;
    // Nonzero when setProduct (0x1) or invalidateAll (0x2) ran since the last pass.
    long productFlags = dirtyFlags & 3L;
    int visible = 0;
    String quantity;
    boolean selected;
    boolean outOfStock;
    boolean enabled;
    int colorMissing;
    boolean unitMatches;
    String quantityText;
    String image;
    boolean hasVariants;
    String size;
    String color;
    PriceEntity price;
    String productName;
    if (productFlags != 0L) {
      Boolean outOfStockValue;
      List<VariantProductForChangeProduct> variantProductList;
      String displayUom;
      String weightOfMeasure;
      Boolean enabledValue;
      // A null product leaves every value null or false, so texts clear, the checkbox is unchecked
      // and disabled, and the optional views are hidden.
      if (product != null) {
        displayUom = product.getDisplayUom();
        image = product.getImage();
        outOfStockValue = product.isOutOfStock();
        weightOfMeasure = product.getWeightOfMeasure();
        enabledValue = product.isEnabled();
        size = product.getSize();
        variantProductList = product.getVariantProductList();
        color = product.getColor();
        price = product.getPrice();
        productName = product.getProductName();
        quantity = product.getQuantity();
        selected = product.isSelected();
      } else {
        selected = false;
        weightOfMeasure = null;
        enabledValue = null;
        quantity = null;
        displayUom = null;
        image = null;
        outOfStockValue = null;
        size = null;
        variantProductList = null;
        color = null;
        price = null;
        productName = null;
      }
      if (productFlags != 0L) {
        // Bit 0x8 marks a selected product; it later decides whether isAllSelected is read at all.
        if (selected) {
          dirtyFlags |= 8L;
        } else {
          dirtyFlags |= 4L;
        }
      }
      // safeUnbox turns a null Boolean into false, so a missing stock or enabled value reads as in
      // stock and disabled.
      outOfStock = androidx.databinding.ViewDataBinding.safeUnbox(outOfStockValue);
      enabled = androidx.databinding.ViewDataBinding.safeUnbox(enabledValue);
      // Any non-null list counts, even an empty one, and shows both RecyclerViews.
      hasVariants = variantProductList != null;
      if (color == null) {
        colorMissing = 1;
      } else {
        colorMissing = 0;
      }
      // String concatenation turns a null part into the text null. For example, quantity "2" and
      // displayUom "kg" give "2 kg".
      String quantityWithSpace = quantity + " ";
      if ((dirtyFlags & 3L) != 0L) {
        if (colorMissing != 0) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
      if (weightOfMeasure != null) {
        // Compared case-insensitively with the unit_pieces_code string resource; a match sets bit
        // 0x800, which enables the quantity check for imageCard below.
        unitMatches = weightOfMeasure.equalsIgnoreCase(imageCard.getResources().getString(R.string.unit_pieces_code));
      } else {
        unitMatches = false;
      }
      if ((dirtyFlags & 3L) != 0L) {
        if (unitMatches) {
          dirtyFlags |= 0x800L;
        } else {
          dirtyFlags |= 0x400L;
        }
      }
      quantityText = quantityWithSpace + displayUom;
    } else {
      unitMatches = false;
      outOfStock = false;
      enabled = false;
      selected = false;
      hasVariants = false;
      colorMissing = 0;
      quantityText = null;
      image = null;
      quantity = null;
      size = null;
      color = null;
      price = null;
      productName = null;
    }
    boolean multipleUnits;
    // The quantity is checked only after a unit match. A null quantity does not equal "1", so it
    // counts as more than one.
    if ((dirtyFlags & 0x800L) != 0L) {
      multipleUnits = !(quantity != null ? quantity.equalsIgnoreCase("1") : false);
    } else {
      multipleUnits = false;
    }
    int sizeOrColorMissing;
    // Size counts as missing here only when color is present (bit 0x100); the null-color case is
    // folded in in the next block.
    if ((dirtyFlags & 0x100L) != 0L && size == null) {
      sizeOrColorMissing = 1;
    } else {
      sizeOrColorMissing = 0;
    }
    // isAllSelected is read only for a selected product (bit 0x8); the detail shows when not
    // everything is selected.
    boolean showDetail = (dirtyFlags & 8L) != 0L ? !(product != null ? product.isAllSelected() : false) : false;
    long visibilityFlags = dirtyFlags & 3L;
    int sizeVisibility;
    int imageCardVisibility;
    // Example: selected true, isAllSelected false, color "red", size null gives a visible
    // detailLayout and a gone sizeView.
    if (visibilityFlags != 0L) {
      if (!selected) {
        showDetail = false;
      }
      if (colorMissing != 0) {
        sizeOrColorMissing = 1;
      }
      if (!unitMatches) {
        multipleUnits = false;
      }
      if (visibilityFlags != 0L) {
        dirtyFlags |= sizeOrColorMissing != 0 ? 32L : 16L;
      }
      if ((dirtyFlags & 3L) != 0L) {
        dirtyFlags |= multipleUnits ? 128L : 64L;
      }
      sizeVisibility = sizeOrColorMissing != 0 ? View.GONE : View.VISIBLE;
      // imageCard shows only when the unit matches and the quantity is not "1". With a unit match,
      // quantity "3" gives VISIBLE and "1" gives GONE.
      imageCardVisibility = !multipleUnits ? View.GONE : visible;
    } else {
      imageCardVisibility = 0;
      showDetail = false;
      sizeVisibility = 0;
    }
    if ((dirtyFlags & 3L) != 0L) {
      this.selectCheckBox.setEnabled(enabled);
      // The adapter calls setChecked only when the state differs, so the checkbox's change
      // listener does not fire again for the same value.
      CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, selected);
      this.imageCard.setVisibility(imageCardVisibility);
      ImageLoadingKt.loadScaledImageDefault(this.productImage, image, ImageView.ScaleType.FIT_CENTER);
      PriceBindings.setVisible(this.detailLayout, showDetail);
      BaseSource.setText(this.quantityView, productName);
      BaseSource.setText(this.colorView, color);
      this.sizeView.setVisibility(sizeVisibility);
      BaseSource.setText(this.uomView, size);
      BaseSource.setText(this.amountView, quantityText);
      PriceBindings.setFormattedPrice(this.discountView, price);
      PriceBindings.setVisible(this.outOfStockView, outOfStock);
      PriceBindings.setVisible(this.sizeList, hasVariants);
      PriceBindings.setVisible(this.variantList, hasVariants);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    // Overwrites rather than ORs the flags. Dropping a pending 0x1 is harmless because both bits
    // lead to the same full update.
    synchronized (this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  static {
    viewIdsByKey = new SparseIntArray();
    viewIdsByKey.put(R.id.divider, 14);
    viewIdsByKey.put(R.id.unavailableView, 15);
    viewIdsByKey.put(R.id.selectionOverLayer, 16);
    viewIdsByKey.put(R.id.sizeTitle, 17);
    viewIdsByKey.put(R.id.sizeTitleView, 18);
    viewIdsByKey.put(R.id.categoryName, 19);
    viewIdsByKey.put(R.id.categoryNameView, 20);
    viewIdsByKey.put(R.id.colorTitle, 21);
    viewIdsByKey.put(R.id.colorTitleView, 22);
    viewIdsByKey.put(R.id.priceTitle, 23);
    viewIdsByKey.put(R.id.priceTitleView, 24);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * Keeps the reference as given and marks bit 0x1; the next pass rereads every field from it.
   */
  public final void setProduct(BrivaRelOrderProduct product) {
    this.product = product;
    synchronized (this) {
      this.dirtyFlags |= 1L;
    }
    requestRebind();
  }
}
