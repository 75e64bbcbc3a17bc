/*
 * Turns a product and two flags into the texts and visibilities of a product row. Each input is
 * set through its own setter, which ORs a dirty bit and schedules executeBindings(). That method
 * snapshots and clears mDirtyFlags under the lock and derives every value from the product. It
 * records each null or empty test as a bit in its local copy, then writes only the view groups
 * whose mask is hit. The pick-up point and address rows need both the product and the badge flag,
 * while the pick-up layout follows the refund flag alone.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.velvevex.account.R;
import com.velvevex.repository.model.entities.PriceEntity;
import com.velvevex.repository.model.entities.checkout.PickUpPoint;
import com.velvevex.repository.model.hybrisentities.DateInfo;
import com.velvevex.repository.model.hybrisentities.Product;
import com.velvevex.repository.v2.embroiderysummary.data.EmbroideryInfoResponse;

import app.common3.PriceBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one product row: prices, status, size and colour, delivery dates and the pick-up block.
 */
public final class ProductDetailBinding extends ProductBaseBinding {
  /**
   * Maps the ids of views that carry no binding expression to fixed slots 25 to 32, so that
   * mapBindings can find those views by id.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Bit 8 is in every mask in executeBindings() (9, 11, 12), so setting it rebinds everything. Bit 1 gates
   * product values, 2 the badge rows and 4 the pick-up layout. Higher bits are set only on the
   * local copy in executeBindings(), to record which way each test went.
   */
  public long mDirtyFlags;

  public final TextView deliveryLabel;

  public final TextView pickUpAddressText;

  public final ConstraintLayout pickUpLayout;

