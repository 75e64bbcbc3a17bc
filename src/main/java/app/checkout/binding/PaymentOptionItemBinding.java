/*
 * Binds a selectable payment option card. The option's code feeds the logo image, its bank name
 * and selection feed the radio button, and the title of its text details fills a details
 * container. The constructor maps six slots, clears their tags and calls invalidateAll.
 * executeBindings takes the flags under lock, reads the option, and decides the container's
 * visibility from the selection and from whether text details exist.
 */
package app.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;

import com.velvevex.repository.model.hybrisentities.OptionTextDetail;
import com.velvevex.repository.model.hybrisentities.PaymentOption;

import app.common3.ViewBindings;
import app.ui.text.BaseSource;
import databinding.ViewDataBinding;
import image.ImageBindingAdapters;
import widget.CheckedBindingAdapters;

public final class PaymentOptionItemBinding extends PaymentOptionBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 until the constructor's invalidateAll narrows it to 2.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView3;

    public PaymentOptionItemBinding(View view) {
        // Six slots. The id in sViewsWithIds supplies slot 5, the description view.
        this(view, ViewDataBinding.mapBindings(view, 6, null, sViewsWithIds));
    }

    private PaymentOptionItemBinding(View view, Object[] bindings) {
        // Slot order: 0 card, 1 radio button, 2 logo, 4 title, 5 description. Slot 3, the details
        // container, is kept in this class.
        super(null, view, (ImageView) bindings[2], (AppCompatRadioButton) bindings[1], (CardView) bindings[0], (TextView) bindings[4], (TextView) bindings[5]);
        this.bankLogo.setTag(null);
        this.mboundView3 = ((LinearLayout) bindings[3]);
        this.mboundView3.setTag(null);
        this.radioButton.setTag(null);
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(2131363817, 5);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags0;
        synchronized (this) {
            dirtyFlags0 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        PaymentOption paymentOption = this.paymentOption;
        boolean isSelected0 = false;
        boolean isSelected1 = false;
        String bankName = null;
        String optionTextDetailsTitle = null;
        OptionTextDetail optionTextDetails = null;
        String code = null;

        if ((dirtyFlags0 & 0x3L) != 0) {



            // With a null option every read is skipped, giving no logo URL, no bank name, an
            // unchecked button and a hidden container.
            if (paymentOption != null) {
                // read paymentOption.bankName
                bankName = paymentOption.getBankName();
                // read paymentOption.isSelected
                isSelected0 = paymentOption.isSelected();
                // read paymentOption.isSelected
                isSelected1 = paymentOption.isSelected();
                // read paymentOption.code
                code = paymentOption.getCode();
                // read paymentOption.optionTextDetails
                optionTextDetails = paymentOption.getOptionTextDetails();
            }


            // Bit 0x8 marks a selected option and 0x4 an unselected one. Only 0x8 is read below,
            // to decide whether the details open.
            if ((dirtyFlags0 & 0x3L) != 0) {
                if (isSelected1) {
                    dirtyFlags0 |= 0x8L;
                } else {
                    dirtyFlags0 |= 0x4L;
                }
            }


            if (optionTextDetails != null) {
                // read paymentOption.optionTextDetails.title
                optionTextDetailsTitle = optionTextDetails.getTitle();
            }

        }


        // Example: a selected option with non-null optionTextDetails sets 0x8, so openDetails is
        // true and the container shows. An unselected option, or one without details, keeps it
        // hidden.
        boolean openDetails = ((dirtyFlags0 & 0x8L) != 0) &&
                optionTextDetails != null;


        // the details container is shown only for a selected option that has text details
        final boolean dbIsSelectedPaymentOptionIsSelectedDetailsContainerDirty = (dirtyFlags0 & 0x3L) != 0 && isSelected1 && openDetails;
        if ((dirtyFlags0 & 0x3L) != 0) {
            // The option code is passed as the logo's image URL argument.
            ImageBindingAdapters.setImageUrl(this.bankLogo, code);
            ViewBindings.setVisible(this.mboundView3, dbIsSelectedPaymentOptionIsSelectedDetailsContainerDirty);
            BaseSource.setText(this.radioButton, bankName);
            CheckedBindingAdapters.setChecked(this.radioButton, isSelected0);
            // The title stays null when the option has no text details.
            BaseSource.setText(this.titleView, optionTextDetailsTitle);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Option changes are not observed, so a new selection shows only after the flags are set
        // again, for example by invalidateAll.
        return false;
    }
}
