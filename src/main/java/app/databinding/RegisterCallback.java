/*
 * Inverse-binding listener that copies one view's current state into the registration view model
 * when that view changes. One class serves several views: the callbackId given at construction
 * selects the branch in onChange, and the binding supplies both the view and the view model. Each
 * branch reads the view first. It then writes only when both the view model and the target
 * LiveData are non-null, and otherwise the change is dropped.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import app.ui.text.BaseSource;

import androidx.lifecycle.MutableLiveData;

import register.RegisterViewModel;

public final class RegisterCallback implements InverseBindingListener {

    public final RegistrationBindingImpl binding;
    /**
     * 0 and 1 select the check-box branches and 2 selects the last-name field. Any other value,
     * including a negative one, falls to the password branch.
     */
    public final int callbackId;

    /**
     * Only stores its arguments. The binding's views and view model are read later, at change
     * time, as they are then.
     */
    public RegisterCallback(RegistrationBindingImpl registrationBindingImpl, int i) {
        this.callbackId = i;
        this.binding = registrationBindingImpl;
    }

    // Writes the changed view value back into the matching view model field.
    @Override
    public final void onChange() {
        switch (this.callbackId) {
            case 0: {
                RegisterBinding registerBinding = this.binding;
                // Case 0 stores the terms box's checked state through the LiveData returned by
                // getKvkkChecked.
                boolean checked = registerBinding.termsCheckBox.isChecked();
                RegisterViewModel registerViewModel = registerBinding.viewModel;
                if (registerViewModel != null) {
                    MutableLiveData termsAccepted = registerViewModel.getKvkkChecked();
                    if (termsAccepted != null) {
                        termsAccepted.setValue(checked);
                    }
                }
                return;
            }
            case 1: {
                RegisterBinding registerBinding = this.binding;
                boolean checked = registerBinding.marketingCheckBox.isChecked();
                RegisterViewModel registerViewModel = registerBinding.viewModel;
                if (registerViewModel != null) {
                    MutableLiveData marketingAccepted = registerViewModel.isTermsChecked();
                    if (marketingAccepted != null) {
                        marketingAccepted.setValue(checked);
                    }
                }
                return;
            }
            case 2: {
                RegisterBinding registerBinding = this.binding;
                // The text is read via BaseSource.getTextString and stored unchanged in the
                // LiveData from getSurname.
                String newTextValue = BaseSource.getTextString(registerBinding.lastNameInput);
                RegisterViewModel registerViewModel = registerBinding.viewModel;
                if (registerViewModel != null) {
                    MutableLiveData lastName = registerViewModel.getSurname();
                    if (lastName != null) {
                        lastName.setValue(newTextValue);
                    }
                }
                return;
            }
            default: {
                RegisterBinding registerBinding = this.binding;
                // The default branch stores the password field's text in the LiveData returned by
                // getPassword.
                String newTextValue = BaseSource.getTextString(registerBinding.passwordInput);
                RegisterViewModel registerViewModel = registerBinding.viewModel;
                if (registerViewModel != null) {
                    MutableLiveData surnameError = registerViewModel.getPassword();
                    if (surnameError != null) {
                        surnameError.setValue(newTextValue);
                    }
                }
                return;
            }
        }
    }
}
