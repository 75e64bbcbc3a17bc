/*
 * Abstract holder for the registration screen's views and its RegisterViewModel. It holds three
 * check boxes and text inputs for first name, last name, e-mail, password and phone. It also holds
 * a gender radio group, a password-strength view, the input layouts and two included bindings.
 * RegistrationBindingImpl, the type that both callback classes hold, is used as a RegisterBinding,
 * so it supplies these views through the constructor. This class only stores the references and
 * the view model field.
 */
package app.databinding;

import app.ui.binding2.AppBarBinding;
import app.ui.binding2.RelativeLayoutBindingImpl;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvevex.common.masked_edittext.MaskedEditText;
import com.velvevex.common.v2.validation.ui.PasswordStrengthView;
import register.RegisterViewModel;

public abstract class RegisterBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Read by the write-back callbacks, which skip their write when it is null.
     */
    public RegisterViewModel viewModel;

    public final MaterialButton submitButton;
    /**
     * The check boxes are written back by the callback classes. For example, termsCheckBox goes
     * into getKvkkChecked and newsletterCheckBox goes into isMarketingChecked.
     */
    public final AppCompatCheckBox termsCheckBox;
    public final AppCompatCheckBox newsletterCheckBox;
    public final AppCompatCheckBox marketingCheckBox;
    public final TextInputEditText firstNameInput;
    public final TextInputEditText lastNameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final MaskedEditText phoneInput;
    public final RadioGroup genderGroup;
    public final RadioButton maleButton;
    public final RadioButton femaleButton;
    public final PasswordStrengthView passwordStrength;
    public final NestedScrollView scrollView;
    public final TextInputLayout firstNameLayout;
    public final TextInputLayout lastNameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout phoneLayout;
    public final AppCompatTextView titleText;
    /**
     * An included layout's binding of type RelativeLayoutBindingImpl, the same type the other
     * screens use for their progress view.
     */
    public final RelativeLayoutBindingImpl registerBinding;
    public final AppBarBinding toolbarBinding;

    /**
     * Arguments are stored in the order given. Many of them share a type, so the subclass must
     * pass the views in exactly this order, since a swap would still compile.
     */
    public RegisterBinding(Object dataBindingComponent, View view, MaterialButton submitButton, AppCompatCheckBox termsCheckBox, AppCompatCheckBox newsletterCheckBox, AppCompatCheckBox marketingCheckBox, TextInputEditText firstNameInput, TextInputEditText lastNameInput, TextInputEditText emailInput, TextInputEditText passwordInput, MaskedEditText phoneInput, RadioGroup genderGroup, RadioButton maleButton, RadioButton femaleButton, PasswordStrengthView passwordStrength, NestedScrollView scrollView, TextInputLayout firstNameLayout, TextInputLayout lastNameLayout, TextInputLayout emailLayout, TextInputLayout passwordLayout, TextInputLayout phoneLayout, AppCompatTextView titleText, RelativeLayoutBindingImpl registerBinding, AppBarBinding toolbarBinding) {
        // 18 sizes the table of observed local fields, so every localFieldId the subclass
        // registers must lie in 0 to 17.
        super(dataBindingComponent, view, 18);
        this.submitButton = submitButton;
        this.termsCheckBox = termsCheckBox;
        this.newsletterCheckBox = newsletterCheckBox;
        this.marketingCheckBox = marketingCheckBox;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.genderGroup = genderGroup;
        this.maleButton = maleButton;
        this.femaleButton = femaleButton;
        this.passwordStrength = passwordStrength;
        this.scrollView = scrollView;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.phoneLayout = phoneLayout;
        this.titleText = titleText;
        this.registerBinding = registerBinding;
        this.toolbarBinding = toolbarBinding;
    }
}
