/*
 * Holds the contact form's views, the bindings of its two included layouts (itemBinding and
 * toolbar) and the view model that the concrete ContactFormBinding sets through setViewModel. The
 * inverse listeners read these views and mViewModel directly and write the entered text and the
 * consent check back into the view model. They do nothing while the view model is null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.AppBarBinding;
import app.ui.binding2.RelativeLayoutBindingImpl;

import com.google.android.material.textview.MaterialTextView;
import com.velvevex.account.ui.help.contactform.ContactUsViewModel;
import com.velvevex.common.masked_edittext.MaskedEditText;

/**
 * Base of the contact form's binding (ContactFormBinding): the views the fragment and its listeners
 * use, the two included layouts' bindings and the view model.
 */
public abstract class ContactUsBinding extends ViewDataBinding {

  public final AppCompatButton submitButton;
  public final AppCompatCheckBox appChoiceTextMessaging;
  public final EditText ageInput;
  public final EditText companyTitleInput;
  public final EditText emailInput;
  public final EditText firstNameInput;
  public final EditText lastNameInput;
  public final EditText messageInput;
  public final EditText addressInput;
  public final EditText orderCodeInput;
  public final MaterialTextView contactChannelInput;
  public final MaterialTextView cityInput;
  public final MaterialTextView categoryInput;
  public final MaskedEditText phoneInput;
  public final RelativeLayout policyLink;
  public final NestedScrollView userFormScrollView;
  public final TextView tvGenderMan;
  public final TextView tvGenderWoman;
  public final RelativeLayoutBindingImpl itemBinding;
  public final AppBarBinding toolbar;
  /**
   * Null until setViewModel runs; it is protected so the listeners in this package can read it
   * without the getter.
   */
  protected ContactUsViewModel mViewModel;

  /**
   * Only stores references: the views are found elsewhere and passed in, so the argument order
   * must match the fields. Several EditText and MaterialTextView slots share a type, so a swap
   * would compile silently.
   */
  public ContactUsBinding(DataBindingComponent component, View root, AppCompatButton submitButton, AppCompatCheckBox appChoiceTextMessaging, EditText ageInput, EditText companyTitleInput, EditText emailInput, EditText firstNameInput, EditText lastNameInput, EditText messageInput, EditText addressInput, EditText orderCodeInput, MaterialTextView contactChannelInput, MaterialTextView cityInput, MaterialTextView categoryInput, MaskedEditText phoneInput, RelativeLayout policyLink, NestedScrollView userFormScrollView, TextView tvGenderMan, TextView tvGenderWoman, RelativeLayoutBindingImpl itemBinding, AppBarBinding toolbar) {
    // 12 is the count of observable local fields reserved in the base for the subclass's
    // expressions.
    super(component, root, 12);
    this.submitButton = submitButton;
    this.appChoiceTextMessaging = appChoiceTextMessaging;
    this.ageInput = ageInput;
    this.companyTitleInput = companyTitleInput;
    this.emailInput = emailInput;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.messageInput = messageInput;
    this.addressInput = addressInput;
    this.orderCodeInput = orderCodeInput;
    this.contactChannelInput = contactChannelInput;
    this.cityInput = cityInput;
    this.categoryInput = categoryInput;
    this.phoneInput = phoneInput;
    this.policyLink = policyLink;
    this.userFormScrollView = userFormScrollView;
    this.tvGenderMan = tvGenderMan;
    this.tvGenderWoman = tvGenderWoman;
    this.itemBinding = itemBinding;
    this.toolbar = toolbar;
  }

  public ContactUsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract, so how the view model reaches the views is left to the subclass; getViewModel just
   * returns the stored field, which is null before the first call.
   */
  public abstract void setViewModel(ContactUsViewModel viewModel);
}
