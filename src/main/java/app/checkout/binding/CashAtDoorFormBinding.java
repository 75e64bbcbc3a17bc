/*
 * Abstract holder for a form with name, surname and two phone inputs, their input layouts, cash
 * and credit-card radio buttons, confirm and cancel buttons, and an included lifecycleHolder
 * binding. The constructor sets every view field exactly once, while formViewModel is assigned
 * separately. FormStateListener and FormTextListener read these fields through their owner and
 * copy radio and phone input into the view model.
 */
package app.checkout.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvevex.common.masked_edittext.MaskedEditText;

import app.ui.binding2.RelativeLayoutBindingImpl;
import ui.pickupuser.ChangePickupUserViewModel;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

public abstract class CashAtDoorFormBinding extends ViewDataBinding {
    public final MaterialButton buttonConfirm;
    public final AppCompatImageView cancelPaymentButton;
    public final AppCompatRadioButton cashPayment;
    public final AppCompatRadioButton creditCardPayment;
    public final TextInputEditText etName;
    public final TextInputEditText etSurname;
    public final MaskedEditText etUserPhoneNumber;
    public final MaskedEditText etUserPhoneNumberAlt;
    public final TextInputLayout inputLayoutName;
    public final TextInputLayout inputLayoutSurname;
    public final TextInputLayout inputLayoutUserPhoneNumber;
    public final TextInputLayout inputLayoutUserPhoneNumberAlt;
    public final RelativeLayoutBindingImpl lifecycleHolder;
    /**
     * Not final and not set by the constructor, so it is null until assigned; while it is null,
     * both listeners drop every change.
     */
    public ChangePickupUserViewModel formViewModel;

    public CashAtDoorFormBinding(DataBindingComponent bindingComponent, View view, MaterialButton materialButton, AppCompatImageView appCompatImageView, AppCompatRadioButton cashButton, AppCompatRadioButton creditCardButton, TextInputEditText nameText, TextInputEditText surnameText, MaskedEditText phoneText, MaskedEditText altPhoneText, TextInputLayout nameLayout, TextInputLayout surnameLayout, TextInputLayout phoneLayout, TextInputLayout altPhoneLayout, RelativeLayoutBindingImpl holder) {
        // The superclass receives 13 along with the root view and component. Every view field
        // below is final and comes straight from the caller's arguments.
        super(13, view, bindingComponent);
        buttonConfirm = materialButton;
        cancelPaymentButton = appCompatImageView;
        cashPayment = cashButton;
        creditCardPayment = creditCardButton;
        etName = nameText;
        etSurname = surnameText;
        etUserPhoneNumber = phoneText;
        etUserPhoneNumberAlt = altPhoneText;
        inputLayoutName = nameLayout;
        inputLayoutSurname = surnameLayout;
        inputLayoutUserPhoneNumber = phoneLayout;
        inputLayoutUserPhoneNumberAlt = altPhoneLayout;
        lifecycleHolder = holder;
    }
}
