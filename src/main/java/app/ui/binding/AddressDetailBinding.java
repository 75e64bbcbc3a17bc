/*
 * Turns address and time-slot values into text and visibility for a detail layout of text views
 * and two cards. A setter stores its value, marks its bit under the object lock and requests a
 * rebind. executeBindings() then takes and clears the flags, works out name lines and visibilities
 * for each group whose bit is set, and writes only that group's views. Emails and phones that are
 * null or empty are hidden instead of shown blank. The views are located once, by mapBindings,
 * when the binding is built.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.velvevex.account.R;
import com.velvevex.common.masked_edittext.MaskedEditText;
import com.velvevex.repository.model.entities.account.order.orderdetail.BillingAddress;
import com.velvevex.repository.model.entities.account.order.orderdetail.ShippingAddress;
import com.velvevex.repository.model.entities.account.order.orderdetail.TimeSlotEntity;

import app.common3.PriceBindings;
import app.ui.text.BaseSource;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a shipping address, a billing address, a time slot and three Boolean visibility values
 * into one layout. Each variable owns a bit in mDirtyFlags, and executeBindings() rewrites only the views behind
 * the bits that are set.
 */
public final class AddressDetailBinding extends SummaryBinding {
    /**
     * mapBindings puts the view carrying this id at slot 18 of its 19-slot array, so a view with
     * no binding expression can still be found.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's invalidateAll() call replaces this with 0x80 alone, and
     * every mask in executeBindings() includes 0x80, so the first pass still writes every view.
     */
    public long mDirtyFlags = -1L;
    /**
     * These three views are declared here, not in the base class, and the private constructor
     * fills them from slots 13, 6 and 7.
     */
    public final TextView billingLocationText;
    public final TextView shippingAddressText;
    public final TextView shippingLocationText;

    static {
        viewsWithIds.put(R.id.orders_detail_address_v18, 18);
    }

