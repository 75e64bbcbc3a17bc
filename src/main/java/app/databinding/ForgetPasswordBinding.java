/*
 * Abstract holder for the password-reset screen's views and the view model they display. A
 * concrete subclass maps the inflated layout into slots and passes each view to the constructor.
 * The constructor stores each one in a final field. This class keeps no other state and has no
 * update logic. The view model sits in a plain public field rather than behind a setter, so
 * assigning it does not mark anything for rebinding.
 */
package app.databinding;

import app.ui.binding2.AppBarBinding;
import app.ui.binding2.RelativeLayoutBindingImpl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvevex.authentication.ui.forgetpassword.ForgetPasswordViewModel;

public abstract class ForgetPasswordBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The subclass reads this field in its click, text-change and rebind paths, and each path
     * checks it for null first.
     */
    public ForgetPasswordViewModel viewModel;

    public final MaterialButton submitButton;
    public final MaterialCardView cardView;
    public final TextInputEditText emailInput;
    public final LinearLayout container;
    public final RelativeLayout rootLayout;
    public final NestedScrollView scrollView;
    public final TextInputLayout emailLayout;
    public final TextView messageText;
    public final AppCompatTextView titleText;
    public final RelativeLayoutBindingImpl progressViewBinding;
    public final AppBarBinding toolbarBinding;

    /**
     * Each argument is stored as given. progressViewBinding and toolbarBinding are bindings of
     * included layouts, not views.
     */
    public ForgetPasswordBinding(Object dataBindingComponent, View view, MaterialButton submitButton, MaterialCardView cardView, TextInputEditText emailInput, LinearLayout container, RelativeLayout rootLayout, NestedScrollView scrollView, TextInputLayout emailLayout, TextView messageText, AppCompatTextView titleText, RelativeLayoutBindingImpl progressViewBinding, AppBarBinding toolbarBinding) {
        // 4 matches the localFieldIds 0–3 handled by the subclass's onFieldChange.
        super(dataBindingComponent, view, 4);
        this.submitButton = submitButton;
        this.cardView = cardView;
        this.emailInput = emailInput;
        this.container = container;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.emailLayout = emailLayout;
        this.messageText = messageText;
        this.titleText = titleText;
        this.progressViewBinding = progressViewBinding;
        this.toolbarBinding = toolbarBinding;
    }
}
