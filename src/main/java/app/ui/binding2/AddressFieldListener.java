/*
 * Pushes edits from the add-address dialog's text fields back into its view model, acting as a
 * two-way data-binding listener. Data binding calls onChange when a bound view's text changes, and
 * the id fixed at construction picks which text is copied and where it is stored.
 */
package app.ui.binding2;

import app.ui.text.BaseSource;
import androidx.databinding.InverseBindingListener;

public final class AddressFieldListener implements InverseBindingListener {

    /**
     * Fixed for the listener's life, so each bound field needs its own instance with its own id.
     */
    public final int id;
    public final AddAddressDialogBinding binding;

    public AddressFieldListener(final AddAddressDialogBinding binding, final int id) {
        this.id = id;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        // Id 0 is the first name, 2 the last name. Every other id, not just 1, is treated as the phone.
        switch (this.id) {
            case 0:
                final String firstName = BaseSource.getTextString(this.binding.firstNameInput);
                // When the view model or its address object is null, the typed text is dropped
                // rather than stored.
                if (this.binding.viewModel != null && this.binding.viewModel.getAddressDto() != null) {
                    this.binding.viewModel.getAddressDto().setFName(firstName);
                }
                break;
            case 2:
                final String lastName = BaseSource.getTextString(this.binding.lastNameInput);
                if (this.binding.viewModel != null && this.binding.viewModel.getAddressDto() != null) {
                    this.binding.viewModel.getAddressDto().setLName(lastName);
                }
                break;
            default:
                final String phone = BaseSource.getTextString(this.binding.phoneInput);
                // The phone text goes into the phone mask value, not into the address object, so a
                // null mask also drops it.
                if (this.binding.viewModel != null && this.binding.viewModel.getPhoneMask() != null) {
                    this.binding.viewModel.getPhoneMask().setValue(phone);
                }
                break;
        }
    }
}
