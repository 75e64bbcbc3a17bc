/*
 * Data binding for one mobile payment method row: four views plus a PaymentOption item. setItem or
 * invalidateAll sets a dirty flag and requests a rebind. executeBindings then clears the flag and
 * writes the item's title, or its code as a fallback, and its selected state to the views. The
 * flag is read and written under the instance lock.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvevex.repository.model.hybrisentities.PaymentOption;
import com.velvevex.telvonia.R;

/**
 * A mobile payment method's row of the mobile payment page (layout item_mobile_payment_method):
 * the method's title, its texts and whether it is the chosen one.
 */
public class ItemMobilePaymentMethodBinding extends ViewDataBinding {
    public final RadioButton radioButton;
    public final CardView itemLayout;
    public final TextView title;
    public final TextView additionalLines;
    private PaymentOption item;
    /**
     * Starts at 1 so the first binding pass runs even before an item is set.
     */
    private long dirtyFlags = 1L;

    public ItemMobilePaymentMethodBinding(DataBindingComponent component, View root, RadioButton radioButton,
            CardView itemLayout, TextView title, TextView additionalLines) {
        super(component, root, 0);
        this.radioButton = radioButton;
        this.itemLayout = itemLayout;
        this.title = title;
        this.additionalLines = additionalLines;
        setRootTag(root);
    }

    public static ItemMobilePaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_mobile_payment_method, parent, attachToParent);
        // mapBindings returns four views. The constructor call below casts slot 0 to CardView, 1
        // to RadioButton, 2 to title and 3 to additionalLines, so this order must match the
        // layout.
        Object[] views = mapBindings(null, view, 4, null, null);
        return new ItemMobilePaymentMethodBinding(null, view, (RadioButton) views[1], (CardView) views[0],
                (TextView) views[2], (TextView) views[3]);
    }

    public PaymentOption getItem() {
        return item;
    }

    /**
     * The item is stored first and then the flag is set under the lock; requestRebind defers the
     * view update to executeBindings.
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
        // Clearing the flag before writing lets a setItem that arrives mid-pass mark the binding
        // dirty again.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        if (item != null) {
            // Example: if getOptionTextDetails() is null, the title shows item.getCode();
            // otherwise it shows the details' title. getOptionTextDetails is called twice, so both
            // calls must return the same object for the title branch.
            title.setText(item.getOptionTextDetails() != null ? item.getOptionTextDetails().getTitle() : item.getCode());
            // Skipped with the title when the item is null, leaving the last bound state on
            // screen.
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
        // Reapplies the current item on the next pass without replacing it.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is refused, so setItem is the only way to supply the item.
        return false;
    }
}
