/*
 * Holds the views of a form layout for data binding. The constructor receives every view already
 * resolved, stores each in a public final field, and hands the root view and binding component to
 * the w1.i superclass, which is built first. These fields stay fixed for the binding's life.
 * viewModel is the one mutable field and starts null until a caller assigns it.
 */
package app.checkout.binding;

import app.ui.binding2.RelativeLayoutBindingImpl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.velvevex.common.masked_edittext.MaskedEditText;

import form.FormViewModel;

public abstract class AbstractFormBinding extends w1.i {

    /**
     * Not final and not set by the constructor, so it is null until assigned after construction;
     * code reading it must allow for that.
     */
    public FormViewModel viewModel;

    public final MaterialButton sendButton;

    public final MaterialButton toggleButton;

    public final MaterialButton cancelButton;

    public final MaterialButton saveButton;

    public final LinearLayout summaryRow;

    public final TextInputEditText amountInput;

    public final MaskedEditText phoneInput;

    public final TextInputEditText nameInput;

    public final TextInputEditText noteInput;

    public final MaskedEditText ibanInput;

    public final AppCompatImageView clearIcon;

    public final AppCompatImageView copyIcon;

    public final AppCompatImageView pasteIcon;

    public final LinearLayout optionsRow;

    public final RelativeLayout headerLayout;

    public final RelativeLayout footerLayout;

    public final AppCompatTextView titleLabel;

    public final TextInputLayout amountLayout;

    public final TextInputLayout nameLayout;

    public final TextInputLayout noteLayout;

    public final NestedScrollView scrollContainer;

    public final AppCompatTextView subtitleLabel;

    /**
     * Unlike the other fields this holds a binding object rather than a plain view.
     */
    public final RelativeLayoutBindingImpl stateHolder;

    public final MaterialTextView hintText;

    public final LinearLayout feeRow;

    public final LinearLayout bankContainer;

    /**
     * Holds a TextInputLayout, the same type as amountLayout, nameLayout and noteLayout.
     */
    public final TextInputLayout statusText;

    public final AppCompatImageView infoIcon;

    public final AppCompatImageView contactIcon;

    public final MaterialTextView viewText;

    /**
     * Parameters come in a different order from the field declarations, grouped by view type, and
     * each is matched to its field by name below. A caller must pass views in this parameter
     * order, for example infoIcon and contactIcon after pasteIcon and before bankContainer, or two
     * views of the same type would land in each other's fields with no compile error.
     */
    public AbstractFormBinding(w1.c_2 dataBindingComponent, View v, MaterialButton sendButton, MaterialButton toggleButton, MaterialButton cancelButton, MaterialButton saveButton, TextInputEditText amountInput, MaskedEditText phoneInput, TextInputEditText nameInput, TextInputEditText noteInput, MaskedEditText ibanInput, AppCompatImageView clearIcon, AppCompatImageView copyIcon, AppCompatImageView pasteIcon, AppCompatImageView infoIcon, AppCompatImageView contactIcon, LinearLayout bankContainer, LinearLayout summaryRow, LinearLayout feeRow, LinearLayout optionsRow, RelativeLayoutBindingImpl stateHolder, RelativeLayout headerLayout, RelativeLayout footerLayout, NestedScrollView scrollContainer, AppCompatTextView titleLabel, AppCompatTextView subtitleLabel, TextInputLayout amountLayout, TextInputLayout nameLayout, TextInputLayout noteLayout, TextInputLayout statusText, MaterialTextView hintText, MaterialTextView viewText) {
        // The superclass must be constructed before any field is assigned, as Java requires; the
        // assignments below then only copy references.
        super(13, v, dataBindingComponent);

        this.sendButton = sendButton;
        this.toggleButton = toggleButton;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.amountInput = amountInput;
        this.phoneInput = phoneInput;
        this.nameInput = nameInput;
        this.noteInput = noteInput;
        this.ibanInput = ibanInput;
        this.clearIcon = clearIcon;
        this.copyIcon = copyIcon;
        this.pasteIcon = pasteIcon;
        this.infoIcon = infoIcon;
        this.contactIcon = contactIcon;
        this.bankContainer = bankContainer;
        this.summaryRow = summaryRow;
        this.feeRow = feeRow;
        this.optionsRow = optionsRow;
        this.stateHolder = stateHolder;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.scrollContainer = scrollContainer;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.amountLayout = amountLayout;
        this.nameLayout = nameLayout;
        this.noteLayout = noteLayout;
        this.statusText = statusText;
        this.hintText = hintText;
        this.viewText = viewText;
    }

}
