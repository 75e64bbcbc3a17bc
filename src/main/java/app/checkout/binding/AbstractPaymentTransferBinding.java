/*
 * Declares the bank transfer page's view references and layout variables, and leaves the setters
 * to a generated subclass. That subclass's constructor hands over each view found in the inflated
 * layout. This constructor keeps each one in a final field, so a view reference never changes for
 * the life of the binding. The variable fields are public and nullable, and they stay null until a
 * setter or other code assigns them.
 */
package app.checkout.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.RelativeLayoutBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.velvevex.checkout.ui.payment.transfer.TransferViewModel;
import com.velvevex.common.masked_edittext.MaskedEditText;
import com.velvevex.repository.model.entities.PriceEntity;

/**
 * The bank transfer page's binding (layout payment_transfer): its views, in the order
 * PaymentTransferBinding hands them over, and its variables: the price (entity), the view model,
 * the chosen bank's name (hint), its IBAN (info), the header (label) and whether a bank is chosen.
 */
public abstract class AbstractPaymentTransferBinding extends ViewDataBinding {
    /**
     * These variable fields start null. optionSelected is a boxed Boolean, so an unset value reads
     * null rather than false and must be checked before unboxing.
     */
    public PriceEntity entity;
    public TransferViewModel viewModel;
    public String hint;
    public String info;
    public String label;
    public Boolean optionSelected;

    /**
     * These fields are fixed once by the constructor. Several share a type (two RecyclerViews, two
     * FrameLayout copy buttons), so a swapped argument still compiles and binds the wrong view.
     */
    public final MaterialCardView infoCard;
    public final AppCompatCheckBox checkBox;
    public final RecyclerView recyclerView;
    public final MaskedEditText ibanInput;
    public final EditText accountOwnerInput;
    public final FrameLayout copyBankNameButton;
    public final AppCompatImageView copyIcon;
    public final FrameLayout copyAccountOwnerButton;
    public final LinearLayout layoutFinishPaying;
    public final LinearLayout copyIbanButton;
    public final RecyclerView recyclerViewOrderSummary;
    public final RelativeLayout infoButton;
    public final MaterialButton nextButton;
    public final AppCompatTextView infoText;
    public final MaterialTextView bankNameText;
    public final View viewFocusCatcher;
    public final RelativeLayoutBinding progressView;

    /**
     * Each argument is stored as given, with no null check, so a null view argument leaves its
     * field null.
     */
    public AbstractPaymentTransferBinding(DataBindingComponent component, View root, MaterialCardView infoCard,
            AppCompatCheckBox checkBox, RecyclerView recyclerView, MaskedEditText ibanInput, EditText accountOwnerInput,
            FrameLayout copyBankNameButton, AppCompatImageView copyIcon, FrameLayout copyAccountOwnerButton,
            LinearLayout layoutFinishPaying, LinearLayout copyIbanButton, RecyclerView recyclerViewOrderSummary,
            RelativeLayout infoButton, MaterialButton nextButton, AppCompatTextView infoText, MaterialTextView bankNameText,
            View viewFocusCatcher, RelativeLayoutBinding progressView) {
        // The third argument is ViewDataBinding's count of local observed-field slots; eight are
        // reserved for the subclass.
        super(component, root, 8);
        this.infoCard = infoCard;
        this.checkBox = checkBox;
        this.recyclerView = recyclerView;
        this.ibanInput = ibanInput;
        this.accountOwnerInput = accountOwnerInput;
        this.copyBankNameButton = copyBankNameButton;
        this.copyIcon = copyIcon;
        this.copyAccountOwnerButton = copyAccountOwnerButton;
        this.layoutFinishPaying = layoutFinishPaying;
        this.copyIbanButton = copyIbanButton;
        this.recyclerViewOrderSummary = recyclerViewOrderSummary;
        this.infoButton = infoButton;
        this.nextButton = nextButton;
        this.infoText = infoText;
        this.bankNameText = bankNameText;
        this.viewFocusCatcher = viewFocusCatcher;
        this.progressView = progressView;
    }

    /**
     * Each setter takes a boxed or nullable value; what reaches the views is left to the subclass.
     */
    public abstract void setEntity(PriceEntity entity);

    public abstract void setIsOptionSelected(Boolean selected);

    public abstract void setBankerState(String bankName);

    public abstract void setIbanState(String iban);

    public abstract void setHeaderText(String header);
}
