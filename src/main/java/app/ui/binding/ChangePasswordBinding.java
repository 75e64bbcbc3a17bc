/*
 * Base for the change-password screen binding. It holds three password inputs, each with its
 * wrapping layout, a strength indicator, a submit button, a scroll container and two included
 * bindings. The view-model field is filled from outside after construction. Subclasses supply the
 * binding logic.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvevex.account.ui.personal.password.AccountPersonalChangePasswordViewModel;
import com.velvevex.common.v2.validation.ui.PasswordStrengthView;

import app.ui.binding2.AppBarBinding;
import app.ui.binding2.RelativeLayoutBindingImpl;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ChangePasswordBinding extends ViewDataBinding {
    public final AppBarBinding appBarBinding;
    public final TextInputEditText confirmField;
    public final TextInputLayout confirmLayout;
    public final TextInputEditText newPasswordField;
    public final TextInputLayout newPasswordLayout;
    /**
     * Unlike the views, this reference is not final, so the view model can be set or swapped after
     * the binding is built.
     */
    public AccountPersonalChangePasswordViewModel password;
    public final TextInputEditText passwordField;
    public final TextInputLayout passwordLayout;
    public final RelativeLayoutBindingImpl relativeBinding;
    public final NestedScrollView scrollView;
    public final PasswordStrengthView strengthView;
    public final MaterialButton submitButton;

    /**
     * The arguments are positional. The three edit texts come first, and then the scroll view, and
     * only after that the three layouts. Swapping two arguments of the same type compiles without
     * error but wires the wrong views.
     */
    public ChangePasswordBinding(DataBindingComponent dataBindingComponent, View view, MaterialButton materialButton, PasswordStrengthView passwordStrengthView, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, NestedScrollView nestedScrollView, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, RelativeLayoutBindingImpl relativeLayoutBinding, AppBarBinding appBarBinding) {
        // The 8 sets aside eight local observable-field slots in the base class for the subclass
        // to register against.
        super(dataBindingComponent, view, 8);
        this.submitButton = materialButton;
        this.strengthView = passwordStrengthView;
        this.passwordField = textInputEditText;
        this.newPasswordField = textInputEditText2;
        this.confirmField = textInputEditText3;
        this.scrollView = nestedScrollView;
        this.passwordLayout = textInputLayout;
        this.newPasswordLayout = textInputLayout2;
        this.confirmLayout = textInputLayout3;
        this.relativeBinding = relativeLayoutBinding;
        this.appBarBinding = appBarBinding;
    }
}