  public final TextView pickUpPointText;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.errorView, 25);
    sViewsWithIds.put(R.id.bannerLayout, 26);
    sViewsWithIds.put(R.id.menuButton, 27);
    sViewsWithIds.put(R.id.detailLayout, 28);
    sViewsWithIds.put(R.id.card, 29);
    sViewsWithIds.put(R.id.priceLayoutView, 30);
    sViewsWithIds.put(R.id.statusLayoutView, 31);
    sViewsWithIds.put(R.id.divider, 32);
  }

  public ProductDetailBinding(View root) {
    // 33 slots: 0 is the root, 1 to 24 are views bound by expressions, and 25 to 32 come from
    // sViewsWithIds.
    this(root, mapBindings(null, root, 33, null, sViewsWithIds));
  }

  private ProductDetailBinding(View root, Object[] bindings) {
    // The superclass receives its views by slot index, including the card, menu button and error
    // view from the id-only slots, which are not given a null tag below.
    super(null, root, (MaterialCardView)bindings[29], (ComposeView)bindings[13], (AppCompatImageView)bindings[21], (AppCompatImageView)bindings[27], (ImageView)bindings[25], (LinearLayout)bindings[15], (LinearLayout)bindings[17], (LinearLayout)bindings[2], (LinearLayout)bindings[10], (TextView)bindings[7], (AppCompatTextView)bindings[24], (AppCompatTextView)bindings[14], (AppCompatTextView)bindings[22], (AppCompatTextView)bindings[20], (TextView)bindings[3], (TextView)bindings[6], (TextView)bindings[1], (TextView)bindings[8], (TextView)bindings[5], (TextView)bindings[9], (TextView)bindings[12], (TextView)bindings[11], (AppCompatTextView)bindings[23]);
    // invalidateAll() overwrites this at the end of the constructor, so every field must be assigned before
    // that call.
    this.mDirtyFlags = -1L;
    LinearLayout rootLayout = (LinearLayout)bindings[0];
    rootLayout.setTag(null);
    this.pickUpPointText = (TextView)bindings[16];
    this.pickUpPointText.setTag(null);
    this.pickUpAddressText = (TextView)bindings[18];
    this.pickUpAddressText.setTag(null);
    this.pickUpLayout = (ConstraintLayout)bindings[19];
    this.pickUpLayout.setTag(null);
    this.deliveryLabel = (TextView)bindings[4];
    this.deliveryLabel.setTag(null);
    this.composeView.setTag(null);
    this.imageView.setTag(null);
    this.ratingRow.setTag(null);
    this.pickUpAddressRow.setTag(null);
    this.sizeRow.setTag(null);
    this.dateRow.setTag(null);
    this.oldPriceView.setTag(null);
    this.infoView.setTag(null);
    this.deliveryRibbonView.setTag(null);
    this.refundCodeView.setTag(null);
    this.statusView.setTag(null);
    this.colorView.setTag(null);
    this.quantityView.setTag(null);
    this.nameView.setTag(null);
    this.priceView.setTag(null);
    this.sizeView.setTag(null);
    this.statusBadge.setTag(null);
    this.dateLabelView.setTag(null);
    this.dateTypeView.setTag(null);
    this.expiryDateView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    Product product = this.product;
    Boolean showBadge = this.showBadge;
    Boolean showPickUp = this.showCargoRefund;
    // For example, setShowBadge alone leaves this zero, so only the badge-dependent rows and their
    // inputs are touched.
    long productFlags = l & 9L;
    PickUpPoint pickUp;
    boolean statusNull;
    boolean hasPickUp;
    boolean colorNull;
    String quantityText;
    int oldPriceVisibility;
    PriceEntity priceEntity;
    String plannedDeliveryRibbon;
    String status;
    String cargoLogo;
    String shipmentExpiryDate;
    String infoText;
    String name;
    String color;
    int embroideryVisibility;
    String cargoRefundCode;
    String oldPrice;
    String currency;
    boolean hasDateInfo;
    String size;
    String dateText;
    String dateTypeLabel;
    if (productFlags != 0L) {
      DateInfo dateInfo;
      EmbroideryInfoResponse embroideryInfo;
      String displayUom;
      String quantity;
      // A null product yields null for every value, which later hides the status badge, old price,
      // compose view, date row, size row and delivery label.
      if (product != null) {
        displayUom = product.getDisplayUom();
        priceEntity = product.getPriceEntity();
        plannedDeliveryRibbon = product.getPlannedDeliveryRibbon();
        status = product.getStatus();
        cargoLogo = product.getCargoLogo();
        shipmentExpiryDate = product.getShipmentExpiryDate();
        size = product.getSize();
        pickUp = product.getOhPickUpPoint();
        infoText = product.getInfoText();
        name = product.getName();
        dateInfo = product.getDateInfo();
        color = product.getColor();
        embroideryInfo = product.getEmbroideryInfoResponse();
        cargoRefundCode = product.getCargoRefundCode();
        quantity = product.getQuantity();
      } else {
        displayUom = null;
        quantity = null;
        priceEntity = null;
        plannedDeliveryRibbon = null;
        status = null;
        cargoLogo = null;
        shipmentExpiryDate = null;
        size = null;
        pickUp = null;
        infoText = null;
        name = null;
        dateInfo = null;
        color = null;
        embroideryInfo = null;
        cargoRefundCode = null;
      }
      // Old price and currency come from the price entity; without an entity both stay null and
      // the old price view is hidden.
      if (priceEntity != null) {
        oldPrice = priceEntity.getOldPrice();
        currency = priceEntity.getCurrency();
      } else {
        oldPrice = null;
        currency = null;
      }
      statusNull = status == null;
      hasPickUp = pickUp != null;
      hasDateInfo = dateInfo != null;
      colorNull = color == null;
      boolean embroideryNull = embroideryInfo == null;
      String quantityWithSpace = quantity + " ";
      if (productFlags != 0L) {
        if (statusNull) {
          // A null status sets 2048; a non-null status sets 1024, which later allows the isEmpty()
          // check.
          l |= 2048L;
        } else {
          l |= 1024L;
        }
      }
      if ((l & 9L) != 0L) {
        // With a pick-up point the bits 0x2000 and 0x2000000 are set, which together with the
        // badge bits open the pick-up text block below; without one, 0x1000 and 0x1000000 are set
        // instead.
        l |= hasPickUp ? 33562624L : 16781312L;
      }
      if ((l & 9L) != 0L) {
        // A null colour sets 0x200000 and a present colour sets 0x4000; either one satisfies the
        // 0x204000 test that later computes sizeNull.
        l |= colorNull ? 2129920L : 1064960L;
      }
      if ((l & 9L) != 0L) {
        l |= embroideryNull ? 131072L : 65536L;
      }
      String dateTypeText;
      if (dateInfo != null) {
        dateText = dateInfo.getDateText();
        dateTypeText = dateInfo.getDateTypeText();
      } else {
        dateText = null;
        dateTypeText = null;
      }
      boolean oldPriceNull = oldPrice == null;
      // The compose view shows only when embroidery info is present.
      embroideryVisibility = embroideryNull ? View.GONE : View.VISIBLE;
      // Quantity "2" and unit "pcs" give "2 pcs".
      quantityText = quantityWithSpace + displayUom;
      // A date type text of "Delivery" becomes the label "Delivery: ".
      dateTypeLabel = dateTypeText + ": ";
      if ((l & 9L) != 0L) {
        l |= oldPriceNull ? 128L : 64L;
      }
      oldPriceVisibility = oldPriceNull ? View.GONE : View.VISIBLE;
    } else {
      // These placeholders are never written to views, because every write that uses them sits
      // under mask 9.
      oldPriceVisibility = 0;
      statusNull = false;
      hasPickUp = false;
      colorNull = false;
      embroideryVisibility = 0;
      hasDateInfo = false;
      status = null;
      cargoLogo = null;
      dateText = null;
      quantityText = null;
      dateTypeLabel = null;
      pickUp = null;
      priceEntity = null;
      plannedDeliveryRibbon = null;
      shipmentExpiryDate = null;
      size = null;
      infoText = null;
      name = null;
      color = null;
      cargoRefundCode = null;
      oldPrice = null;
      currency = null;
    }
    long badgeFlags = l & 11L;
    boolean badgeShown;
    if (badgeFlags != 0L) {
      // safeUnbox turns a null showBadge into false. Mask 11 also contains bit 1, so a product
      // change re-reads the badge flag and recomputes the rows that depend on both.
      badgeShown = safeUnbox(showBadge);
      if (badgeFlags != 0L) {
        // Shown sets 0x80000 and 0x8000000, the bits that the pick-up point and address tests
        // below require; hidden sets 0x40000 and 0x4000000.
        l |= badgeShown ? 134742016L : 67371008L;
      }
    } else {
      badgeShown = false;
    }
    boolean pickUpShown;
    if ((l & 12L) != 0L) {
      // A null showCargoRefund counts as false, which hides the pick-up layout.
      pickUpShown = safeUnbox(showPickUp);
    } else {
      pickUpShown = false;
    }
    String pickUpPointName;
    boolean hasPickUpPointName;
    boolean hasPickUpAddress;
    String pickUpAddress;
    // Entered when the product has a pick-up point or the badge is shown. When only setShowBadge
    // ran, the product block was skipped and pickUp is still null, so it is fetched again from the
    // product here.
    if ((l & 0xa082000L) != 0L) {
      if (product != null) {
        pickUp = product.getOhPickUpPoint();
      }
      if ((l & 0x2080000L) != 0L) {
        if (pickUp != null) {
          pickUpPointName = pickUp.getPickUpPoint();
        } else {
          pickUpPointName = null;
        }
        // The point name counts only when the badge is shown and the name is non-null; with the
        // badge hidden this is false, although the name is still read for the text.
        hasPickUpPointName = (l & 0x80000L) != 0L && pickUpPointName != null;
      } else {
        hasPickUpPointName = false;
        pickUpPointName = null;
      }
      if ((l & 0x8002000L) != 0L) {
        if (pickUp != null) {
          pickUpAddress = pickUp.getPickUpAddress();
        } else {
          pickUpAddress = null;
        }
        // The address follows the same rule: the badge must be shown and the address must be
        // non-null.
        hasPickUpAddress = (l & 0x8000000L) != 0L && pickUpAddress != null;
      } else {
        hasPickUpAddress = false;
        pickUpAddress = null;
      }
    } else {
      hasPickUpPointName = false;
      hasPickUpAddress = false;
      pickUpPointName = null;
      pickUpAddress = null;
    }
    boolean statusEmpty;
    // Bit 1024 means status was non-null, so isEmpty() runs only on a real string; an empty status
    // then hides the badge.
    if ((l & 1024L) != 0L && status != null) {
      statusEmpty = status.isEmpty();
    } else {
      statusEmpty = false;
    }
    // Whenever product values were read, one of the two colour bits is set, so in that case this
    // is simply size being null; otherwise it is false.
    boolean sizeNull = (l & 0x204000L) != 0L && size == null;
    long bindFlags = l & 9L;
    int statusVisibility;
    int deliveryLabelVisibility;
    int sizeRowVisibility;
    if (bindFlags != 0L) {
      // A null status also counts as empty, so the badge is hidden for both null and empty status.
      if (statusNull) {
        statusEmpty = true;
      }
      // With no pick-up point, the point name and the address are written as empty strings.
      if (!hasPickUp) {
        pickUpAddress = "";
      }
      // Example: colour "Red" with a null size hides the delivery label, because one value is
      // null, but keeps the size row, because not both are null.
      boolean colorOrSizeNull = colorNull || sizeNull;
      boolean colorAndSizeNull = colorNull && sizeNull;
      if (!hasPickUp) {
        pickUpPointName = "";
      }
      if (bindFlags != 0L) {
        l |= statusEmpty ? 8388608L : 4194304L;
      }
      if ((l & 9L) != 0L) {
        l |= colorOrSizeNull ? 512L : 256L;
      }
      if ((l & 9L) != 0L) {
        l |= colorAndSizeNull ? 32L : 16L;
      }
      statusVisibility = statusEmpty ? View.GONE : View.VISIBLE;
      deliveryLabelVisibility = colorOrSizeNull ? View.GONE : View.VISIBLE;
      sizeRowVisibility = colorAndSizeNull ? View.GONE : View.VISIBLE;
    } else {
      sizeRowVisibility = 0;
      deliveryLabelVisibility = 0;
      statusVisibility = 0;
      pickUpPointName = null;
      pickUpAddress = null;
    }
    long rowFlags = l & 11L;
    boolean showPickUpAddressRow;
    boolean showPickUpPointRow;
    if (rowFlags != 0L) {
      // hasPickUpAddress and hasPickUpPointName already require the badge bit, so each row needs
      // the badge shown, a pick-up point and a non-null value.
      showPickUpAddressRow = badgeShown && hasPickUpAddress;
      showPickUpPointRow = badgeShown && hasPickUpPointName;
    } else {
      showPickUpPointRow = false;
      showPickUpAddressRow = false;
    }
    // All product-derived views are written together, so a change to any product value rewrites
    // the whole group.
    if ((l & 9L) != 0L) {
      this.composeView.setVisibility(embroideryVisibility);
      PriceBindings.loadImageSafely(this.imageView, cargoLogo, null);
      this.sizeRow.setVisibility(sizeRowVisibility);
      PriceBindings.setVisible(this.dateRow, hasDateInfo);
      TextViewBindingAdapter.setText(this.pickUpPointText, pickUpPointName);
      TextViewBindingAdapter.setText(this.pickUpAddressText, pickUpAddress);
      this.deliveryLabel.setVisibility(deliveryLabelVisibility);
      this.oldPriceView.setVisibility(oldPriceVisibility);
      PriceBindings.setCombinedText(this.oldPriceView, oldPrice, currency);
      TextViewBindingAdapter.setText(this.infoView, infoText);
      TextViewBindingAdapter.setText(this.deliveryRibbonView, plannedDeliveryRibbon);
      TextViewBindingAdapter.setText(this.refundCodeView, cargoRefundCode);
      TextViewBindingAdapter.setText(this.statusView, status);
      TextViewBindingAdapter.setText(this.colorView, color);
      TextViewBindingAdapter.setText(this.quantityView, quantityText);
      TextViewBindingAdapter.setText(this.nameView, name);
      PriceBindings.setFormattedPrice(this.priceView, priceEntity);
      TextViewBindingAdapter.setText(this.sizeView, size);
      // The same status text feeds both statusView and statusBadge; only the badge gets the
      // computed visibility.
      TextViewBindingAdapter.setText(this.statusBadge, status);
      this.statusBadge.setVisibility(statusVisibility);
      TextViewBindingAdapter.setText(this.dateLabelView, dateText);
      TextViewBindingAdapter.setText(this.dateTypeView, dateTypeLabel);
      TextViewBindingAdapter.setText(this.expiryDateView, shipmentExpiryDate);
    }
    if (rowFlags != 0L) {
      // ratingRow follows the pick-up point name and pickUpAddressRow follows the address.
      PriceBindings.setVisible(this.ratingRow, showPickUpPointRow);
      PriceBindings.setVisible(this.pickUpAddressRow, showPickUpAddressRow);
    }
    if ((l & 12L) != 0L) {
      // The pick-up layout follows the refund flag only and never looks at the product.
      PriceBindings.setVisible(this.pickUpLayout, pickUpShown);
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  public final void setProduct(Product product) {
    this.product = product;
    synchronized (this) {
      // Bit 1 falls in masks 9 and 11, so a new product rewrites the product views and both
      // pick-up rows but not the pick-up layout.
      this.mDirtyFlags |= 1L;
    }
    requestRebind();
  }

  public final void setShowBadge(Boolean showBadge) {
    this.showBadge = showBadge;
    synchronized (this) {
      // Bit 2 falls only in mask 11, so only the two pick-up rows are rewritten.
      this.mDirtyFlags |= 2L;
    }
    requestRebind();
  }

  public final void setShowCargoRefund(Boolean showCargoRefund) {
    this.showCargoRefund = showCargoRefund;
    synchronized (this) {
      // Bit 4 falls only in mask 12, so only the visibility of the pick-up layout changes.
      this.mDirtyFlags |= 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Pending while any dirty bit, including the full-rebind bit from invalidateAll(), has not yet been
    // consumed by executeBindings().
    synchronized (this) {
      if (this.mDirtyFlags == 0L)
        return false;
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 8 falls inside every mask of executeBindings(), so the next pass recomputes and writes all views.
      this.mDirtyFlags = 8L;
    }
    requestRebind();
  }
}
