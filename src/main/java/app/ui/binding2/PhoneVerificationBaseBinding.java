/*
 * Base binding for the phone verification bottom dialog. It holds ten views, the included progress
 * layout binding, and two inputs for the concrete binding: a verified flag and the dialog's view
 * model. verified is set through setVerified, which the concrete binding implements to mark its
 * bit dirty and request a rebind. viewModel is a plain public field, and assigning it schedules
 * nothing by itself.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.velvevex.common.dialog.phoneverification.PhoneVerificationBottomDialogViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PhoneVerificationBaseBinding extends ViewDataBinding {

    public final MaterialButton submitButton;

    public final MaterialCardView phoneCard;

    public final TextInputEditText phoneInput;

    public final AppCompatImageView closeButton;

    public final ImageView iconImage;

    public final TextInputLayout phoneLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView messageText;

    public final AppCompatTextView descriptionText;

    public final AppCompatTextView headerText;

    public final RelativeLayoutBindingImpl progressInclude;

    /**
     * Boxed, so it can be null; the subclass unboxes it with safeUnbox, which treats null as
     * false.
     */
    public Boolean verified;
    public PhoneVerificationBottomDialogViewModel viewModel;

    public abstract void setVerified(Boolean bool);

    public PhoneVerificationBaseBinding(DataBindingComponent dataBindingComponent, View view, MaterialButton materialButton, MaterialCardView materialCardView, TextInputEditText textInputEditText, AppCompatImageView appCompatImageView, ImageView imageView, TextInputLayout textInputLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, RelativeLayoutBindingImpl relativeLayoutBindingImpl) {
        // The 4 reserves four observed slots. The subclass uses 0, 1 and 3 for the resend-enabled,
        // phone-number and error-message LiveData, and handles field id 2 as the included progress
        // binding.
        super(dataBindingComponent, view, 4);
        this.submitButton = materialButton;
        this.phoneCard = materialCardView;
        this.phoneInput = textInputEditText;
        this.closeButton = appCompatImageView;
        this.iconImage = imageView;
        this.phoneLayout = textInputLayout;
        this.titleText = appCompatTextView;
        this.messageText = appCompatTextView2;
        this.descriptionText = appCompatTextView3;
        this.headerText = appCompatTextView4;
        this.progressInclude = relativeLayoutBindingImpl;
    }
}
