package app.ui.binding;

import androidx.databinding.InverseBindingListener;

import app.ui.text.BaseSource;

import com.velvevex.account.ui.help.contactform.ContactUsViewModel;

/**
 * The contact form binding's text write-backs into the form: kind 0 the company title, 1 the
 * address. Nothing is written while the binding has no view model.
 */
public final class ContactFormTextInverseListener implements InverseBindingListener {

  public final ContactFormBinding binding;
  public final int kind;

  public ContactFormTextInverseListener(ContactFormBinding binding, int kind) {
    this.binding = binding;
    this.kind = kind;
  }

  @Override
  public final void onChange() {
    ContactUsViewModel viewModel = binding.mViewModel;
    if (viewModel == null) {
      return;
    }
    if (kind == 0) {
      viewModel.getContactForm().setCompanyTitle(BaseSource.getTextString(binding.companyTitleInput));
    } else {
      viewModel.getContactForm().setAddress(BaseSource.getTextString(binding.addressInput));
    }
  }
}
