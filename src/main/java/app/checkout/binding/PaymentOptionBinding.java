/*
 * Binds one PaymentOption to a radio card: a bank image picked by the option's code, the radio's
 * checked state and the bank name text. z() replaces the flags with 2 and then calls E(), and t()
 * takes and clears the flags under the lock. Values are pushed only when bit 0x1 or 0x2 is set.
 */
package app.checkout.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.images.ImageBindingAdapters;

import com.velvevex.repository.model.hybrisentities.PaymentOption;

public final class PaymentOptionBinding extends w1.i {

    public static final int NONE;
    public PaymentOption mPaymentOption;
    public long mDirtyFlags;
    // views
    public final ImageView mBankImage;
    public final RadioButton mSelectRadio;
    public final CardView mCardView;
    public final TextView mBankNameText;

    static {
        NONE = 0;
    }

    public PaymentOptionBinding(w1.c_2 _bindingComponent, View _root, ImageView imageView, RadioButton radioIndicator, CardView cardView, TextView titleField) {
        super(0, _root, _bindingComponent);
        this.mBankImage = imageView;
        this.mSelectRadio = radioIndicator;
        this.mCardView = cardView;
        this.mBankNameText = titleField;
    }

    @Override
    public final void z() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        E();
    }

    @Override
    public final boolean x() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean C(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void t() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentOption paymentOption = this.mPaymentOption;
        long optionDirty = dirtyFlags & 3L;
        boolean paymentOptionIsSelected;
        String paymentOptionCode;
        String paymentOptionBankName;

        // A null option, or no dirty bit in mask 3, yields null code and name and an unchecked
        // state; these reach the views only in the null-option case, since the setters below need
        // the mask too.
        if (optionDirty != 0L && paymentOption != null) {
            paymentOptionIsSelected = paymentOption.isSelected();
            paymentOptionCode = paymentOption.getCode();
            paymentOptionBankName = paymentOption.getBankName();
        } else {
            paymentOptionCode = null;
            paymentOptionIsSelected = false;
            paymentOptionBankName = null;
        }
        if (optionDirty != 0L) {
            // Example: after z() the flags are 2, 2 & 3 != 0, so all three views are written; a
            // second t() with nothing new finds 0 and writes none.
            ImageBindingAdapters.setImageByCode(this.mBankImage, paymentOptionCode);
            Bm.l_2.i(this.mSelectRadio, paymentOptionIsSelected);
            C3.e_2.r(this.mBankNameText, paymentOptionBankName);
        }
    }
}
