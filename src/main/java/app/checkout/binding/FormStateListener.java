/*
 * Reverse binding from form views into ChangePickupUserViewModel LiveData, with kind choosing the
 * source. Kind 0 copies whether the cashPayment radio button is checked into emailSelected. Any
 * other kind copies the etUserPhoneNumber text into phoneInput. Each value is passed to the
 * LiveData's k method.
 */
package app.checkout.binding;

import bindingadapters.ObservableData;
import databinding.InverseBindingListener;
import ui.pickupuser.ChangePickupUserViewModel;
import app.ui.text.BaseSource;

public final class FormStateListener implements InverseBindingListener {
    public final int kind;
    public final PaymentFormBinding owner;

    @Override
    public final void onChange() {
        switch (kind) {
            case 0:
                // PaymentFormBinding is assignable to CashAtDoorFormBinding, so its view and
                // view-model fields are read here.
                CashAtDoorFormBinding paymentBinding = owner;
                boolean radioButtonChecked = ObservableData.isRadioButtonChecked(paymentBinding.cashPayment);
                ChangePickupUserViewModel viewModel = paymentBinding.formViewModel;
                // With no view model, or with a null LiveData, the change is dropped; nothing is
                // stored or retried.
                if (viewModel != null) {
                    androidx.lifecycle.I_2 liveData = viewModel.emailSelected;
                    if (liveData != null) {
                        liveData.k(radioButtonChecked);
                        return;
                    }
                    return;
                }
                return;
            default:
                CashAtDoorFormBinding phoneBinding = owner;
                String phone = BaseSource.getTextString(phoneBinding.etUserPhoneNumber);
                ChangePickupUserViewModel phoneViewModel = phoneBinding.formViewModel;
                if (phoneViewModel != null) {
                    androidx.lifecycle.I_2 phoneData = phoneViewModel.phoneInput;
                    if (phoneData != null) {
                        phoneData.k(phone);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public FormStateListener(PaymentFormBinding binding, int kind) {
        this.kind = kind;
        this.owner = binding;
    }
}
