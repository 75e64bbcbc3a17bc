/*
 * Shows one Consignment as a card with four included action rows and a delivery-info line.
 * setConsignment marks 0x10 and invalidateAll marks 0x20 and also invalidates each row; a row's
 * field change marks one of the low bits. executeBindings reads the consignment's flags, invoice
 * URL and delivery info, and works out a visibility for each row, the actions layout and the card.
 * It applies them, sets the fixed row icons and titles on a full invalidation, and then runs each
 * row's own pending bindings. setLifecycleOwner, invalidateAll and hasPendingBindings use the rows
 * without null checks.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.velvevex.repository.model.entities.account.order.orderdetail.Consignment;

import com.velvevex.account.R;
import app.ui.text.BaseSource;

/**
 * Binds one Consignment to a card with four included action rows. Bits 0x1 to 0x8 of dirtyFlags
 * are set by the rows (see onFieldChange); 0x10 and 0x20 drive consignment rebinding; higher bits are scratch
 * marks set during executeBindings().
 */
public final class ConsignmentBinding extends ConsignmentBaseBinding {
  /**
   * Describes one include slot at index 5 that holds the four rows; mapBindings uses it to create
   * their ImageTextBinding objects.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

  /**
   * Maps five view ids to slots 10 to 14 of the 15-slot array.
   */
  public static final SparseIntArray viewIdsByKey;

  public long dirtyFlags;

  /**
   * Gone unless trackingAvailable unboxes to true.
   */
  public final LinearLayout actionsLayout;

  /**
   * mapBindings fills 15 slots with includedLayouts, so the included rows arrive as
   * ImageTextBinding objects in slots 6 to 9.
   */
  public ConsignmentBinding(final View rootView) {
    this(rootView, androidx.databinding.ViewDataBinding.mapBindings(null, rootView, 15, includedLayouts, viewIdsByKey));
  }

