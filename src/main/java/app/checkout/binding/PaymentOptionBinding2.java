/*
 * Abstract holder for a payment option card. It keeps the bound PaymentOption and the logo, radio
 * button, card, title and description views that a subclass constructor supplies from its mapped
 * bindings.
 */
package app.checkout.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;

import com.velvevex.repository.model.hybrisentities.PaymentOption;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

public abstract class PaymentOptionBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Read by the subclass on each binding pass. Assigning it marks nothing dirty by itself.
     */
    public PaymentOption paymentOption;
    public final ImageView bankLogo;
    public final AppCompatRadioButton radioButton;
    public final CardView cardView;
    public final TextView titleView;
    public final TextView descriptionView;

    public PaymentOptionBinding2(DataBindingComponent component, View root, ImageView bankLogo, AppCompatRadioButton radioButton, CardView cardView, TextView titleView, TextView descriptionView) {
        super(0, root, component);
        this.bankLogo = bankLogo;
        this.radioButton = radioButton;
        this.cardView = cardView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

}
