/*
 * Holds the reset-password screen's views on top of ViewDataBinding's observable-field machinery.
 * The constructor sets each view once, as a final field. The nested progress and app bar layouts
 * arrive as their own bindings rather than as plain views. The mutable viewModel field is the only
 * state meant to change after construction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvevex.authentication.ui.resetpassword.ResetPasswordViewModel;
import com.velvevex.common.v2.validation.ui.PasswordStrengthView;

import app.ui.binding2.AppBarBinding;
import app.ui.binding2.RelativeLayoutBindingImpl;

/**
 * Views of the reset-password screen (fragment_reset_password), which ResetPasswordBinding
 * resolves; the fragment sets viewModel.
 */
public abstract class DataBindingBase extends ViewDataBinding {

    /**
     * This is a plain public field with no setter in this class, so assigning it does not by
     * itself request a rebind.
     */
    public ResetPasswordViewModel viewModel;

    public final MaterialButton submitButton;
    public final TextInputEditText newPasswordEditText;
    public final TextInputEditText confirmPasswordEditText;
    public final PasswordStrengthView passwordStrengthView;
    public final TextInputLayout currentPasswordLayout;
    public final TextInputLayout newPasswordLayout;
    public final RelativeLayoutBindingImpl progressViewBinding;
    public final AppBarBinding appBarBinding;

    /**
     * Each view argument is stored exactly as given, with no null check. A view missing from the
     * layout therefore leaves its field null.
     */
    public DataBindingBase(Object dataBindingComponent, View view, MaterialButton submitButton, TextInputEditText newPasswordEditText, TextInputEditText confirmPasswordEditText, PasswordStrengthView passwordStrengthView, TextInputLayout currentPasswordLayout, TextInputLayout newPasswordLayout, RelativeLayoutBindingImpl progressViewBinding, AppBarBinding appBarBinding) {
        // 6 matches the localFieldIds 0-5 of ResetPasswordBinding.onFieldChange.
        super(dataBindingComponent, view, 6);
        this.submitButton = submitButton;
        this.newPasswordEditText = newPasswordEditText;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.passwordStrengthView = passwordStrengthView;
        this.currentPasswordLayout = currentPasswordLayout;
        this.newPasswordLayout = newPasswordLayout;
        this.progressViewBinding = progressViewBinding;
        this.appBarBinding = appBarBinding;
    }
}
