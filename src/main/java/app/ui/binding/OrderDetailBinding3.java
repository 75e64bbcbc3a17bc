/*
 * Binds the order-detail screen. Static tables describe which slots of a 32-entry array hold
 * included layouts (toolbar, progress view, header, address and payment) and which views are found
 * by id, and the constructor casts those slots into the fields of OrderDetailBinding2.
 * executeBindings fills the views from orderDetail, expanded and the view model's loading
 * LiveData. Six slots report changes as dirty bits through onFieldChange, while setOrderDetail and
 * invalidateAll set bits directly. executeBindings takes the bits under a lock, derives more bits
 * from null checks on parts of the order, and writes only views whose masks overlap. The lifecycle
 * owner, invalidation and pending checks are forwarded to five child bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.velvevex.account.ui.myorders.OrderInfoView;
import com.velvevex.account.ui.myorders.shop.ShopOrdersDetailViewModel;
import com.velvevex.common.masked_edittext.MaskedEditText;
import com.velvevex.repository.model.entities.account.order.orderdetail.BillingAddress;
import com.velvevex.repository.model.entities.account.order.orderdetail.CarrierInfo;
import com.velvevex.repository.model.entities.account.order.orderdetail.OrderDetailEntity;
import com.velvevex.repository.model.entities.account.order.orderdetail.ShippingAddress;
import com.velvevex.repository.model.entities.account.order.orderdetail.TimeSlotEntity;
import com.velvevex.repository.model.entities.checkout.PickUpDeliveryPerson;

import app.common3.PriceBindings;
import app.ui.binding2.AppBarBinding;
import app.ui.binding2.RelativeLayoutBindingImpl;
import androidx.databinding.ViewDataBinding;
import com.velvevex.account.R;
import app.ui.text.BaseSource;

public final class OrderDetailBinding3 extends OrderDetailBinding2 {

    public final TextView cargoNameView;
    public final TextView cargoPaymentView;
    public final TextView orderNoteView;

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // The view at slot 0 includes app_toolbar at slot 12, slot 1 includes progress_view at
        // slot 16, and slot 2 includes the header, address and payment layouts at slots 13, 14 and
        // 15.
        includedLayouts = new ViewDataBinding.IncludedLayouts(32);
        String[] layouts0 = {"app_toolbar"};
        includedLayouts.setIncludes(0, layouts0, new int[]{12}, new int[]{R.layout.app_toolbar});
        String[] layouts1 = {"progress_view"};
        includedLayouts.setIncludes(1, layouts1, new int[]{16}, new int[]{R.layout.progress_view});
        String[] layouts2 = {"orders_detail_header", "orders_detail_address", "orders_detail_payment"};
        includedLayouts.setIncludes(2, layouts2, new int[]{13, 14, 15}, new int[]{R.layout.orders_detail_header,
                R.layout.orders_detail_address, R.layout.orders_detail_payment});
        // Views without binding tags are found by id and placed in slots 17 to 31.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.scroll_container, 17);
        viewIdMap.put(R.id.rememberCardCheckLayout, 18);
        viewIdMap.put(R.id.payAtTheDoorView, 19);
        viewIdMap.put(R.id.cardCheckBox, 20);
        viewIdMap.put(R.id.holLayout, 21);
        viewIdMap.put(R.id.inputLayout, 22);
        viewIdMap.put(R.id.checkLayout, 23);
        viewIdMap.put(R.id.doorCheckLayout, 24);
        viewIdMap.put(R.id.specialCheckLayout, 25);
        viewIdMap.put(R.id.doorButton, 26);
        viewIdMap.put(R.id.doorTextView, 27);
        viewIdMap.put(R.id.statusList, 28);
        viewIdMap.put(R.id.rootView, 29);
        viewIdMap.put(R.id.orderProductList, 30);
        viewIdMap.put(R.id.priceList, 31);
    }

    public OrderDetailBinding3(View view) {
        // The size 32 matches IncludedLayouts, covering slots 0 to 31.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 32, includedLayouts, viewIdMap));
    }

    private OrderDetailBinding3(View view, Object[] bound) {
        // The casts follow the parameter order of OrderDetailBinding2's constructor. Slots 12 to
        // 16 arrive as child bindings created from the includes.
        super(null, view,
                (CardView) bound[9],
                (MaterialCardView) bound[20],
                (SummaryBinding) bound[14],
                (CouponListBinding) bound[15],
                (ImageView) bound[26],
                (MaterialTextView) bound[27],
                (RelativeLayout) bound[19],
                (CardView) bound[23],
                (CardView) bound[24],
                (OrderInfoView) bound[18],
                (CardView) bound[4],
                (CardView) bound[22],
                (OrderDetailBinding) bound[13],
                (RecyclerView) bound[31],
                (RecyclerView) bound[28],
                (RelativeLayout) bound[25],
                (AppCompatTextView) bound[3],
                (CardView) bound[6],
                (TextView) bound[10],
                (MaskedEditText) bound[11],
                (RelativeLayoutBindingImpl) bound[16],
                (AppBarBinding) bound[12]);

        // Slots 21, 17, 29 and 30 are only cast into locals and are not stored.
        AppCompatImageView imageView = (AppCompatImageView) bound[21];
        NestedScrollView scrollView = (NestedScrollView) bound[17];
        TextView textView = (TextView) bound[29];
        LinearLayout linearLayout = (LinearLayout) bound[30];

        // Views matched by binding tag have the tag reset to null after the cast.
        this.headerCard.setTag(null);
        // Every included child binding that is present is passed to setContainedBinding. A
        // null slot is skipped.
        androidx.databinding.ViewDataBinding summaryLayout = this.summary;
        if (summaryLayout != null) setContainedBinding(summaryLayout);
        androidx.databinding.ViewDataBinding itemsLayout = this.items;
        if (itemsLayout != null) setContainedBinding(itemsLayout);

        ((LinearLayout) bound[0]).setTag(null);
        ((FrameLayout) bound[1]).setTag(null);
        ((ConstraintLayout) bound[2]).setTag(null);

        // These three text views belong only to this subclass. They receive the order note, the
        // carrier name and the carrier payment.
        orderNoteView = (TextView) bound[5];
        orderNoteView.setTag(null);

        cargoNameView = (TextView) bound[7];
        cargoNameView.setTag(null);

        cargoPaymentView = (TextView) bound[8];
        cargoPaymentView.setTag(null);

        this.cancelCard.setTag(null);
        androidx.databinding.ViewDataBinding detailsLayout = this.details;
        if (detailsLayout != null) setContainedBinding(detailsLayout);

        this.note.setTag(null);
        this.couponCard.setTag(null);
        this.subtitle.setTag(null);
        this.phoneInput.setTag(null);

        androidx.databinding.ViewDataBinding holder = this.addressHolder;
        if (holder != null) setContainedBinding(holder);
        androidx.databinding.ViewDataBinding adapterHolder = this.adapterHolder;
        if (adapterHolder != null) setContainedBinding(adapterHolder);

        // invalidateAll() runs last, so every field above is assigned before the first full rebind is
        // requested.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Starts with all bits set until invalidateAll() replaces it with 512 (0x200). Bits 1 to 32 come from the
     * change handlers in onFieldChange. 0x200 is part of the 0x240, 0x2c0 and 0x342 masks in executeBindings(), so a full
     * rebind refreshes the detail fields, the carrier card and header visibility.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 5 set bits 1, 2, 4, 8, 16 and 32 in that order. Id 1 is the loading LiveData
        // registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeNested((CouponListBinding) object, fieldId);
            case 1:
                return onChangeViewModelLoadingLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeDetails((OrderDetailBinding) object, fieldId);
            case 3:
                return onChangeAdapterHolder((RelativeLayoutBindingImpl) object, fieldId);
            case 4:
                return onChangeSummary((SummaryBinding) object, fieldId);
            case 5:
                return onChangeToolbarModel((AppBarBinding) object, fieldId);
            default:
                return false;
        }
    }


    private boolean onChangeNested(CouponListBinding b, int i) {
        // Like the other handlers, only fieldId 0, a change of the whole child, marks its bit.
        if (i == 0) { synchronized (this) { dirtyFlags |= 1L; } return true; }
        return false;
    }
    private boolean onChangeViewModelLoadingLiveData(androidx.lifecycle.MutableLiveData liveData, int i) {
        if (i == 0) { synchronized (this) { dirtyFlags |= 2L; } return true; }
        return false;
    }
    private boolean onChangeDetails(OrderDetailBinding b, int i) {
        if (i == 0) { synchronized (this) { dirtyFlags |= 4L; } return true; }
        return false;
    }
    private boolean onChangeAdapterHolder(RelativeLayoutBindingImpl b, int i) {
        if (i == 0) { synchronized (this) { dirtyFlags |= 8L; } return true; }
        return false;
    }
    private boolean onChangeSummary(SummaryBinding b, int i) {
        if (i == 0) { synchronized (this) { dirtyFlags |= 16L; } return true; }
        return false;
    }
    private boolean onChangeToolbarModel(AppBarBinding b, int i) {
        if (i == 0) { synchronized (this) { dirtyFlags |= 32L; } return true; }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Each child gets the same owner so that any LiveData it observes follows the same
        // lifecycle.
        adapterHolder.setLifecycleOwner(owner);
        details.setLifecycleOwner(owner);
        summary.setLifecycleOwner(owner);
        items.setLifecycleOwner(owner);
        addressHolder.setLifecycleOwner(owner);
    }

    /** The order marks its bit (0x40, in the 0x240 and 0x2c0 masks) so the next pass binds it. */
    @Override
    public final void setOrderDetail(OrderDetailEntity orderDetail) {
        this.orderDetail = orderDetail;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        // Observers are notified before requestRebind schedules the pass that reads the new order.
        notifyPropertyChanged(36);
        requestRebind();
    }

    /** No binding variable ids were kept with this binding; the screen sets its values. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and zeroing under one lock means bits set during the pass are kept for the
            // next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The fields are read once into locals, so the whole pass works from one set of values.
        OrderDetailEntity detail = this.orderDetail;
        Boolean expandedFlag = this.expanded;
        ShopOrdersDetailViewModel vm = this.shopPicker;

        TimeSlotEntity pickUpTimeSlot;
        PickUpDeliveryPerson pickUpPerson;
        boolean isPickUpTimeSlotNull;
        String pickerFullName;
        String carrierPayment;
        String carrierName;
        boolean isCarrierInfoEmpty;
        Boolean isTimeSlotEditable;
        ShippingAddress shippingAddress;
        BillingAddress billingAddress;
        Boolean addressEditable;
        String shippingDesc;
        String commentText;
        int commentVisibility;
        String phoneNumber;
        boolean hasPerson;
        // 0x2c0 is 0x200 (full rebind), 0x80 and 0x40 (new order). 0x240 leaves out 0x80, so the
        // order's parts are read only for a new order or a full rebind, while the carrier block
        // also reacts to 0x80.
        if ((dirty & 0x2c0L) != 0L) {
            long detailChanged = dirty & 0x240L;
            if (detailChanged != 0L) {
                if (detail != null) {
                    isTimeSlotEditable = detail.getTimeSlotEditable();
                    detail.getAddressAndTimeSlotEditable();
                    shippingAddress = detail.getShippingAddress();
                    billingAddress = detail.getBillingAddress();
                    pickUpTimeSlot = detail.getPickUpTimeSlot();
                    addressEditable = detail.getAddressEditable();
                    detail.getPaymentInfo();
                    shippingDesc = detail.getPlannedDeliveryInfo();
                    commentText = detail.getOrderNote();
                    pickUpPerson = detail.getOhPickUpDeliveryPerson();
                } else {
                    // A null order gives null for every part, and the null checks below then treat
                    // each part as absent.
                    isTimeSlotEditable = null;
                    shippingAddress = null;
                    billingAddress = null;
                    pickUpTimeSlot = null;
                    addressEditable = null;
                    shippingDesc = null;
                    commentText = null;
                    pickUpPerson = null;
                }

                // null checks
                isPickUpTimeSlotNull = pickUpTimeSlot == null;
                boolean isCommentNull = commentText == null;
                hasPerson = pickUpPerson != null;

                if (detailChanged != 0L) {
                    // Example: an order with no pick-up slot sets 0x200000, which later makes
                    // timeSlot come from detail.getTimeSlot(). An order with a pick-up slot sets
                    // 0x100000 instead.
                    dirty |= isPickUpTimeSlotNull ? 0x200000L : 0x100000L;
                }
                if ((dirty & 0x240L) != 0L) {
                    // 0x20000 marks a missing order note and 0x10000 a present one.
                    dirty |= isCommentNull ? 0x20000L : 0x10000L;
                }
                if ((dirty & 0x4000L) != 0L) {
                    dirty |= hasPerson ? 0x2000L : 0x1000L;
                }

                String firstName;
                String lastName;
                if (pickUpPerson != null) {
                    firstName = pickUpPerson.getFirstName();
                    lastName = pickUpPerson.getLastName();
                    phoneNumber = pickUpPerson.getPhone();
                } else {
                    firstName = null;
                    lastName = null;
                    phoneNumber = null;
                }
                // GONE when there is no order note, VISIBLE otherwise.
                commentVisibility = isCommentNull ? View.GONE : View.VISIBLE;
                // Example: first name A and last name B give A, then the suffix resource, then B.
                // A null last name adds an empty string. A null first name gives null even when a
                // last name exists.
                String firstNameWithSuffix = firstName != null
                        ? firstName.concat(this.subtitle.getResources().getString(R.string.order_detail_name_suffix)) : null;
                pickerFullName = firstNameWithSuffix != null
                        ? firstNameWithSuffix.concat(lastName != null ? lastName : "") : null;
            } else {
                pickerFullName = null;
                isTimeSlotEditable = null;
                shippingAddress = null;
                billingAddress = null;
                pickUpTimeSlot = null;
                addressEditable = null;
                shippingDesc = null;
                commentText = null;
                pickUpPerson = null;
                phoneNumber = null;
                // With 0x80 alone the order's parts are not read. These defaults leave only the
                // carrier block to run.
                isPickUpTimeSlotNull = false;
                commentVisibility = 0;
                hasPerson = false;
            }

            // Binding carrier info
            CarrierInfo carrier;
            if (detail != null) {
                // Carrier info is read whenever 0x2c0 overlaps, including the 0x80-only path,
                // because it decides the carrier card's visibility.
                carrier = detail.getCarrierInfo();
            } else {
                carrier = null;
            }
            // Name and payment are taken only on the 0x240 path. On the 0x80-only path they stay
            // null and are not written.
            if ((dirty & 0x240L) != 0L && carrier != null) {
                carrierPayment = carrier.getCargoPayment();
                carrierName = carrier.getCargoName();
            } else {
                carrierPayment = null;
                carrierName = null;
            }
            isCarrierInfoEmpty = carrier == null;
            if ((dirty & 0x2c0L) != 0L) {
                // 0x800 marks no carrier and 0x400 a carrier. isCollapsed below is computed only
                // under 0x400.
                dirty |= isCarrierInfoEmpty ? 0x800L : 0x400L;
            }
        } else {
            pickerFullName = null;
            carrierPayment = null;
            carrierName = null;
            pickUpTimeSlot = null;
            pickUpPerson = null;
            isTimeSlotEditable = null;
            shippingAddress = null;
            billingAddress = null;
            addressEditable = null;
            shippingDesc = null;
            commentText = null;
            phoneNumber = null;
            isCarrierInfoEmpty = false;
            isPickUpTimeSlotNull = false;
            hasPerson = false;
            commentVisibility = 0;
        }

        // Binding loading state
        long bindingLoadingMask = dirty & 0x342L;
        boolean isLoading;
        // Local field id 1 matches case 1 in onFieldChange, so a change of this LiveData sets dirty bit 2,
        // which is inside the 0x342 mask.
        if (bindingLoadingMask != 0L) {
            androidx.lifecycle.MutableLiveData loadingLive;
            if (vm != null) {
                loadingLive = vm.getLoadingLiveData();
            } else {
                loadingLive = null;
            }
            updateLiveDataRegistration(1, loadingLive);
            // safeUnbox turns a null Boolean into false, so a missing view model, LiveData or
            // value counts as not loading.
            isLoading = androidx.databinding.ViewDataBinding.safeUnbox(loadingLive != null ? (Boolean) loadingLive.getValue() : null);
            if (bindingLoadingMask != 0L) {
                // 0x8000 marks loading and 0x4000 not loading. 0x4000 lets the phone-status block
                // below run.
                dirty |= isLoading ? 0x8000L : 0x4000L;
            }
        } else {
            isLoading = false;
        }

        TimeSlotEntity timeSlot;
        int phoneStatusVisibility;
        // Runs when the order has no pick-up slot (0x200000) or when not loading (0x4000).
        if ((dirty & 0x204000L) != 0L) {
            // The delivery time slot is fetched only in the no-pick-up-slot case. Otherwise it
            // stays null.
            timeSlot = (dirty & 0x200000L) != 0L && detail != null ? detail.getTimeSlot() : null;
            long personDirty = dirty & 0x4000L;
            if (personDirty != 0L) {
                // Recomputed here because hasPerson may still be the default false from a pass
                // that skipped the order's parts. With a null order it falls back to pickUpPerson,
                // which is then also null.
                hasPerson = (detail != null ? detail.getOhPickUpDeliveryPerson() : pickUpPerson) != null;
                if (personDirty != 0L) {
                    dirty |= hasPerson ? 0x2000L : 0x1000L;
                }
                // Example: not loading with a pick-up person gives VISIBLE. Not loading without a
                // person gives GONE.
                phoneStatusVisibility = hasPerson ? View.VISIBLE : View.GONE;
            } else {
                phoneStatusVisibility = 0;
            }
        } else {
            timeSlot = null;
            phoneStatusVisibility = 0;
        }

        // Evaluated only when carrier info exists (bit 0x400) and safeUnbox of expandedFlag is false.
        boolean isCollapsed = (dirty & 0x400L) != 0L && !androidx.databinding.ViewDataBinding.safeUnbox(expandedFlag);
        long carrierDirty = dirty & 0x2c0L;
        int carrierVisibility;
        if (carrierDirty != 0L) {
            // carrier card is hidden without carrier info or while collapsed
            boolean hideCarrier = isCarrierInfoEmpty || isCollapsed;
            if (carrierDirty != 0L) {
                dirty |= hideCarrier ? 0x80000L : 0x40000L;
            }
            carrierVisibility = hideCarrier ? View.GONE : View.VISIBLE;
        } else {
            carrierVisibility = 0;
        }

        long headerDirty = dirty & 0x342L;
        // GONE while loading, otherwise phoneStatusVisibility. It is applied after
        // PriceBindings.setVisible on the same card, so this value wins within one pass.
        int headerVisibility = headerDirty != 0L ? (isLoading ? View.GONE : phoneStatusVisibility) : 0;
        long detailDirty = dirty & 0x240L;
        // pick-up slot wins over the regular delivery slot
        TimeSlotEntity timeSlotEntity = detailDirty != 0L ? (isPickUpTimeSlotNull ? timeSlot : pickUpTimeSlot) : null;

        if (detailDirty != 0L) {
            // Header
            PriceBindings.setVisible(this.headerCard, hasPerson);

            this.summary.setShippingAddress(shippingAddress);
            this.summary.setBillingAddress(billingAddress);
            // The cast expects summary to be an AddressDetailBinding. Three fields are written
            // directly on it, each paired with its own dirty bit (0x20, 0x2, 0x4) set under the
            // child's own lock and a notifyPropertyChanged.
            AddressDetailBinding summaryImpl = (AddressDetailBinding) this.summary;
            summaryImpl.billingHeaderVisible = addressEditable;
            synchronized (summaryImpl) {
                summaryImpl.mDirtyFlags |= 0x20L;
            }
            summaryImpl.notifyPropertyChanged(2);
            summaryImpl.infoVisible = isTimeSlotEditable;
            synchronized (summaryImpl) {
                summaryImpl.mDirtyFlags |= 2L;
            }
            summaryImpl.notifyPropertyChanged(56);
            summaryImpl.timeSlot = timeSlotEntity;
            synchronized (summaryImpl) {
                summaryImpl.mDirtyFlags |= 4L;
            }
            summaryImpl.notifyPropertyChanged(57);
            // The summary rebinds in this.summary.executePendingBindings() below.

            BaseSource.setText(orderNoteView, commentText);
            BaseSource.setText(cargoNameView, carrierName);
            BaseSource.setText(cargoPaymentView, carrierPayment);

            // cancelCard follows whether the order note is null.
            this.cancelCard.setVisibility(commentVisibility);
            // details receives the whole order, including null.
            this.details.setOrderDetail(detail);
            BaseSource.setText(this.note, shippingDesc);
            BaseSource.setText(this.subtitle, pickerFullName);
            BaseSource.setText(this.phoneInput, phoneNumber);
        }
        if (headerDirty != 0L) {
            // Example: loading true gives GONE whatever the person. Loading false applies
            // phoneStatusVisibility.
            this.headerCard.setVisibility(headerVisibility);
        }
        if ((dirty & 0x2c0L) != 0L) {
            // couponCard takes the carrier visibility worked out above.
            this.couponCard.setVisibility(carrierVisibility);
        }
        if ((dirty & 0x200L) != 0L) {
            // The title text is set only on a full rebind (0x200), not on each order change.
            this.adapterHolder.setText(getRoot().getResources().getString(R.string.order_detail_title));
        }

        // Child bindings go through executeBindingsOn on every pass, even when none of this binding's bits were dirty.
        executeBindingsOn(this.adapterHolder);
        executeBindingsOn(this.details);
        executeBindingsOn(this.summary);
        executeBindingsOn(this.items);
        executeBindingsOn(this.addressHolder);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if this binding has any dirty bit or any of the five children
            // reports pending bindings.
            if (dirtyFlags != 0) return true;
        }
        if (this.adapterHolder.hasPendingBindings()) return true;
        if (this.details.hasPendingBindings()) return true;
        if (this.summary.hasPendingBindings()) return true;
        if (this.items.hasPendingBindings()) return true;
        if (this.addressHolder.hasPendingBindings()) return true;
        return false;
    }

    /**
     * Requests a full rebind. Only bit 0x200 is kept, and any other pending bits are dropped. The
     * same request goes to every child before requestRebind().
     */
    @Override
    public final void invalidateAll() {
        // 512 is 0x200, the bit included in the 0x240, 0x2c0 and 0x342 masks.
        synchronized (this) { dirtyFlags = 512L; }
        adapterHolder.invalidateAll();
        details.invalidateAll();
        summary.invalidateAll();
        items.invalidateAll();
        addressHolder.invalidateAll();
        requestRebind();
    }
}
