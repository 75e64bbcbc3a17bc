package app.databinding;

import app.common3.ViewBindings;
import app.ui.text.BaseSource;

import androidx.lifecycle.MutableLiveData;

import register.RegisterViewModel;

/**
 * Copies one view value into a view model LiveData. callbackId, fixed at construction, selects the
 * view and field.
 */
public final class RegisterTextCallback implements w1.e_2 {

    public final RegistrationBindingImpl binding;
    public final int callbackId;

    public RegisterTextCallback(RegistrationBindingImpl registrationBindingImpl, int i) {
        this.callbackId = i;
        this.binding = registrationBindingImpl;
    }

    // Writes the changed view value back into the matching view model field.
    @Override
    public final void v() {
        // Id 0 copies newsletterCheckBox state; 1 and 2 copy text. Every id other than 0–2 takes
        // the default branch, which reads phoneInput.
        switch (this.callbackId) {
            case 0: {
                RegisterBinding registerBinding = this.binding;
                boolean checked = ViewBindings.isChecked(registerBinding.newsletterCheckBox);
                RegisterViewModel registerViewModel = registerBinding.viewModel;
                // A null view model or null LiveData field discards the value; nothing is stored
                // for a later pass.
                if (registerViewModel != null) {
                    MutableLiveData isMarketingChecked = registerViewModel.isMarketingChecked;
                    if (isMarketingChecked != null) {
                        isMarketingChecked.k(checked);
                    }
                }
                return;
            }
            case 1: {
                RegisterBinding registerBinding = this.binding;
                String newTextValue = BaseSource.getTextString(registerBinding.firstNameInput);
                RegisterViewModel registerViewModel = registerBinding.viewModel;
                if (registerViewModel != null) {
                    MutableLiveData email = registerViewModel.email;
                    if (email != null) {
                        email.k(newTextValue);
                    }
                }
                return;
            }
            case 2: {
                RegisterBinding registerBinding = this.binding;
                String newTextValue = BaseSource.getTextString(registerBinding.emailInput);
                RegisterViewModel registerViewModel = registerBinding.viewModel;
                if (registerViewModel != null) {
                    MutableLiveData sectionError = registerViewModel.topSupportingSectionTranslationStateError;
                    if (sectionError != null) {
                        sectionError.k(newTextValue);
                    }
                }
                return;
            }
            default: {
                RegisterBinding registerBinding = this.binding;
                String newTextValue = BaseSource.getTextString(registerBinding.phoneInput);
                RegisterViewModel registerViewModel = registerBinding.viewModel;
                if (registerViewModel != null) {
                    MutableLiveData genderError = registerViewModel.genderError;
                    if (genderError != null) {
                        genderError.k(newTextValue);
                    }
                }
                return;
            }
        }
    }
}
