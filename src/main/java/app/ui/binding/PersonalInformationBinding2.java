/*
 * Abstract binding base for the personal information screen: it holds a final reference to each
 * view the layout binds, the included app bar binding, and the current view model.
 * PersonalInfoInputCallback reads views from here and writes their values into the model's
 * LiveData, so these view and model fields are what two-way updates pass through.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import app.ui.binding2.AppBarBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvevex.account.ui.personal.information.AccountPersonalInformationViewModel;
import com.velvevex.common.masked_edittext.MaskedEditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract: the binding pass methods of ViewDataBinding are left to a subclass; this class only
 * keeps references.
 */
public abstract class PersonalInformationBinding2 extends ViewDataBinding {

  public final MaterialButton saveButton;
  public final MaterialButton cancelButton;
  public final AppCompatTextView titleText;
  public final AppCompatCheckBox maleCheckBox;
  /**
   * Its checked state, not its text, is what callback kind 1 stores, into emailVerified.
   */
  public final AppCompatCheckBox femaleCheckBox;
  /**
   * A checkbox despite its name; callback kind 2 copies its text into addressDisplay.
   */
  public final AppCompatCheckBox phoneInput;
  public final AppCompatCheckBox otherCheckBox;
  /**
   * Callback kind 3 stores this text into firstName; emailInput's text goes to email through the
   * callback's default branch.
   */
  public final TextInputEditText nameInput;
  public final TextInputEditText surnameInput;
  public final TextInputEditText emailInput;
  public final TextInputEditText extraInput;
  /**
   * Masked input whose text callback kind 0 stores into phoneLiveData.
   */
  public final MaskedEditText birthDateInput;
  public final AppCompatImageView avatarImage;
  public final LinearLayout genderContainer;
  public final RadioGroup genderGroup;
  public final RadioButton radioFirst;
  public final RadioButton radioSecond;
  public final RelativeLayout firstPanel;
  public final RelativeLayout secondPanel;
  public final NestedScrollView scrollContainer;
  public final TextInputLayout phoneLayout;
  public final TextInputLayout nameLayout;
  public final TextInputLayout surnameLayout;
  public final TextInputLayout emailLayout;
  public final TextInputLayout birthDateLayout;
  public final TextView descriptionText;
  /**
   * Binding of the included app bar layout, with its own dirty state and binding pass.
   */
  public final AppBarBinding handler;
  /**
   * Mutable and possibly null; callbacks read it at each change and skip their write while it is
   * null.
   */
  public AccountPersonalInformationViewModel viewModel;

  /**
   * Stores each argument as given; no view is checked for null here.
   */
  public PersonalInformationBinding2(DataBindingComponent component, View root, MaterialButton saveButton, MaterialButton cancelButton, AppCompatTextView titleText, AppCompatCheckBox maleCheckBox, AppCompatCheckBox femaleCheckBox, AppCompatCheckBox phoneInput, AppCompatCheckBox otherCheckBox, TextInputEditText nameInput, TextInputEditText surnameInput, TextInputEditText emailInput, TextInputEditText extraInput, MaskedEditText birthDateInput, AppCompatImageView avatarImage, LinearLayout genderContainer, RadioGroup genderGroup, RadioButton radioFirst, RadioButton radioSecond, RelativeLayout firstPanel, RelativeLayout secondPanel, NestedScrollView scrollContainer, TextInputLayout phoneLayout, TextInputLayout nameLayout, TextInputLayout surnameLayout, TextInputLayout emailLayout, TextInputLayout birthDateLayout, TextView descriptionText, AppBarBinding handler) {
    // 22 is the local observable count given to ViewDataBinding, so a subclass can register
    // observables under local ids 0 to 21.
    super(component, root, 22);
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.maleCheckBox = maleCheckBox;
    this.femaleCheckBox = femaleCheckBox;
    this.phoneInput = phoneInput;
    this.otherCheckBox = otherCheckBox;
    this.nameInput = nameInput;
    this.surnameInput = surnameInput;
    this.emailInput = emailInput;
    this.extraInput = extraInput;
    this.birthDateInput = birthDateInput;
    this.avatarImage = avatarImage;
    this.genderContainer = genderContainer;
    this.genderGroup = genderGroup;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.scrollContainer = scrollContainer;
    this.phoneLayout = phoneLayout;
    this.nameLayout = nameLayout;
    this.surnameLayout = surnameLayout;
    this.emailLayout = emailLayout;
    this.birthDateLayout = birthDateLayout;
    this.descriptionText = descriptionText;
    this.handler = handler;
  }

}
