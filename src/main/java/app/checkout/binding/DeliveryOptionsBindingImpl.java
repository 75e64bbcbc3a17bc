/*
 * Binds the delivery step's layout by hand. The constructor looks up the few views the layout
 * holds and passes them to DeliveryOptionsBinding at their parameter slots, with null in every
 * other slot. Each setter stores its value in the base class's field, and some also write text
 * straight to a view, so no work is left for a later binding pass. setVariable handles no ids, so
 * callers must use the typed setters.
 */
package app.checkout.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.velvevex.repository.model.entities.checkout.Cargo;
import com.velvevex.repository.model.entities.checkout.DeliveryPrice;
import com.velvevex.repository.model.entities.checkout.TimeSlotUi;
import com.velvevex.repository.model.entities.checkout.ExpressDeliveryEntity;
import com.velvevex.repository.model.entities.PriceEntity;
import com.velvevex.repository.model.entities.account.address.Address;
import com.velvevex.telvonia.R;
import app.ui.binding2.LabelCardBindingImpl;

/**
 * The delivery step's binding over res/layout/delivery_options.xml, which holds the address card
 * (the delivery address's title and address line), the billing address and cargo cards (the
 * cargo's name, or a market's chosen time slot), the standard
 * delivery row, the pick-up points (timeSlotRecycler) and the large cargo's name and products
 * (cargoNameText, addressRecycler); views the layout does
 * not hold stay null. Each setter shows its variable at once.
 */
public final class DeliveryOptionsBindingImpl extends DeliveryOptionsBinding {

  public DeliveryOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The slots are positional, so a view placed one slot off compiles whenever the types line up
    // and lands in the wrong base field. findViewById returns null for an id the layout lacks, and
    // casting null succeeds, so such a slot stays null.
    super(bindingComponent, root, null, null, null, null, null, null, null, null,
        (MaterialCardView) root.findViewById(R.id.addressCard), null, null, null, null, null, null, null, null,
        null, new LabelCardBindingImpl(root.findViewById(R.id.shippingAddressList)), new LabelCardBindingImpl(root.findViewById(R.id.cargoList)),
        (RecyclerView) root.findViewById(R.id.timeSlotRecycler), (RecyclerView) root.findViewById(R.id.addressRecycler),
        (RelativeLayout) root.findViewById(R.id.standardContainer), null, null,
        null, null, null, null, null, null, null, null, null, (MaterialTextView) root.findViewById(R.id.cargoNameText),
        (TextView) root.findViewById(R.id.addressLine), (TextView) root.findViewById(R.id.addressCity),
        null, null, null, null, null, null, null);
  }

  @Override
  public void setShippingAddress(Address shippingAddress) {
    mShippingAddress = shippingAddress;
    // With a null address, the string resource is formatted with an empty title.
    shippingAddressList.setText(getRoot().getContext().getString(R.string.delivery_billing_address_card,
        shippingAddress == null ? "" : shippingAddress.getTitle()));
  }

  @Override
  public void setOutboundCargo(Cargo outboundCargo) {
    // setTimeSlot also reads mCargo and writes the card only while it is null. A null cargo brings
    // back the choose-cargo prompt.
    mCargo = outboundCargo;
    cargoList.setText(outboundCargo == null ? getRoot().getContext().getString(R.string.delivery_cargo_choose) : outboundCargo.getName());
  }

  /** The large cargo's name over the list of its products. */
  @Override
  public void setReturnCargo(Cargo returnCargo) {
    mSelectedCargo = returnCargo;
    cargoNameText.setText(returnCargo == null ? null : returnCargo.getName());
  }

  @Override
  public void setDeliveryPrice(DeliveryPrice deliveryPrice) {
    // This value is only stored and this binding writes no view for it. The same holds for express
    // delivery, the save-address flag, the note and the fee below.
    mDeliveryPrice = deliveryPrice;
  }

  @Override
  public void setTimeSlot(TimeSlotUi timeSlot) {
    mTimeSlot = timeSlot;
    // Call order matters. A time slot set while no cargo is set shows its date, a space and its
    // time on the cargo card, and a later non-null cargo overwrites that text. A time slot set
    // after a cargo leaves the cargo's name, and a null time slot leaves the card unchanged.
    if (timeSlot != null && mCargo == null) cargoList.setText(timeSlot.getTimeSlotDate() + " " + timeSlot.getTimeSlotTime());
  }

  @Override
  public void setPickupAddress(Address pickupAddress) {
    mPickupAddress = pickupAddress;
    // A null address clears both lines.
    addressLine.setText(pickupAddress == null ? null : pickupAddress.getTitle());
    addressCity.setText(pickupAddress == null ? null : pickupAddress.getAddress());
  }

  @Override
  public void setExpressDelivery(ExpressDeliveryEntity expressDelivery) {
    mExpressDelivery = expressDelivery;
  }

  @Override
  public void setSaveAddress(Boolean saveAddress) {
    mSaveAddress = saveAddress;
  }

  @Override
  public void setDeliveryNote(String deliveryNote) {
    mDeliveryNote = deliveryNote;
  }

  @Override
  public void setDeliveryFee(PriceEntity deliveryFee) {
    mDeliveryFee = deliveryFee;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Nothing is queued for a later pass, so no binding is ever pending.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // Returning false tells callers of the generic setter that this binding handles no variable
    // id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
