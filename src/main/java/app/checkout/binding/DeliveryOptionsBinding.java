/*
 * Declares the base binding for the delivery options screen. It stores a DeliveryViewModel and the
 * cargo, price, time slot, address and flag values the layout shows. It also holds references to
 * the option buttons, cards, containers and texts, and to three included bindings. The concrete
 * subclass passes the views found in the inflated layout to the constructor and implements the
 * abstract setters. This class itself only stores what it is given, and returns mCargo through
 * getOutboundCargo().
 */
package app.checkout.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.LabelCardBinding;
import app.ui.binding2.RelativeLayoutBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.velvevex.checkout.ui.delivery.DeliveryViewModel;
import com.velvevex.repository.model.entities.PriceEntity;
import com.velvevex.repository.model.entities.account.address.Address;
import com.velvevex.repository.model.entities.checkout.Cargo;
import com.velvevex.repository.model.entities.checkout.DeliveryPrice;
import com.velvevex.repository.model.entities.checkout.ExpressDeliveryEntity;
import com.velvevex.repository.model.entities.checkout.TimeSlotUi;

public abstract class DeliveryOptionsBinding extends ViewDataBinding {

  /**
   * The fields below are public and start null, and they stay null until something assigns them.
   */
  public DeliveryViewModel mViewModel;
  /**
   * mCargo and mSelectedCargo share the Cargo type. getOutboundCargo() returns the first, and
   * setReturnCargo's documentation names the second.
   */
  public Cargo mCargo;
  public Cargo mSelectedCargo;
  public DeliveryPrice mDeliveryPrice;
  public TimeSlotUi mTimeSlot;
  public ExpressDeliveryEntity mExpressDelivery;
  public PriceEntity mDeliveryFee;
  public Address mShippingAddress;
  public Address mPickupAddress;
  /**
   * mSaveAddress and mEnabled are Boolean objects, so they may hold null as well as true and
   * false.
   */
  public Boolean mSaveAddress;
  public String mDeliveryNote;
  public Boolean mEnabled;
  /**
   * Whether the cargo button first warns that insurance and cargo exclude each other (true), opens
   * the cargo sheet (false) or does nothing (null).
   */
  public Boolean isInsuranceSelected;

  /**
   * The views come in parallel sets for the standard, express, pickup and courier options. Each
   * option has a button, a card and a container. Only standard, express and pickup have a title,
   * price and icon, and only standard and express have a label.
   */
  public final MaterialButton standardButton;

  public final MaterialButton expressButton;

  public final MaterialButton pickupButton;

  public final MaterialButton courierButton;

  public final MaterialCardView standardCard;

  public final MaterialCardView expressCard;

  public final MaterialCardView pickupCard;

  public final MaterialCardView courierCard;

  /**
   * The address card, address container and address recycler go with addressLine and addressCity
   * as the address views.
   */
  public final MaterialCardView addressCard;

  public final TextView standardTitle;

  public final TextView standardPrice;

  public final TextView expressTitle;

  public final TextView expressPrice;

  public final AppCompatImageView standardIcon;

  public final AppCompatImageView expressIcon;

  public final ImageView pickupIcon;

  public final TextView pickupTitle;

  public final TextView pickupPrice;

  /**
   * shippingAddressList and cargoList are bindings of included layouts rather than views, and each
   * is a LabelCardBinding.
   */
  public final LabelCardBinding shippingAddressList;

  public final LabelCardBinding cargoList;

  /**
   * The time slot recycler goes with timeSlotContainer and the date and time texts below.
   */
  public final RecyclerView timeSlotRecycler;

  public final RecyclerView addressRecycler;

  public final RelativeLayout standardContainer;

  public final RelativeLayout expressContainer;

  public final RelativeLayout pickupContainer;

  public final RelativeLayout courierContainer;

  public final RelativeLayout addressContainer;

  public final RelativeLayout timeSlotContainer;

  public final RelativeLayout summaryContainer;

  public final RelativeLayout footerContainer;

  public final AppCompatTextView standardLabel;

  public final AppCompatTextView expressLabel;

  public final MaterialTextView deliveryDateText;

  public final MaterialTextView deliveryTimeText;

  public final MaterialTextView cargoNameText;

  public final TextView addressLine;

  public final TextView addressCity;

  public final MaterialTextView totalText;

  public final MaterialTextView discountText;

  public final MaterialTextView shippingFeeText;

  public final TextView noteLabel;

  public final MaterialTextView warningText;

  /**
   * progressFrame is a plain view, while loadingBinding is the binding of an included layout, with
   * its own refresh.
   */
  public final FrameLayout progressFrame;

  public final RelativeLayoutBinding loadingBinding;