  private ConsignmentBinding(final View rootView, final Object[] bindings) {
    // The slot indexes must follow the base constructor's parameter order; a wrong type at a slot
    // fails here with a ClassCastException.
    super(null, rootView, (MaterialCardView) bindings[1], (ImageTextBinding) bindings[8], (ImageTextBinding) bindings[9], (ImageTextBinding) bindings[7], (ImageTextBinding) bindings[6], (LinearLayout) bindings[5], (RecyclerView) bindings[12], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (View) bindings[13], (View) bindings[14]);
    // invalidateAll() at the end of the constructor replaces this -1 with 0x20, so the first pass binds both
    // the consignment values and the static row texts.
    this.dirtyFlags = -1L;
    this.cardView.setTag(null);
    // setContainedBinding makes each row a child of this binding, so the row's rebind requests go
    // through this binding.
    if (this.firstRowView != null) {
      this.setContainedBinding(firstRowView);
    }
    if (this.secondRowView != null) {
      this.setContainedBinding(secondRowView);
    }
    if (this.thirdRowView != null) {
      this.setContainedBinding(thirdRowView);
    }
    if (this.fourthRowView != null) {
      this.setContainedBinding(fourthRowView);
    }
    this.listContainer.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.actionsLayout = (LinearLayout) bindings[4];
    this.actionsLayout.setTag(null);
    this.titleView.setTag(null);
    this.valueView.setTag(null);
    setRootTag(rootView);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Local ids 0 to 3 stand for the four rows, each tied to its own dirty bit (0x1, 0x2, 0x4,
    // 0x8). Any other id is ignored.
    switch (localFieldId) {
      case 0:
        return onChangeFirstLocalField((ImageTextBinding) object, fieldId);
      case 1:
        return onChangeSecondLocalField((ImageTextBinding) object, fieldId);
      case 2:
        return onChangeThirdLocalField((ImageTextBinding) object, fieldId);
      case 3:
        return onChangeFourthLocalField((ImageTextBinding) object, fieldId);
      default:
        return false;
    }
  }

  /**
   * Only fieldId 0 marks the bit. Returning true tells the framework a rebind is needed; any other
   * field id reports no change.
   */
  private boolean onChangeFirstLocalField(final ImageTextBinding binding, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSecondLocalField(final ImageTextBinding binding, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeThirdLocalField(final ImageTextBinding binding, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 4;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeFourthLocalField(final ImageTextBinding binding, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 8;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.fourthRowView.setLifecycleOwner(lifecycleOwner);
    this.thirdRowView.setLifecycleOwner(lifecycleOwner);
    this.firstRowView.setLifecycleOwner(lifecycleOwner);
    this.secondRowView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Read after the flags are taken, so a consignment set during a pass is bound either now or in
    // the pass its new bit schedules.
    Consignment consignment = this.consignment;
    // bits 0x10 and 0x20 rebind the consignment values; 0x20 alone also rebinds the static row texts
    long consignmentFlags = dirtyFlags & 0x30L;
    // Starts at hidden; cleared below unless delivery info is empty and tracking is unavailable.
    int hideCard = 1;
    Boolean returnable = null;
    String deliveryInfo = null;
    // 0 is View.VISIBLE, the default for the card.
    int cardVisibility = 0;
    String invoiceUrl;
    int invoiceUrlMissing;
    int deliveryInfoMissing;
    boolean trackingAvailable;
    int returnVisibility;
    int exchangeVisibility;
    int cancelVisibility;
    int actionsVisibility;
    if (consignmentFlags != 0L) {
      Boolean replaceable;
      Boolean cancellable;
      Boolean trackingAvailableValue;
      // A null consignment gives all-false flags and null strings. Every row, the actions layout,
      // the delivery texts and the card then end up gone.
      if (consignment != null) {
        returnable = consignment.getReturnable();
        replaceable = consignment.getReplaceable();
        cancellable = consignment.getCancellable();
        invoiceUrl = consignment.getInvoiceUrl();
        deliveryInfo = consignment.getDeliveryInfo();
        trackingAvailableValue = consignment.getTrackingAvailable();
      } else {
        trackingAvailableValue = null;
        replaceable = null;
        cancellable = null;
        invoiceUrl = null;
        deliveryInfo = null;
      }
      // safeUnbox turns a null Boolean into false, so an unknown flag hides its row.
      boolean isReturnable = androidx.databinding.ViewDataBinding.safeUnbox(returnable);
      boolean isReplaceable = androidx.databinding.ViewDataBinding.safeUnbox(replaceable);
      boolean isCancellable = androidx.databinding.ViewDataBinding.safeUnbox(cancellable);
      if (invoiceUrl == null) {
        invoiceUrlMissing = 1;
      } else {
        invoiceUrlMissing = 0;
      }
      if (deliveryInfo == null) {
        deliveryInfoMissing = 1;
      } else {
        deliveryInfoMissing = 0;
      }
      trackingAvailable = androidx.databinding.ViewDataBinding.safeUnbox(trackingAvailableValue);
      if (consignmentFlags != 0L) {
        // Of the bits recorded in these blocks, 0x100 and 0x400000 gate the isEmpty checks below.
        dirtyFlags |= isReturnable ? 2097152L : 1048576L;
      }
      if ((dirtyFlags & 0x30L) != 0L) {
        dirtyFlags |= isReplaceable ? 8192L : 4096L;
      }
      if ((dirtyFlags & 0x30L) != 0L) {
        dirtyFlags |= isCancellable ? 128L : 64L;
      }
      if ((dirtyFlags & 0x30L) != 0L) {
        if (invoiceUrlMissing != 0) {
          dirtyFlags |= 0x800000L;
        } else {
          dirtyFlags |= 0x400000L;
        }
      }
      if ((dirtyFlags & 0x30L) != 0L) {
        if (deliveryInfoMissing != 0) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
      if ((dirtyFlags & 0x30L) != 0L) {
        dirtyFlags |= trackingAvailable ? 131072L : 65536L;
      }
      // Later code shows cancellable on the first row, replaceable on the second and returnable on
      // the third.
      returnVisibility = isReturnable ? View.VISIBLE : View.GONE;
      exchangeVisibility = isReplaceable ? View.VISIBLE : View.GONE;
      cancelVisibility = isCancellable ? View.VISIBLE : View.GONE;
      // trackingAvailable drives actionsLayout rather than a row, and it also feeds the card
      // decision below.
      actionsVisibility = trackingAvailable ? View.VISIBLE : View.GONE;
    } else {
      invoiceUrl = null;
      trackingAvailable = false;
      returnVisibility = 0;
      exchangeVisibility = 0;
      invoiceUrlMissing = 0;
      deliveryInfoMissing = 0;
      cancelVisibility = 0;
      actionsVisibility = 0;
    }
    boolean deliveryInfoEmpty;
    // isEmpty is called only for non-null info (bit 0x100); null is folded in below as empty, so
    // null and "" both hide the delivery texts.
    if ((0x100L & dirtyFlags) != 0L && deliveryInfo != null) {
      deliveryInfoEmpty = deliveryInfo.isEmpty();
    } else {
      deliveryInfoEmpty = false;
    }
    boolean invoiceUrlEmpty;
    // Same rule for the invoice URL, gated by bit 0x400000.
    if ((dirtyFlags & 0x400000L) != 0L && invoiceUrl != null) {
      invoiceUrlEmpty = invoiceUrl.isEmpty();
    } else {
      invoiceUrlEmpty = false;
    }
    long emptyFlags = dirtyFlags & 0x30L;
    int deliveryInfoVisibility;
    int invoiceVisibility;
    if (emptyFlags != 0L) {
      if (deliveryInfoMissing != 0) {
        deliveryInfoEmpty = true;
      }
      if (invoiceUrlMissing != 0) {
        invoiceUrlEmpty = true;
      }
      if (emptyFlags != 0L) {
        // The empty case's mask includes bit 0x2000000, which the card decision reads next.
        dirtyFlags |= deliveryInfoEmpty ? 33556480L : 16778240L;
      }
      if ((dirtyFlags & 0x30L) != 0L) {
        dirtyFlags |= invoiceUrlEmpty ? 32768L : 16384L;
      }
      if (deliveryInfoEmpty) {
        deliveryInfoVisibility = View.GONE;
      } else {
        deliveryInfoVisibility = View.VISIBLE;
      }
      // The fourth row is gone for a null or "" URL and visible for any other URL.
      invoiceVisibility = invoiceUrlEmpty ? View.GONE : View.VISIBLE;
    } else {
      deliveryInfoEmpty = false;
      invoiceVisibility = 0;
      deliveryInfoVisibility = 0;
    }
    // hideCard is cleared here when delivery info was not empty (bit 0x2000000 clear) or tracking
    // is available.
    if ((dirtyFlags & 0x2000000L) == 0L || trackingAvailable) {
      hideCard = 0;
    }
    long cardFlags = dirtyFlags & 0x30L;
    if (cardFlags != 0L) {
      // Example: deliveryInfo "" with trackingAvailable false keeps hideCard at 1, so the card is
      // gone; with trackingAvailable true, the card stays visible.
      if (!deliveryInfoEmpty) {
        hideCard = 0;
      }
      if (cardFlags != 0L) {
        dirtyFlags |= hideCard != 0 ? 524288L : 262144L;
      }
      if (hideCard != 0) {
        cardVisibility = View.GONE;
      }
    }
    // titleView and valueView share one visibility, and only titleView receives the delivery text.
    if ((0x30L & dirtyFlags) != 0L) {
      this.cardView.setVisibility(cardVisibility);
      this.firstRowView.getRoot().setVisibility(cancelVisibility);
      this.secondRowView.getRoot().setVisibility(exchangeVisibility);
      this.thirdRowView.getRoot().setVisibility(returnVisibility);
      this.fourthRowView.getRoot().setVisibility(invoiceVisibility);
      this.actionsLayout.setVisibility(actionsVisibility);
      BaseSource.setText(this.titleView, deliveryInfo);
      this.titleView.setVisibility(deliveryInfoVisibility);
      this.valueView.setVisibility(deliveryInfoVisibility);
    }
    // Icons and titles never depend on the consignment, so they are set only on a full
    // invalidation (bit 0x20).
    if ((dirtyFlags & 0x20L) != 0L) {
      this.firstRowView.setIcon(BaseSource.getDrawable(getRoot().getContext(), R.drawable.ic_consignment_first));
      this.firstRowView.setTitle(getRoot().getResources().getString(R.string.consignment_first_row));

      this.secondRowView.setIcon(BaseSource.getDrawable(getRoot().getContext(), R.drawable.ic_consignment_second));
      this.secondRowView.setTitle(getRoot().getResources().getString(R.string.consignment_second_row));

      this.thirdRowView.setIcon(BaseSource.getDrawable(getRoot().getContext(), R.drawable.ic_consignment_third));
      this.thirdRowView.setTitle(getRoot().getResources().getString(R.string.consignment_third_row));

      this.fourthRowView.setIcon(BaseSource.getDrawable(getRoot().getContext(), R.drawable.ic_consignment_fourth));
      this.fourthRowView.setTitle(getRoot().getResources().getString(R.string.consignment_fourth_row));
    }
    // Runs after the setters above, so the row values just set are applied within this same pass.
    executeBindingsOn(this.fourthRowView);
    executeBindingsOn(this.thirdRowView);
    executeBindingsOn(this.firstRowView);
    executeBindingsOn(this.secondRowView);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /** A consignment set here is bound on the next pass (bit 0x10), as a row shown again with new data needs. */
  public final void setConsignment(final Consignment consignment) {
    this.consignment = consignment;
    synchronized (this) {
      this.dirtyFlags |= 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (this.fourthRowView.hasPendingBindings()) {
      return true;
    }
    if (this.thirdRowView.hasPendingBindings()) {
      return true;
    }
    if (this.firstRowView.hasPendingBindings()) {
      return true;
    }
    if (this.secondRowView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 32;
    }
    this.fourthRowView.invalidateAll();
    this.thirdRowView.invalidateAll();
    this.firstRowView.invalidateAll();
    this.secondRowView.invalidateAll();
    requestRebind();
  }

  static {
    // 15 slots, the same count mapBindings is given.
    includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
    // the four action rows are included item_order_action layouts
    String[] xi_5_layouts = new String[4];
    int[] xi_5_indexes = new int[4];
    int[] xi_5_layoutIds = new int[4];
    xi_5_layouts[0] = "item_order_action";
    xi_5_indexes[0] = 6;
    xi_5_layoutIds[0] = R.layout.item_order_action;
    xi_5_layouts[1] = "item_order_action";
    xi_5_indexes[1] = 7;
    xi_5_layoutIds[1] = R.layout.item_order_action;
    xi_5_layouts[2] = "item_order_action";
    xi_5_indexes[2] = 8;
    xi_5_layoutIds[2] = R.layout.item_order_action;
    xi_5_layouts[3] = "item_order_action";
    xi_5_indexes[3] = 9;
    xi_5_layoutIds[3] = R.layout.item_order_action;
    // Places the four includes inside the view at slot 5, with their bindings going to slots 6 to
    // 9.
    includedLayouts.setIncludes(5, xi_5_layouts, xi_5_indexes, xi_5_layoutIds);
    // The remaining ids map to slots 10 to 14, which mapBindings fills by finding those ids.
    viewIdsByKey = new SparseIntArray();
    viewIdsByKey.put(R.id.cardView, 10);
    viewIdsByKey.put(R.id.line, 11);
    viewIdsByKey.put(R.id.listContainer, 12);
    viewIdsByKey.put(R.id.leftTopBall, 13);
    viewIdsByKey.put(R.id.rightBottomBall, 14);
  }
}
