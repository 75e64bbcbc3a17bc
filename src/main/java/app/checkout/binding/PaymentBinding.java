/*
 * Binds a payment row's title and description text from a Payment model. setPayment stores the
 * model, ORs bit 0x1, notifies listeners and requests a rebind. executeBindings then takes the
 * flags under lock and, when bit 0x1 or the invalidateAll bit 0x2 is set, copies title and desc
 * into the two text views.
 */
package app.checkout.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvevex.repository.model.hybrisentities.Payment;

import app.ui.text.BaseSource;
import androidx.databinding.ViewDataBinding;

public final class PaymentBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public final TextView titleView;
    public final TextView descriptionView;
    /**
     * -1 leaves every bit pending until the constructor's invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public PaymentBinding(View view) {
        // Three slots found through binding tags, because no id map is passed: the root layout and
        // the two text views.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private PaymentBinding(View view, Object[] bindings) {
        super(null, view, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleView = ((TextView) bindings[1]);
        this.titleView.setTag(null);
        this.descriptionView = ((TextView) bindings[2]);
        this.descriptionView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public Payment payment;

    public final void setPayment(Payment payment) {
        this.payment = payment;
        synchronized (this) {
            // Each call marks the payment dirty, even when the same object is passed again, so the
            // next pass always rewrites both views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags0;
        synchronized (this) {
            dirtyFlags0 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = null;
        String desc = null;
        Payment payment = this.payment;

        if ((dirtyFlags0 & 0x3L) != 0) {

            // A null payment leaves both texts null, and setText receives null for each view.
            if (payment != null) {
                // read payment.title
                title = payment.getTitle();
                // read payment.desc
                desc = payment.getDesc();
            }
        }

        if ((dirtyFlags0 & 0x3L) != 0) {

            BaseSource.setText(this.titleView, title);
            BaseSource.setText(this.descriptionView, desc);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }
}