  public DeliveryOptionsBinding(DataBindingComponent bindingComponent, View root,
      MaterialButton standardButton, MaterialButton expressButton, MaterialButton pickupButton,
      MaterialButton courierButton, MaterialCardView standardCard, MaterialCardView expressCard,
      MaterialCardView pickupCard, MaterialCardView courierCard, MaterialCardView addressCard,
      TextView standardTitle, TextView standardPrice, TextView expressTitle, TextView expressPrice,
      AppCompatImageView standardIcon, AppCompatImageView expressIcon, ImageView pickupIcon,
      TextView pickupTitle, TextView pickupPrice, LabelCardBinding shippingAddressList,
      LabelCardBinding cargoList, RecyclerView timeSlotRecycler, RecyclerView addressRecycler,
      RelativeLayout standardContainer, RelativeLayout expressContainer,
      RelativeLayout pickupContainer, RelativeLayout courierContainer,
      RelativeLayout addressContainer, RelativeLayout timeSlotContainer,
      RelativeLayout summaryContainer, RelativeLayout footerContainer,
      AppCompatTextView standardLabel, AppCompatTextView expressLabel,
      MaterialTextView deliveryDateText, MaterialTextView deliveryTimeText,
      MaterialTextView cargoNameText, TextView addressLine, TextView addressCity,
      MaterialTextView totalText, MaterialTextView discountText, MaterialTextView shippingFeeText,
      TextView noteLabel, MaterialTextView warningText, FrameLayout progressFrame,
      RelativeLayoutBinding loadingBinding) {
    // The 9 is the count of local field ids, 0 to 8, that the subclass may use to observe fields,
    // passed as the ViewDataBinding constructor's local field count.
    super(bindingComponent, root, 9);
    // Every reference is stored exactly as passed, with no null checks.
    this.standardButton = standardButton;
    this.expressButton = expressButton;
    this.pickupButton = pickupButton;
    this.courierButton = courierButton;
    this.standardCard = standardCard;
    this.expressCard = expressCard;
    this.pickupCard = pickupCard;
    this.courierCard = courierCard;
    this.addressCard = addressCard;
    this.standardTitle = standardTitle;
    this.standardPrice = standardPrice;
    this.expressTitle = expressTitle;
    this.expressPrice = expressPrice;
    this.standardIcon = standardIcon;
    this.expressIcon = expressIcon;
    this.pickupIcon = pickupIcon;
    this.pickupTitle = pickupTitle;
    this.pickupPrice = pickupPrice;
    this.shippingAddressList = shippingAddressList;
    this.cargoList = cargoList;
    this.timeSlotRecycler = timeSlotRecycler;
    this.addressRecycler = addressRecycler;
    this.standardContainer = standardContainer;
    this.expressContainer = expressContainer;
    this.pickupContainer = pickupContainer;
    this.courierContainer = courierContainer;
    this.addressContainer = addressContainer;
    this.timeSlotContainer = timeSlotContainer;
    this.summaryContainer = summaryContainer;
    this.footerContainer = footerContainer;
    this.standardLabel = standardLabel;
    this.expressLabel = expressLabel;
    this.deliveryDateText = deliveryDateText;
    this.deliveryTimeText = deliveryTimeText;
    this.cargoNameText = cargoNameText;
    this.addressLine = addressLine;
    this.addressCity = addressCity;
    this.totalText = totalText;
    this.discountText = discountText;
    this.shippingFeeText = shippingFeeText;
    this.noteLabel = noteLabel;
    this.warningText = warningText;
    this.progressFrame = progressFrame;
    this.loadingBinding = loadingBinding;
  }

  /**
   * The setters are abstract, so each stored value, and any refresh a setter starts, comes from
   * the concrete subclass.
   */
  public abstract void setShippingAddress(Address shippingAddress);

  public abstract void setExpressDelivery(ExpressDeliveryEntity expressDelivery);

  public abstract void setSaveAddress(Boolean saveAddress);

  public abstract void setDeliveryNote(String deliveryNote);

  public abstract void setDeliveryFee(PriceEntity deliveryFee);

  public abstract void setPickupAddress(Address pickupAddress);

  /** The page's large cargo (mSelectedCargo), its price option and its time slot. */
  public abstract void setReturnCargo(Cargo returnCargo);

  public abstract void setDeliveryPrice(DeliveryPrice deliveryPrice);

  public abstract void setTimeSlot(TimeSlotUi timeSlot);

  /** The page's cargo, shown on the cargo card. */
  public abstract void setOutboundCargo(Cargo outboundCargo);

  /**
   * Returns mCargo directly, which is null until the field is assigned.
   */
  public Cargo getOutboundCargo() {
    return mCargo;
  }
}
