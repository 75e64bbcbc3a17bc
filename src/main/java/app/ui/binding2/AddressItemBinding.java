/*
 * Abstract data-binding base for an address list row. It holds the row's card, radio button,
 * update button, name, email and phone views, plus the Address the row shows. The concrete
 * subclass reads address in executeBindings and pushes its parts into these views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velvevex.common.masked_edittext.MaskedEditText;
import com.velvevex.repository.model.entities.account.address.Address;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AddressItemBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    /**
     * Not final and has no setter. Assigning it marks nothing dirty, so a new address reaches the
     * views only on a rebind that invalidateAll triggers.
     */
    public Address address;
    public final MaterialButton button;
    public final MaterialCardView cardView;
    public final TextView emailView;
    public final RadioButton radioButton;
    public final TextView nameView;
    public final MaskedEditText phoneInput;

    public AddressItemBinding(DataBindingComponent component, View root, MaterialButton btnUpdate, MaterialCardView cardBox, RadioButton inputCheck, TextView txtEmail, TextView txtName, MaskedEditText txtPhone) {
        // Passes 0 where WebToolbarBinding passes 2, and the implementation's onFieldChange tracks no fields.
        super(component, root, 0);
        this.button = btnUpdate;
        this.cardView = cardBox;
        this.radioButton = inputCheck;
        this.emailView = txtEmail;
        this.nameView = txtName;
        this.phoneInput = txtPhone;
    }
}
