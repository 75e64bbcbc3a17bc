/*
 * Keeps the order summary's view references and its four layout variables for the generated
 * subclass that binds them. The subclass constructor passes each view in parameter order, and this
 * constructor stores each one in a final field. The setters are abstract, and each getter reads
 * its backing field directly, so a getter returns a setter's value only if that setter writes the
 * matching field.
 */
package app.checkout.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvevex.checkout.ui.summary.SummaryViewModel;
import com.velvevex.common.masked_edittext.MaskedEditText;
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity;

/**
 * Base of the order summary's binding (fragment_summary; PlacedOrderBinding binds it): the views
 * SummaryFragment and the binding use, in the order PlacedOrderBinding hands them over, and the
 * layout's variables.
 */
public abstract class SummaryFragmentBinding extends ViewDataBinding {
    /**
     * The pickup, billing and shipping phone numbers use MaskedEditText views; the other text
     * fields are plain or AppCompat text views.
     */
    public final MaskedEditText pickupPhoneView;
    public final FrameLayout btnApplicationOpen;
    public final AppCompatImageView ivMainFreeDelivery;
    /**
     * These three lists share one type, so confusing their constructor slots is not caught at
     * compile time.
     */
    public final RecyclerView rcListPayment;
    public final RecyclerView rcPayment;
    public final RecyclerView rclPickupPoint;
    public final RelativeLayout btnInformation;
    public final RelativeLayout btnOrderDetail;
    public final TextView shippingAddressView;
    public final AppCompatTextView statusTitleView;
    public final TextView shippingEmailView;
    public final TextView shippingNameView;
    public final TextView billingAddressView;
    public final TextView billingEmailView;
    public final TextView billingNameView;
    public final TextView billingLocationView;
    public final MaskedEditText billingPhoneView;
    public final AppCompatTextView statusMessageView;
    public final AppCompatTextView statusNoteView;
    public final TextView shippingLocationView;
    public final MaskedEditText shippingPhoneView;
    public final AppCompatTextView tvDeliveryVelvevexInfos;
    public final AppCompatTextView tvDeliveryVelvevexSubInfo;
    public final TextView tvLidioPassTitle;
    public final TextView tvCodeInformation;
    public final TextView pickupNameView;
    public final TextView noticeView;
    public final TextView paymentInfoView;
    public final TextView cardNumberView;
    public final TextView accountHolderView;

    /**
     * The variable fields are all null until assigned. A read of cardVisible or
     * expressDeliveryValue into a primitive boolean throws before that.
     */
    public Boolean cardVisible;
    public PaymentOrderEntity paymentOrder;
    public Boolean expressDeliveryValue;
    public SummaryViewModel vm;

    /**
     * Most parameters share the TextView type, so keep this parameter order aligned with the
     * subclass's call; a swapped pair compiles and binds the wrong view.
     */
    public SummaryFragmentBinding(DataBindingComponent component, View root, MaskedEditText pickupPhoneView,
            FrameLayout btnApplicationOpen, AppCompatImageView ivMainFreeDelivery, RecyclerView rcListPayment,
            RecyclerView rcPayment, RecyclerView rclPickupPoint, RelativeLayout btnInformation,
            RelativeLayout btnOrderDetail, TextView shippingAddressView, AppCompatTextView statusTitleView,
            TextView shippingEmailView, TextView shippingNameView, TextView billingAddressView,
            TextView billingEmailView, TextView billingNameView, TextView billingLocationView,
            MaskedEditText billingPhoneView, AppCompatTextView statusMessageView, AppCompatTextView statusNoteView,
            TextView shippingLocationView, MaskedEditText shippingPhoneView, AppCompatTextView tvDeliveryVelvevexInfos,
            AppCompatTextView tvDeliveryVelvevexSubInfo, TextView tvLidioPassTitle, TextView tvCodeInformation,
            TextView pickupNameView, TextView noticeView, TextView paymentInfoView, TextView cardNumberView,
            TextView accountHolderView) {
        // Four live data of the view model: payment details, notice, delivery card, info text.
        super(component, root, 4);
        // Each view parameter goes to the field of the same name with no null check, so any slot
        // passed null leaves its field null.
        this.pickupPhoneView = pickupPhoneView;
        this.btnApplicationOpen = btnApplicationOpen;
        this.ivMainFreeDelivery = ivMainFreeDelivery;
        this.rcListPayment = rcListPayment;
        this.rcPayment = rcPayment;
        this.rclPickupPoint = rclPickupPoint;
        this.btnInformation = btnInformation;
        this.btnOrderDetail = btnOrderDetail;
        this.shippingAddressView = shippingAddressView;
        this.statusTitleView = statusTitleView;
        this.shippingEmailView = shippingEmailView;
        this.shippingNameView = shippingNameView;
        this.billingAddressView = billingAddressView;
        this.billingEmailView = billingEmailView;
        this.billingNameView = billingNameView;
        this.billingLocationView = billingLocationView;
        this.billingPhoneView = billingPhoneView;
        this.statusMessageView = statusMessageView;
        this.statusNoteView = statusNoteView;
        this.shippingLocationView = shippingLocationView;
        this.shippingPhoneView = shippingPhoneView;
        this.tvDeliveryVelvevexInfos = tvDeliveryVelvevexInfos;
        this.tvDeliveryVelvevexSubInfo = tvDeliveryVelvevexSubInfo;
        this.tvLidioPassTitle = tvLidioPassTitle;
        this.tvCodeInformation = tvCodeInformation;
        this.pickupNameView = pickupNameView;
        this.noticeView = noticeView;
        this.paymentInfoView = paymentInfoView;
        this.cardNumberView = cardNumberView;
        this.accountHolderView = accountHolderView;
    }

    /**
     * This is the express-delivery flag's setter. Its getter returns expressDeliveryValue, which
     * is null until something assigns it.
     */
    public abstract void setIsExpressDelivery(Boolean value);

    public Boolean getIsExpressDelivery() {
        return expressDeliveryValue;
    }

    /**
     * Sets whether the card block is shown; the getter reads cardVisible back, null when unset.
     */
    public abstract void setIsCardVisible(Boolean value);

    public Boolean getIsCardVisible() {
        return cardVisible;
    }

    /**
     * Sets the placed order's payment entity; getPaymentOrderEntity returns the paymentOrder
     * field, null before any assignment.
     */
    public abstract void setPaymentOrderEntity(PaymentOrderEntity value);

    public PaymentOrderEntity getPaymentOrderEntity() {
        return paymentOrder;
    }

    /**
     * The subclass decides what it reads from the summary view model; getViewModel returns the vm
     * field as it stands.
     */
    public abstract void setViewModel(SummaryViewModel value);

    public SummaryViewModel getViewModel() {
        return vm;
    }
}
