/*
 * Declares the views of the add-address form as final public fields and leaves the two bound
 * values, a view model and a title string, to a subclass that implements their setters. The
 * constructor only stores each view it is given by position. Subclasses and listeners then read
 * these fields when they apply bindings or react to edits.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvevex.common.dialog.address.add.AccountAddAddressViewModel;
import com.velvevex.common.masked_edittext.MaskedEditText;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class AddressFormContentBinding extends ViewDataBinding {

    public AddressFormContentBinding(DataBindingComponent dataBindingComponent, View view, MaterialButton materialButton, AppCompatCheckBox appCompatCheckBox, TextInputEditText titleInput, TextInputEditText lastNameInput, TextInputEditText firstNameInput, TextInputEditText textInputEditText5, TextInputEditText textInputEditText6, MaskedEditText maskedEditText, TextInputEditText textInputEditText7, TextInputEditText textInputEditText8, TextInputEditText textInputEditText9, TextInputEditText textInputEditText10, TextInputEditText textInputEditText11, TextInputEditText textInputEditText12, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, LinearLayout linearLayout, AppCompatRadioButton appCompatRadioButton, AppCompatRadioButton appCompatRadioButton2, RelativeLayout relativeLayout, NestedScrollView nestedScrollView, SwitchMaterial switchMaterial, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, TextInputLayout textInputLayout4, TextInputLayout textInputLayout5, TextInputLayout textInputLayout6, TextInputLayout textInputLayout7, TextInputLayout textInputLayout8, TextInputLayout textInputLayout9, TextInputLayout textInputLayout10, TextInputLayout textInputLayout11, TextInputLayout textInputLayout12, AppCompatTextView appCompatTextView) {
        // The 14 sizes ViewDataBinding's table of observable local fields, so any field id a
        // subclass registers must lie between 0 and 13.
        super(dataBindingComponent, view, 14);
        this.saveButton = materialButton;
        this.checkBox = appCompatCheckBox;
        // Argument order matters: the title input comes before the last name, and the last name
        // before the first name, so callers must pass the edit texts in exactly this order.
        this.titleInput = titleInput;
        this.lastNameInput = lastNameInput;
        this.firstNameInput = firstNameInput;
        // The fifth to twelfth edit-text arguments have numbered parameter names, and only their
        // position ties them to tckn, tax number, tax admin, content, county, city, town and
        // district, with the phone input in between.
        this.tcknInput = textInputEditText5;
        this.taxNumberInput = textInputEditText6;
        this.phoneInput = maskedEditText;
        this.taxAdminInput = textInputEditText7;
        this.contentInput = textInputEditText8;
        // The inputs take county before city, while the layouts below take city before county;
        // swapping either pair still compiles but binds the wrong view.
        this.countyInput = textInputEditText9;
        this.cityInput = textInputEditText10;
        this.townInput = textInputEditText11;
        this.districtInput = textInputEditText12;
        this.titleIcon = appCompatImageView;
        this.closeIcon = appCompatImageView2;
        this.addressTypeLayout = linearLayout;
        this.personalRadio = appCompatRadioButton;
        this.corporateRadio = appCompatRadioButton2;
        this.defaultAddressLayout = relativeLayout;
        this.scrollContainer = nestedScrollView;
        this.defaultSwitch = switchMaterial;
        // The layout parameters run in their own order: first name, last name, title, tax admin,
        // tckn, tax number, phone, content, city, county, town, district.
        this.firstNameLayout = textInputLayout;
        this.lastNameLayout = textInputLayout2;
        this.titleLayout = textInputLayout3;
        this.taxAdminLayout = textInputLayout4;
        this.tcknLayout = textInputLayout5;
        this.taxNumberLayout = textInputLayout6;
        this.phoneLayout = textInputLayout7;
        this.contentLayout = textInputLayout8;
        this.cityLayout = textInputLayout9;
        this.countyLayout = textInputLayout10;
        this.townLayout = textInputLayout11;
        this.districtLayout = textInputLayout12;
        // The last argument, a text view, becomes the header, so a caller that adds a view must
        // keep this one last.
        this.headerView = appCompatTextView;
    }

    public final MaterialButton saveButton;

    /**
     * This is the only input typed as MaskedEditText, so code that handles the inputs as
     * TextInputEditText must treat the phone apart.
     */
    public final MaskedEditText phoneInput;

    public final AppCompatTextView headerView;

    public final AppCompatImageView closeIcon;

    public final AppCompatImageView titleIcon;

    public final TextInputLayout firstNameLayout;

    public final TextInputLayout lastNameLayout;

    public final TextInputLayout phoneLayout;

    public final TextInputLayout titleLayout;

    public final TextInputEditText titleInput;

    public final TextInputEditText firstNameInput;

    public final TextInputEditText lastNameInput;

    public final TextInputLayout contentLayout;

    public final NestedScrollView scrollContainer;

    public final LinearLayout addressTypeLayout;

    public final AppCompatRadioButton corporateRadio;

    public final AppCompatRadioButton personalRadio;

    public final SwitchMaterial defaultSwitch;

    public final RelativeLayout defaultAddressLayout;

    public final AppCompatCheckBox checkBox;

    public final TextInputEditText taxAdminInput;

    public final TextInputEditText taxNumberInput;

    public final TextInputEditText tcknInput;

    public final TextInputLayout taxNumberLayout;

    public final TextInputLayout taxAdminLayout;

    public final TextInputEditText contentInput;

    public final TextInputEditText cityInput;

    public final TextInputEditText countyInput;

    public final TextInputEditText townInput;

    public final TextInputEditText districtInput;

    public final TextInputLayout tcknLayout;

    public final TextInputLayout cityLayout;

    public final TextInputLayout countyLayout;

    public final TextInputLayout townLayout;

    public final TextInputLayout districtLayout;
    /**
     * Public and not final, and null until something assigns it, so any reader must handle null.
     */
    public AccountAddAddressViewModel viewModel;
    public String currentTitle;


    /**
     * Abstract, so the concrete binding decides how the title reaches the views.
     */
    public abstract void setTitle(String currentTitle);

    /**
     * Abstract as well; the concrete binding decides how a new view model is stored and when the
     * views are refreshed.
     */
    public abstract void setViewModel(AccountAddAddressViewModel viewModelParam);
}
