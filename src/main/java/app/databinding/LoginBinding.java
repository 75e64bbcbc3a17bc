/*
 * Abstract holder for the login screen's views and the LoginViewModel they display. A concrete
 * subclass maps the inflated layout into slots and passes each view to the constructor, which
 * stores it in a final field. The class keeps no other state and holds no update logic. The view
 * model is a public field, so setting it does not mark anything for rebinding.
 */
package app.databinding;

import app.ui.binding2.RelativeLayoutBindingImpl;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorredor.statelayout.StateLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvevex.authentication.ui.login.LoginViewModel;
import com.velvevex.authentication.ui.login.socialloginplatforms.SocialLoginPlatformsView;
import com.velvevex.common.masked_edittext.MaskedEditText;

public abstract class LoginBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Nullable. The subclass checks it before every click, text and rebind use.
     */
    public LoginViewModel viewModel;

    public final MaterialButton loginButton;
    public final MaterialButton registerButton;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final AppCompatImageView logoImage;
    public final RelativeLayout socialRowOne;
    public final RelativeLayout socialRowTwo;
    public final RelativeLayout socialRowThree;
    public final RelativeLayout socialRowFour;
    public final SocialLoginPlatformsView socialPlatforms;
    public final StateLayout stateLayout;
    public final MaskedEditText phoneInput;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final AppCompatTextView forgotPasswordText;
    public final AppCompatImageView helpImage;
    public final MaterialButton submitButton;
    /**
     * This is the binding of the included progress view, not a View. The subclass forwards the
     * lifecycle owner, invalidation and rebind passes to it.
     */
    public final RelativeLayoutBindingImpl progressViewBinding;

    /**
     * The parameter order must match the subclass's casts of the bindings array one for one.
     * Several arguments share a type, so a swapped pair would still compile but wire the wrong
     * views.
     */
    public LoginBinding(Object dataBindingComponent, View view, MaterialButton loginButton, MaterialButton registerButton, TextInputEditText emailInput, TextInputEditText passwordInput, AppCompatImageView logoImage, RelativeLayout socialRowOne, RelativeLayout socialRowTwo, RelativeLayout socialRowThree, RelativeLayout socialRowFour, SocialLoginPlatformsView socialPlatforms, StateLayout stateLayout, MaskedEditText phoneInput, TextInputLayout emailLayout, TextInputLayout passwordLayout, AppCompatTextView forgotPasswordText, AppCompatImageView helpImage, MaterialButton submitButton, RelativeLayoutBindingImpl progressViewBinding) {
        // 5 matches the localFieldIds 0–4 handled by the subclass's onFieldChange.
        super(dataBindingComponent, view, 5);
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.logoImage = logoImage;
        this.socialRowOne = socialRowOne;
        this.socialRowTwo = socialRowTwo;
        this.socialRowThree = socialRowThree;
        this.socialRowFour = socialRowFour;
        this.socialPlatforms = socialPlatforms;
        this.stateLayout = stateLayout;
        this.phoneInput = phoneInput;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.forgotPasswordText = forgotPasswordText;
        this.helpImage = helpImage;
        this.submitButton = submitButton;
        this.progressViewBinding = progressViewBinding;
    }
}
