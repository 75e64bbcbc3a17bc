/*
 * Data binding for one bank row of the pay-at-the-door card list: four views plus a PaymentOption
 * item. setItem or invalidateAll marks the binding dirty and asks for a rebind. executeBindings
 * then clears the flag and copies the item's bank name and selected state onto the TextView and
 * RadioButton. hasPendingBindings reports the flag, which every access reads or writes under the
 * instance lock.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvevex.repository.model.hybrisentities.PaymentOption;
import com.velvevex.telvonia.R;

/**
 * A bank's row of the card at the door page (layout item_credit_cart_at_the_door_bank): the bank's
 * name and whether it is the chosen one.
 */
public class ItemCreditCartAtTheDoorBankBinding extends ViewDataBinding {
    public final ImageView bankImage;
    public final RadioButton radioButton;
    public final CardView itemLayout;
    public final TextView bankName;
    private PaymentOption item;
    /**
     * Starts at 1 so the first pass runs executeBindings even before any item is set; 0 means
     * nothing is pending.
     */
    private long dirtyFlags = 1L;

    public ItemCreditCartAtTheDoorBankBinding(DataBindingComponent component, View root, ImageView bankImage,
            RadioButton radioButton, CardView itemLayout, TextView bankName) {
        // Zero local fields because no observable fields are tracked, which is why onFieldChange
        // never reacts.
        super(component, root, 0);
        this.bankImage = bankImage;
        this.radioButton = radioButton;
        this.itemLayout = itemLayout;
        this.bankName = bankName;
        setRootTag(root);
    }

    public static ItemCreditCartAtTheDoorBankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_credit_cart_at_the_door_bank, parent, attachToParent);
        // mapBindings fills a four-slot array from the inflated tree. The constructor call below
        // casts slot 0 to CardView, 1 to RadioButton, 2 to TextView and 3 to ImageView, so these
        // positions must match the layout.
        Object[] views = mapBindings(null, view, 4, null, null);
        return new ItemCreditCartAtTheDoorBankBinding(null, view, (ImageView) views[3], (RadioButton) views[1],
                (CardView) views[0], (TextView) views[2]);
    }

    public PaymentOption getItem() {
        return item;
    }

    /**
     * The item is stored outside the lock and only the flag is set inside it; requestRebind then
     * schedules executeBindings rather than updating the views at once.
     */
    public void setItem(PaymentOption item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the views are written, so a setItem that arrives during
        // binding sets it back to 1 and gets its own pass.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // A null item leaves the views showing whatever they last held, since nothing is reset.
        if (item != null) {
            bankName.setText(item.getBankName());
            radioButton.setChecked(item.isSelected());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Same effect as setItem without changing the item: the current item is written to the
        // views again on the next pass.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so no field change can trigger
        // a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so the item can be set only through setItem, not by variable
        // id.
        return false;
    }
}
