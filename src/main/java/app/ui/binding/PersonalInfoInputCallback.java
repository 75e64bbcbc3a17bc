package app.ui.binding;

import androidx.lifecycle.MutableLiveData;

import app.common3.ViewBindings;
import app.ui.text.BaseSource;

import com.velvevex.account.ui.personal.information.AccountPersonalInformationViewModel;

import databinding.InverseBindingListener;

/**
 * Writes a view's current value back into the view model. kind picks the pair: 0 birthDateInput to
 * addressDisplay, 1 femaleCheckBox's checked state to phoneLiveData, 2 phoneInput to email, 3
 * nameInput to firstName.
 */
public final class PersonalInfoInputCallback implements InverseBindingListener {

  public final PersonalInformationBinding binding;
  public final int kind;

  public PersonalInfoInputCallback(PersonalInformationBinding binding, int kind) {
    this.kind = kind;
    this.binding = binding;
  }

  @Override
  public final void onChange() {
    // The view is read before the null checks. If the view model or its LiveData is null, the
    // value is discarded.
    switch (kind) {
      case 0: {
        PersonalInformationBinding2 viewModel = binding;
        String extractText = BaseSource.extractText(viewModel.birthDateInput);
        AccountPersonalInformationViewModel binding2 = viewModel.viewModel;
        if (binding2 != null) {
          MutableLiveData addressDisplay = binding2.addressDisplay;
          if (addressDisplay != null) {
            addressDisplay.k(extractText);
          }
        }
        break;
      }
      case 1: {
        PersonalInformationBinding2 viewModel = binding;
        boolean checkBoxChecked = ViewBindings.isCheckBoxChecked(viewModel.femaleCheckBox);
        AccountPersonalInformationViewModel binding2 = viewModel.viewModel;
        if (binding2 != null) {
          MutableLiveData tracked = binding2.phoneLiveData;
          if (tracked != null) {
            tracked.k(checkBoxChecked);
          }
        }
        break;
      }
      case 2: {
        PersonalInformationBinding2 viewModel = binding;
        String extractText = BaseSource.extractText(viewModel.phoneInput);
        AccountPersonalInformationViewModel binding2 = viewModel.viewModel;
        if (binding2 != null) {
          MutableLiveData email = binding2.email;
          if (email != null) {
            email.k(extractText);
          }
        }
        break;
      }
      case 3: {
        PersonalInformationBinding2 viewModel = binding;
        String extractText = BaseSource.extractText(viewModel.nameInput);
        AccountPersonalInformationViewModel binding2 = viewModel.viewModel;
        if (binding2 != null) {
          MutableLiveData firstName = binding2.firstName;
          if (firstName != null) {
            firstName.k(extractText);
          }
        }
        break;
      }
      // Catches every other kind, so any value outside 0 to 3 writes emailInput into
      // emailVerified.
      default: {
        PersonalInformationBinding2 viewModel = binding;
        String extractText = BaseSource.extractText(viewModel.emailInput);
        AccountPersonalInformationViewModel binding2 = viewModel.viewModel;
        if (binding2 != null) {
          MutableLiveData emailVerified = binding2.emailVerified;
          if (emailVerified != null) {
            emailVerified.k(extractText);
          }
        }
        break;
      }
    }
  }

}
