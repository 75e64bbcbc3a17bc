/*
 * Abstract base binding that holds the views of the saved-cards registration form, the included
 * progress binding and the view model the bound values come from. A subclass supplies every view
 * from its inflated layout and decides how values reach them. BindingListener reads checkBox,
 * secondMaskedInput and viewModel through this type.
 */
package app.checkout.binding;

import app.ui.binding2.RelativeLayoutBindingImpl;
import app.checkout.ui.SavedCardsViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputLayout;
import com.velvevex.common.masked_edittext.MaskedEditText;

public abstract class FormItemBinding extends w1.i {
    public final RelativeLayoutBindingImpl progressBinding;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatCheckBox checkBox;
    public final AppCompatImageView imageView;
    public final MaskedEditText firstMaskedInput;
    public final MaskedEditText secondMaskedInput;
    public final TextInputLayout firstInputLayout;
    public final TextView firstLabel;
    public final TextInputLayout secondInputLayout;
    public final TextView secondLabel;

    /**
     * Mutable and possibly null. Each shown reader checks it for null first, so view edits are
     * ignored until a view model is set.
     */
    public SavedCardsViewModel viewModel;

    public FormItemBinding(w1.c_2 dataBindingComponent, View root, AppCompatButton primaryButton, AppCompatButton secondaryButton, AppCompatCheckBox checkBox,
                              AppCompatImageView imageView, MaskedEditText firstMaskedInput, MaskedEditText secondMaskedInput, TextInputLayout firstInputLayout, TextView firstLabel,
                              TextInputLayout secondInputLayout, TextView secondLabel, RelativeLayoutBindingImpl progressBinding) {
        // The 8 matches the eight field ids, 0 to 7, that RegistrationFormBinding.C dispatches on.
        super(8, root, dataBindingComponent);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.firstMaskedInput = firstMaskedInput;
        this.secondMaskedInput = secondMaskedInput;
        this.firstInputLayout = firstInputLayout;
        this.firstLabel = firstLabel;
        this.secondInputLayout = secondInputLayout;
        this.secondLabel = secondLabel;
        this.progressBinding = progressBinding;
    }
}
