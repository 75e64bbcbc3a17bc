/*
 * Second inverse-binding listener for the registration screen, built the same way as
 * RegisterCallback but routing four other views: the newsletter check box and the first-name,
 * e-mail and phone fields. The callbackId fixed at construction selects the branch. Each branch
 * reads its view, then writes into a view model LiveData only if both the view model and that
 * LiveData are non-null.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import app.ui.text.BaseSource;

import androidx.lifecycle.MutableLiveData;

import register.RegisterViewModel;

public final class RegisterTextCallback implements InverseBindingListener {

    public final RegistrationBindingImpl binding;
    /**
     * 0 selects the check box, and 1 and 2 select the name and e-mail fields. Any other value,
     * including a negative one, falls to the phone branch.
     */
    public final int callbackId;

    /**
     * Only stores its arguments. The binding's view model is looked up at change time, so a view
     * model assigned later is still used.
     */
    public RegisterTextCallback(RegistrationBindingImpl registrationBindingImpl, int i) {
        this.callbackId = i;
        this.binding = registrationBindingImpl;
    }

    // Writes the changed view value back into the matching view model field.
    @Override
    public final void onChange() {
        switch (this.callbackId) {
            case 0: {
                RegisterBinding registerBinding = this.binding;
                // The checked state goes to the LiveData returned by isMarketingChecked.
                boolean checked = registerBinding.newsletterCheckBox.isChecked();
                RegisterViewModel registerViewModel = registerBinding.viewModel;
                if (registerViewModel != null) {
                    MutableLiveData isMarketingChecked = registerViewModel.isMarketingChecked();
                    if (isMarketingChecked != null) {
                        isMarketingChecked.setValue(checked);
                    }
                }
                return;
            }
            case 1: {
                RegisterBinding registerBinding = this.binding;
                String newTextValue = BaseSource.getTextString(registerBinding.firstNameInput);
                RegisterViewModel registerViewModel = registerBinding.viewModel;
                if (registerViewModel != null) {
                    // The LiveData from getFirstname receives the first-name text unchanged.
                    MutableLiveData email = registerViewModel.getFirstname();
                    if (email != null) {
                        email.setValue(newTextValue);
                    }
                }
                return;
            }
            case 2: {
                RegisterBinding registerBinding = this.binding;
                String newTextValue = BaseSource.getTextString(registerBinding.emailInput);
                RegisterViewModel registerViewModel = registerBinding.viewModel;
                if (registerViewModel != null) {
                    // The e-mail text goes to the LiveData from getEmail.
                    MutableLiveData sectionError = registerViewModel.getEmail();
                    if (sectionError != null) {
                        sectionError.setValue(newTextValue);
                    }
                }
                return;
            }
            default: {
                RegisterBinding registerBinding = this.binding;
                // The masked phone field is read through the same BaseSource helper as the text
                // inputs, and its text is stored via getPhoneInput.
                String newTextValue = BaseSource.getTextString(registerBinding.phoneInput);
                RegisterViewModel registerViewModel = registerBinding.viewModel;
                if (registerViewModel != null) {
                    MutableLiveData genderError = registerViewModel.getPhoneInput();
                    if (genderError != null) {
                        genderError.setValue(newTextValue);
                    }
                }
                return;
            }
        }
    }
}
