/*
 * Binds a payment description row, writing text and desc from a PaymentDescription into two text
 * views. The model has no setter here, so it is written to the public field and reaches the views
 * through invalidateAll. That sets bit 0x2, which makes the next executeBindings read both values.
 * inflate builds the row from its layout, and its constructor schedules the first pass.
 */
package app.checkout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvevex.repository.model.hybrisentities.PaymentDescription;

import app.ui.text.BaseSource;
import androidx.databinding.ViewDataBinding;
import com.velvevex.telvonia.R;

public final class PaymentDescriptionBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    /**
     * -1 until the constructor's invalidateAll narrows it to 2.
     */
    public long dirtyFlags = -1L;
    public final TextView textView;
    public final TextView descriptionView;

    public PaymentDescriptionBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private PaymentDescriptionBinding(View view, Object[] bindings) {
        super(null, view, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView = ((TextView) bindings[1]);
        this.textView.setTag(null);
        this.descriptionView = ((TextView) bindings[2]);
        this.descriptionView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public PaymentDescription paymentDescription;

    @Override
    public final void executeBindings() {
        long dirtyFlags0;
        synchronized (this) {
            dirtyFlags0 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaymentDescription paymentDescription = this.paymentDescription;
        String text = null;
        String desc = null;

        // A null model yields null for both texts, which setText receives unchanged.
        if ((dirtyFlags0 & 0x3L) != 0) {

            if (paymentDescription != null) {
                // read paymentDescription.text
                text = paymentDescription.getText();
                // read paymentDescription.desc
                desc = paymentDescription.getDesc();
            }
        }

        if ((dirtyFlags0 & 0x3L) != 0) {

                BaseSource.setText(this.textView, text);
                BaseSource.setText(this.descriptionView, desc);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 is enough, since bit 0x2 alone makes the next pass rewrite both views.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Model changes are not observed, so only invalidateAll schedules a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // No variable id is accepted, so the model cannot be set through the generic variable
        // path.
        return false;
    }

    /** A row of the layout item_payment_decription. */
    public static PaymentDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new PaymentDescriptionBinding(inflater.inflate(R.layout.item_payment_decription, parent, attachToParent));
    }
}
