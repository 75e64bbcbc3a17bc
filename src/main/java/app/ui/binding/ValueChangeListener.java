package app.ui.binding;

import androidx.databinding.InverseBindingListener;

import com.velvevex.account.ui.personal.information.AccountPersonalInformationViewModel;

import app.ui.text.BaseSource;

/**
 * The personal information binding's other write-backs (PersonalInfoInputCallback has the rest):
 * kind 0 the third option's check, 1 the fourth's, 2 the second's, 3 the e-mail field, 4 the
 * second field. Nothing is written while the binding has no view model.
 */
public final class ValueChangeListener implements InverseBindingListener {

  public final PersonalInformationBinding binding;
  public final int kind;

  public ValueChangeListener(PersonalInformationBinding binding, int kind) {
    this.binding = binding;
    this.kind = kind;
  }

  @Override
  public final void onChange() {
    AccountPersonalInformationViewModel viewModel = binding.viewModel;
    if (viewModel == null) {
      return;
    }
    switch (kind) {
      case 0:
        viewModel.getSecondaryVerified().setValue(binding.maleCheckBox.isChecked());
        break;
      case 1:
        viewModel.getMarketingConsent().setValue(binding.phoneInput.isChecked());
        break;
      case 2:
        viewModel.getMobileVerified().setValue(binding.otherCheckBox.isChecked());
        break;
      case 3:
        viewModel.getLastName().setValue(BaseSource.getTextString(binding.extraInput));
        break;
      default:
        viewModel.getMobilePhone().setValue(BaseSource.getTextString(binding.surnameInput));
        break;
    }
  }

}
