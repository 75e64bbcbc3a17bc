package app.ui.binding;

import androidx.databinding.InverseBindingListener;

import app.ui.text.BaseSource;

import com.velvevex.account.ui.help.contactform.ContactUsViewModel;

/**
 * The contact form binding's write-backs (ContactFormTextInverseListener has the rest): kind 0 the
 * consent box's check to privacyAccepted, 1 the e-mail field, 2 the order code field. Nothing is
 * written while the binding has no view model.
 */
public final class ContactFormInverseListener implements InverseBindingListener {

  public final ContactFormBinding binding;
  public final int kind;

  public ContactFormInverseListener(ContactFormBinding binding, int kind) {
    this.binding = binding;
    this.kind = kind;
  }

  @Override
  public final void onChange() {
    ContactUsViewModel viewModel = binding.mViewModel;
    if (viewModel == null) {
      return;
    }
    switch (kind) {
      case 0:
        viewModel.getPrivacyAccepted().setValue(binding.appChoiceTextMessaging.isChecked());
        break;
      case 1:
        viewModel.getContactForm().setEmail(BaseSource.getTextString(binding.emailInput));
        break;
      default:
        viewModel.getContactForm().setOrderCode(BaseSource.getTextString(binding.orderCodeInput));
        break;
    }
  }
}