    /**
     * The view tree is walked once into a 19-entry array, and the private constructor picks the
     * views out of it by slot.
     */
    public AddressDetailBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 19, null, viewsWithIds));
    }

    // The views are mapped once and then handed to the base constructor.
    private AddressDetailBinding(View view, Object[] bindings) {
        // Each cast assumes the layout puts that view type at that slot, so a layout change that
        // moves a view throws ClassCastException here. The slot order differs from the base
        // constructor's parameter order, so each index must match its parameter.
        super((DataBindingComponent) null, view, (TextView) bindings[11], (TextView) bindings[4],
                (TextView) bindings[17], (CardView) bindings[5], (CardView) bindings[1], (LinearLayout) bindings[0],
                (TextView) bindings[2], (TextView) bindings[10], (TextView) bindings[8],
                (MaskedEditText) bindings[9], (TextView) bindings[3], (TextView) bindings[16],
                (TextView) bindings[14], (TextView) bindings[12], (MaskedEditText) bindings[15]);
        // The tag is cleared on each view this binding writes to, once mapBindings has located
        // them.
        this.billingHeaderText.setTag(null);
        this.infoText.setTag(null);
        this.billingExtraText.setTag(null);
        this.shippingCard.setTag(null);
        this.timeSlotCard.setTag(null);
        this.billingLocationText = (TextView) bindings[13];
        this.billingLocationText.setTag(null);
        this.shippingAddressText = (TextView) bindings[6];
        this.shippingAddressText.setTag(null);
        this.shippingLocationText = (TextView) bindings[7];
        this.shippingLocationText.setTag(null);
        this.rootLayout.setTag(null);
        this.timeSlotDateText.setTag(null);
        this.shippingEmailText.setTag(null);
        this.shippingNameText.setTag(null);
        this.shippingPhoneText.setTag(null);
        this.timeSlotTimeText.setTag(null);
        this.billingEmailText.setTag(null);
        this.billingNameText.setTag(null);
        this.billingAddressText.setTag(null);
        this.billingPhoneText.setTag(null);
        // setRootTag links the root view to this binding, so the binding can be looked up again
        // from the view.
        setRootTag(view);
        // invalidateAll() is called last, after every view field is assigned. It sets the full-rebind bit that
        // makes executeBindings() touch all of them.
        invalidateAll();
    }

    /**
     * This always returns false, so no observed-field callback ever sets a bit here; only the
     * setters and invalidateAll() mark work.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setBillingAddress(BillingAddress address) {
        // The field is written before the lock is taken. A pass that is already running may read
        // either value, and the bit set next makes sure the following pass reads the new one.
        this.billingAddress = address;
        synchronized (this) {
            // The bit is set under the same lock executeBindings() uses to copy and clear the flags, so a change
            // made during a pass is kept for the next pass.
            this.mDirtyFlags |= 0x10L;
        }
        // Registered property callbacks hear about id 5. requestRebind() then schedules a pass
        // instead of binding at once, so several setter calls made before that pass share one
        // executeBindings().
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setShippingAddress(ShippingAddress address) {
        // Shipping uses bit 0x1, so only views under mask 0x81 are rewritten for it.
        this.shippingAddress = address;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Callbacks are told about property id 52 before the rebind is requested.
        notifyPropertyChanged(52);
        requestRebind();
    }

    /** No binding variable ids were kept with this binding; the screen sets its values. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Because this returns false, a caller that sets variables by id gets no effect; the typed
        // setters are the only way values reach this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed in one locked step. A setter that runs after this marks
        // bits that the next pass will see, and the derived bits below go only into this local
        // copy.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each variable is read into a local once, so every view written in this pass uses the
        // same object.
        ShippingAddress shipping = this.shippingAddress;
        Boolean infoShown = this.infoVisible;
        TimeSlotEntity slot = this.timeSlot;
        Boolean cardHidden = this.shippingCardHidden;
        BillingAddress billing = this.billingAddress;
        Boolean headerShown = this.billingHeaderVisible;
        // Low bits mark which variable changed (0x80 rebinds all); higher bits record derived states.
        long shippingChanged = dirtyFlags & 0x81L;
        // The billing phone starts out hidden and is shown only if the billing block below finds a
        // non-null, non-empty phone.
        boolean hideBillingPhone = true;
        // This starts as null here because the null-address branch below does not assign it.
        String billingEmail = null;
        boolean shippingEmailNull;
        boolean shippingPhoneNull;
        String shippingLocation;
        String shippingAddressLine;
        String shippingFullName;
        String shippingPhone;
        String shippingEmail;
        if (shippingChanged != 0L) {
            String firstName;
            String lastName;
            // With no shipping address every part is null, so the email and phone rows end up
            // hidden and the texts are set to null.
            if (shipping != null) {
                shippingEmail = shipping.getEmail();
                shippingAddressLine = shipping.getAddress();
                shippingPhone = shipping.getPhone();
                lastName = shipping.getLastName();
                shippingLocation = shipping.getLocation();
                firstName = shipping.getFirstName();
            } else {
                firstName = null;
                shippingEmail = null;
                shippingAddressLine = null;
                shippingPhone = null;
                shippingLocation = null;
                lastName = null;
            }
            // The null checks are taken first, so that isEmpty() is called below only on strings
            // known to be non-null.
            shippingEmailNull = shippingEmail == null;
            shippingPhoneNull = shippingPhone == null;
            // The full name is first name, one space, then last name: "Ann" and "Lee" give "Ann
            // Lee".
            String namePrefix = (firstName + " ");
            if (shippingChanged != 0L) {
                // Bit 0x100 records a non-null shipping email and is what allows the isEmpty()
                // check further down.
                dirtyFlags |= shippingEmailNull ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x81L) != 0L) {
                // Bit 0x1000000 records a non-null shipping phone, which the phone isEmpty() check
                // below requires.
                dirtyFlags |= shippingPhoneNull ? 0x2000000L : 0x1000000L;
            }
            shippingFullName = (namePrefix + lastName);
        } else {
            // These values are never written out, because the view writes below use the same 0x81
            // mask.
            shippingFullName = null;
            shippingEmail = null;
            shippingAddressLine = null;
            shippingPhone = null;
            shippingLocation = null;
            shippingEmailNull = false;
            shippingPhoneNull = false;
        }
        // The info text is recomputed when bit 0x2 or the full-rebind bit is set.
        long infoChanged = dirtyFlags & 0x82L;
        int infoVisibility;
        if (infoChanged != 0L) {
            // safeUnbox treats a null Boolean as false, so an unset value hides the info text.
            boolean shown = ViewDataBinding.safeUnbox(infoShown);
            if (infoChanged != 0L) {
                dirtyFlags |= shown ? 0x800000L : 0x400000L;
            }
            // The info text is gone whenever
            // safeUnbox(infoShown) is false.
            if (!shown) {
                infoVisibility = View.GONE;
            } else {
                infoVisibility = View.VISIBLE;
            }
        } else {
            // This 0 is never applied, because the write below checks the same 0x82 mask.
            infoVisibility = 0;
        }
        boolean hasTimeSlot;
        String timeSlotTime;
        String timeSlotDate;
        // The time-slot group runs on bit 0x4 or a full rebind.
        if ((dirtyFlags & 0x84L) != 0L) {
            if (slot != null) {
                timeSlotTime = slot.getTimeSlotTime();
                timeSlotDate = slot.getTimeSlotDate();
            } else {
                timeSlotTime = null;
                timeSlotDate = null;
            }
            // Only a non-null slot shows the card. A slot whose date or time is null still shows
            // it, with that text set to null.
            hasTimeSlot = slot != null;
        } else {
            timeSlotTime = null;
            timeSlotDate = null;
            hasTimeSlot = false;
        }
        // The sense is inverted: the card is visible when safeUnbox(shippingCardHidden) is false.
        boolean showShippingCard = (dirtyFlags & 0x88L) != 0L ? !ViewDataBinding.safeUnbox(cardHidden) : false;
        // The billing group runs on bit 0x10 or a full rebind and mirrors the shipping group.
        long billingChanged = dirtyFlags & 0x90L;
        String billingAddressLine;
        boolean billingEmailNull;
        boolean billingPhoneNull;
        String billingPhone;
        String billingFullName;
        String billingLocation;
        if (billingChanged != 0L) {
            String lastName;
            String firstName;
            if (billing != null) {
                billingAddressLine = billing.getAddress();
                firstName = billing.getFirstName();
                lastName = billing.getLastName();
                billingEmail = billing.getEmail();
                billingPhone = billing.getPhone();
                billingLocation = billing.getLocation();
            } else {
                firstName = null;
                lastName = null;
                billingAddressLine = null;
                billingLocation = null;
                billingPhone = null;
            }
            String namePrefix = (firstName + " ");
            billingEmailNull = billingEmail == null;
            billingPhoneNull = billingPhone == null;
            // Bit 0x40000 marks a non-null billing email, and bit 0x100000 below marks a non-null
            // billing phone; both decide whether isEmpty() may run.
            if (billingChanged != 0L) {
                dirtyFlags |= billingEmailNull ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x90L) != 0L) {
                dirtyFlags |= billingPhoneNull ? 0x200000L : 0x100000L;
            }
            billingFullName = (namePrefix + lastName);
        } else {
            billingEmail = null;
            billingPhone = null;
            billingAddressLine = null;
            billingFullName = null;
            billingEmailNull = false;
            billingPhoneNull = false;
            billingLocation = null;
        }
        // One header flag drives two views, billingHeaderText and billingExtraText, under mask
        // 0xa0.
        long headerChanged = dirtyFlags & 0xa0L;
        int headerVisibility;
        if (headerChanged != 0L) {
            // A null Boolean unboxes to false, so both header views are hidden until a true value
            // is set.
            boolean shown = ViewDataBinding.safeUnbox(headerShown);
            if (headerChanged != 0L) {
                dirtyFlags |= shown ? 0x800L : 0x400L;
            }
            if (!shown) {
                headerVisibility = View.GONE;
            } else {
                headerVisibility = View.VISIBLE;
            }
        } else {
            headerVisibility = 0;
        }
        // isEmpty() runs only when this pass found a non-null phone; otherwise the result stays
        // false, and a null phone is still hidden through hideBillingPhone.
        boolean billingPhoneEmpty = (dirtyFlags & 0x100000L) != 0L && billingPhone != null ? billingPhone.isEmpty() : false;
        boolean billingEmailEmpty;
        // The same rule holds for the email: an empty string gives true here, and null gives false
        // and is handled in the visibility step.
        if ((dirtyFlags & 0x40000L) != 0L && billingEmail != null) {
            billingEmailEmpty = billingEmail.isEmpty();
        } else {
            billingEmailEmpty = false;
        }
        boolean shippingPhoneEmpty;
        // For shipping, a phone of "" gives true here, while a null phone skips the call and is
        // forced to empty just below.
        if ((dirtyFlags & 0x1000000L) != 0L && shippingPhone != null) {
            shippingPhoneEmpty = shippingPhone.isEmpty();
        } else {
            shippingPhoneEmpty = false;
        }
        boolean shippingEmailEmpty;
        if ((dirtyFlags & 0x100L) != 0L && shippingEmail != null) {
            shippingEmailEmpty = shippingEmail.isEmpty();
        } else {
            shippingEmailEmpty = false;
        }
        // Null is treated as empty at this step. For example, a null email sets 0x200, skips
        // isEmpty(), gets shippingEmailEmpty forced to true, and ends up GONE.
        long shippingBindFlags = dirtyFlags & 0x81L;
        int shippingPhoneVisibility;
        int shippingEmailVisibility;
        if (shippingBindFlags != 0L) {
            if (shippingEmailNull) {
                shippingEmailEmpty = true;
            }
            if (shippingPhoneNull) {
                shippingPhoneEmpty = true;
            }
            if (shippingBindFlags != 0L) {
                dirtyFlags |= shippingEmailEmpty ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x81L) != 0L) {
                dirtyFlags |= shippingPhoneEmpty ? 0x8000000L : 0x4000000L;
            }
            // A row is VISIBLE only when its string is non-null and non-empty: "a@b" shows, while
            // "" and null are hidden.
            shippingPhoneVisibility = shippingPhoneEmpty ? View.GONE : View.VISIBLE;
            shippingEmailVisibility = shippingEmailEmpty ? View.GONE : View.VISIBLE;
        } else {
            shippingEmailVisibility = 0;
            shippingPhoneVisibility = 0;
        }
        long billingBindFlags = dirtyFlags & 0x90L;
        int billingEmailVisibility;
        int billingPhoneVisibility;
        if (billingBindFlags != 0L) {
            if (billingEmailNull) {
                billingEmailEmpty = true;
            }
            // The phone takes a different route from the email but gets the same result:
            // hideBillingPhone keeps its starting true for null, and copies the emptiness check
            // otherwise, so "123" shows and "" hides.
            if (!billingPhoneNull) {
                hideBillingPhone = billingPhoneEmpty;
            }
            if (billingBindFlags != 0L) {
                dirtyFlags |= billingEmailEmpty ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x90L) != 0L) {
                dirtyFlags |= hideBillingPhone ? 0x20000L : 0x10000L;
            }
            billingEmailVisibility = billingEmailEmpty ? View.GONE : View.VISIBLE;
            billingPhoneVisibility = hideBillingPhone ? View.GONE : View.VISIBLE;
        } else {
            billingEmailVisibility = 0;
            billingPhoneVisibility = 0;
        }
        // Each write block checks the same mask that guarded its computation, so views are written
        // only with values computed in this pass.
        if ((dirtyFlags & 0xa0L) != 0L) {
            this.billingHeaderText.setVisibility(headerVisibility);
            this.billingExtraText.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x82L) != 0L) {
            this.infoText.setVisibility(infoVisibility);
        }
        if ((dirtyFlags & 0x88L) != 0L) {
            PriceBindings.setVisible(this.shippingCard, showShippingCard);
        }
        // The card visibility and both texts are written together, so with a null slot the card is
        // hidden and its texts are set to null.
        if ((dirtyFlags & 0x84L) != 0L) {
            PriceBindings.setVisible(this.timeSlotCard, hasTimeSlot);
            BaseSource.setText(this.timeSlotDateText, timeSlotDate);
            BaseSource.setText(this.timeSlotTimeText, timeSlotTime);
        }
        // The visibility of each billing row is set just before its text.
        if ((dirtyFlags & 0x90L) != 0L) {
            BaseSource.setText(this.billingLocationText, billingLocation);
            this.billingEmailText.setVisibility(billingEmailVisibility);
            BaseSource.setText(this.billingEmailText, billingEmail);
            BaseSource.setText(this.billingNameText, billingFullName);
            BaseSource.setText(this.billingAddressText, billingAddressLine);
            this.billingPhoneText.setVisibility(billingPhoneVisibility);
            BaseSource.setText(this.billingPhoneText, billingPhone);
        }
        // Shipping views are written last; the order of the blocks does not matter, since each
        // block touches its own views.
        if ((dirtyFlags & 0x81L) != 0L) {
            BaseSource.setText(this.shippingAddressText, shippingAddressLine);
            BaseSource.setText(this.shippingLocationText, shippingLocation);
            this.shippingEmailText.setVisibility(shippingEmailVisibility);
            BaseSource.setText(this.shippingEmailText, shippingEmail);
            BaseSource.setText(this.shippingNameText, shippingFullName);
            this.shippingPhoneText.setVisibility(shippingPhoneVisibility);
            BaseSource.setText(this.shippingPhoneText, shippingPhone);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Derived-state bits live only in executeBindings()'s local copy. A non-zero value here therefore means
        // a variable bit or the full-rebind bit is pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, leaving only 0x80, which every mask in executeBindings() includes.
            this.mDirtyFlags = 128L;
        }
        // The rebind is requested after the lock is released; the constructor relies on this call
        // to schedule the first full pass.
        requestRebind();
    }
}
