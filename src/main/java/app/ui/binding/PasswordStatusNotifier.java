/*
 * Implements e_2 so that one class can serve two fields of a PasswordScreenBinding. The mode
 * chosen at construction decides, on each v() call, which field is read and which view-model
 * holder receives the result.
 */
package app.ui.binding;

import androidx.lifecycle.I_2;

import com.velvevex.account.ui.personal.password.AccountPersonalChangePasswordViewModel;

import w1.e_2;

public final class PasswordStatusNotifier implements e_2 {
    /**
     * Fixed per instance; 0 is the only value with its own branch, so 1, 2 or -1 all take the
     * default path.
     */
    public final int mode;
    public final PasswordScreenBinding owner;

    public PasswordStatusNotifier(PasswordScreenBinding passwordScreenBinding, int mode) {
        this.mode = mode;
        this.owner = passwordScreenBinding;
    }

    // Pushes the edited text into the view model: mode 0 for the password field, otherwise the confirm field.
    @Override
    public final void v() {
        switch (this.mode) {
            case 0:
                PasswordScreenBinding binding = this.owner;
                String text = C3.e_2.k(binding.passwordField);
                AccountPersonalChangePasswordViewModel viewModel = binding.viewModel;
                // If viewModel is unset, the text is still computed but dropped and the call ends
                // with no effect; the same holds for a null holder below.
                if (viewModel != null) {
                    I_2 liveData = viewModel.accountPersonalCurrentPasswordViewModel;
                    if (liveData != null) {
                        liveData.k(text);
                        return;
                    }
                    return;
                }
                return;
            default:
                PasswordScreenBinding binding2 = this.owner;
                String text2 = C3.e_2.k(binding2.confirmField);
                AccountPersonalChangePasswordViewModel viewModel2 = binding2.viewModel;
                if (viewModel2 != null) {
                    // The default path feeds accountPersonalPasswordViewModel, while mode 0 feeds
                    // accountPersonalCurrentPasswordViewModel.
                    I_2 liveData2 = viewModel2.accountPersonalPasswordViewModel;
                    if (liveData2 != null) {
                        liveData2.k(text2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
