package app.ui.binding2;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import app.ui.text.BaseSource;

/**
 * Writes the typed e-mail address back into the view model's emailAddress (DelegateHolder's kind 2).
 */
public final class NotifyMeFieldListener implements InverseBindingListener {
    public final NotifyMeBinding binding;

    public NotifyMeFieldListener(NotifyMeBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        String email = BaseSource.getTextString(binding.input);
        // Without a view model or its emailAddress the edit is dropped.
        if (binding.viewModel != null) {
            MutableLiveData<String> emailAddress = binding.viewModel.getEmailAddress();
            if (emailAddress != null) {
                emailAddress.setValue(email);
            }
        }
    }
}
