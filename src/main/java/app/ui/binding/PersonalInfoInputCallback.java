/*
 * Writes a view's current value into a LiveData of the personal information view model when a
 * two-way binding reports a change; the switch in onChange picks the view and the LiveData from
 * kind. The model is read from the binding at each call, so a model set later is the one written,
 * and a null model makes the call do nothing.
 */
package app.ui.binding;

import androidx.lifecycle.MutableLiveData;

import app.ui.text.BaseSource;

import com.velvevex.account.ui.personal.information.AccountPersonalInformationViewModel;

import androidx.databinding.InverseBindingListener;

/**
 * Writes a view's current value back into the view model. kind picks the pair: 0 birthDateInput to
 * phoneLiveData, 1 femaleCheckBox's checked state to emailVerified, 2 phoneInput's text to
 * addressDisplay, 3 nameInput to firstName.
 */
public final class PersonalInfoInputCallback implements InverseBindingListener {

  /**
   * Read through its PersonalInformationBinding2 type in onChange, which compiles only because
   * PersonalInformationBinding extends it.
   */
  public final PersonalInformationBinding binding;
  public final int kind;

  public PersonalInfoInputCallback(PersonalInformationBinding binding, int kind) {
    this.kind = kind;
    this.binding = binding;
  }

  /**
   * Every branch reads the view first, then writes only when both the model and the chosen
   * LiveData are non-null, dropping the edit otherwise. MutableLiveData.setValue throws off the
   * main thread, so this must run there.
   */
  @Override
  public final void onChange() {
    switch (kind) {
      case 0: {
        PersonalInformationBinding2 viewModel = binding;
        String extractText = BaseSource.getTextString(viewModel.birthDateInput);
        AccountPersonalInformationViewModel binding2 = viewModel.viewModel;
        if (binding2 != null) {
          MutableLiveData addressDisplay = binding2.getPhoneLiveData();
          if (addressDisplay != null) {
            addressDisplay.setValue(extractText);
          }
        }
        break;
      }
      case 1: {
        PersonalInformationBinding2 viewModel = binding;
        // The checked state is stored as a boxed Boolean, unlike the String every other branch
        // writes.
        boolean checkBoxChecked = viewModel.femaleCheckBox.isChecked();
        AccountPersonalInformationViewModel binding2 = viewModel.viewModel;
        if (binding2 != null) {
          MutableLiveData tracked = binding2.getEmailVerified();
          if (tracked != null) {
            tracked.setValue(checkBoxChecked);
          }
        }
        break;
      }
      case 2: {
        PersonalInformationBinding2 viewModel = binding;
        // phoneInput is a checkbox, yet this branch stores its text rather than its checked state.
        String extractText = BaseSource.getTextString(viewModel.phoneInput);
        AccountPersonalInformationViewModel binding2 = viewModel.viewModel;
        if (binding2 != null) {
          MutableLiveData email = binding2.getAddressDisplay();
          if (email != null) {
            email.setValue(extractText);
          }
        }
        break;
      }
      case 3: {
        PersonalInformationBinding2 viewModel = binding;
        String extractText = BaseSource.getTextString(viewModel.nameInput);
        AccountPersonalInformationViewModel binding2 = viewModel.viewModel;
        if (binding2 != null) {
          MutableLiveData firstName = binding2.getFirstName();
          if (firstName != null) {
            firstName.setValue(extractText);
          }
        }
        break;
      }
      // Catches every other kind, so any value outside 0 to 3 writes emailInput into email.
      default: {
        PersonalInformationBinding2 viewModel = binding;
        String extractText = BaseSource.getTextString(viewModel.emailInput);
        AccountPersonalInformationViewModel binding2 = viewModel.viewModel;
        if (binding2 != null) {
          MutableLiveData emailVerified = binding2.getEmail();
          if (emailVerified != null) {
            emailVerified.setValue(extractText);
          }
        }
        break;
      }
    }
  }

}
