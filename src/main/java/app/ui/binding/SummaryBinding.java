/*
 * Abstract base of the order detail's address binding: it holds the address card's views and the
 * variables the subclass renders, and leaves the shipping and billing setters to that subclass.
 * The 0 passed to the base means no observable fields are tracked here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvevex.common.masked_edittext.MaskedEditText;
import com.velvevex.repository.model.entities.account.order.orderdetail.BillingAddress;
import com.velvevex.repository.model.entities.account.order.orderdetail.ShippingAddress;
import com.velvevex.repository.model.entities.account.order.orderdetail.TimeSlotEntity;

/**
 * The base of the order detail's address binding (orders_detail_address), written from its
 * implementation AddressDetailBinding and the order detail screen: the views, the variables and
 * the address setters.
 */
public abstract class SummaryBinding extends ViewDataBinding {
    public final TextView billingHeaderText;
    public final TextView infoText;
    public final TextView billingExtraText;
    public final CardView shippingCard;
    public final CardView timeSlotCard;
    public final LinearLayout rootLayout;
    public final TextView timeSlotDateText;
    public final TextView shippingEmailText;
    public final TextView shippingNameText;
    /**
     * Phones are MaskedEditText rather than plain text views, as is billingPhoneText.
     */
    public final MaskedEditText shippingPhoneText;
    public final TextView timeSlotTimeText;
    public final TextView billingEmailText;
    public final TextView billingNameText;
    public final TextView billingAddressText;
    public final MaskedEditText billingPhoneText;
    /**
     * Public and mutable: assigning them runs no code, so only the abstract setters give the
     * subclass a way to react. timeSlot and the three Boolean flags have no setter declared here
     * and may be null.
     */
    public ShippingAddress shippingAddress;
    public BillingAddress billingAddress;
    public TimeSlotEntity timeSlot;
    /**
     * Boxed, so each flag may be null as well as true or false, and a reader must check before
     * unboxing.
     */
    public Boolean infoVisible;
    public Boolean shippingCardHidden;
    public Boolean billingHeaderVisible;

    public abstract void setShippingAddress(ShippingAddress address);

    public abstract void setBillingAddress(BillingAddress address);

    /**
     * Stores the views in parameter order; most slots are TextView, so a caller swapping two of
     * them compiles and shows data in the wrong place.
     */
    public SummaryBinding(DataBindingComponent component, View view, TextView billingHeaderText, TextView infoText,
            TextView billingExtraText, CardView shippingCard, CardView timeSlotCard, LinearLayout rootLayout,
            TextView timeSlotDateText, TextView shippingEmailText, TextView shippingNameText, MaskedEditText shippingPhoneText,
            TextView timeSlotTimeText, TextView billingEmailText, TextView billingNameText, TextView billingAddressText,
            MaskedEditText billingPhoneText) {
        super(component, view, 0);
        this.billingHeaderText = billingHeaderText;
        this.infoText = infoText;
        this.billingExtraText = billingExtraText;
        this.shippingCard = shippingCard;
        this.timeSlotCard = timeSlotCard;
        this.rootLayout = rootLayout;
        this.timeSlotDateText = timeSlotDateText;
        this.shippingEmailText = shippingEmailText;
        this.shippingNameText = shippingNameText;
        this.shippingPhoneText = shippingPhoneText;
        this.timeSlotTimeText = timeSlotTimeText;
        this.billingEmailText = billingEmailText;
        this.billingNameText = billingNameText;
        this.billingAddressText = billingAddressText;
        this.billingPhoneText = billingPhoneText;
    }
}
