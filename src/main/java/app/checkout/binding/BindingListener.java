/*
 * Copies a view's current state back into the shared SavedCardsViewModel when v() fires.
 * RegistrationFormBinding creates one listener of each kind and attaches both during its first
 * full binding pass.
 */
package app.checkout.binding;

import app.common3.ViewBindings;
import app.checkout.ui.SavedCardsViewModel;

import androidx.lifecycle.I_2;

/** Inverse binding listener: kind 0 writes the check box back, any other kind the phone input. */
public final class BindingListener implements w1.e_2 {
    public final RegistrationFormBinding binding;
    public final int kind;

    public BindingListener(RegistrationFormBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void v() {
        switch (kind) {
            case 0: {
                FormItemBinding itemBinding = binding;
                boolean checked = ViewBindings.isChecked(itemBinding.checkBox);
                SavedCardsViewModel modelVal = itemBinding.viewModel;
                // With no view model yet, or a null target field, the view change is dropped
                // rather than stored.
                if (modelVal != null) {
                    I_2 termsAccepted = modelVal.termsAccepted;
                    if (termsAccepted != null) {
                        termsAccepted.k(checked);
                    }
                }
                break;
            }
            default: {
                FormItemBinding itemBinding = binding;
                // RegistrationFormBinding also writes phoneText into this same input, which makes
                // the phone field two-way.
                String phoneVal = C3.e_2.k(itemBinding.secondMaskedInput);
                SavedCardsViewModel modelVal = itemBinding.viewModel;
                if (modelVal != null) {
                    I_2 phoneText = modelVal.phoneText;
                    if (phoneText != null) {
                        phoneText.k(phoneVal);
                    }
                }
                break;
            }
        }
    }
}
