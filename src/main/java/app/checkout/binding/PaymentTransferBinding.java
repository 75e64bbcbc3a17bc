package app.checkout.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.velvevex.checkout.ui.payment.transfer.TransferViewModel;
import com.velvevex.common.masked_edittext.MaskedEditText;
import com.velvevex.repository.model.entities.PriceEntity;

import java.util.List;

import app.databinding.listeners.IndexedTextListener;
import app.databinding.listeners.TextChangedAdapter;
import app.dispatch3.CheckedChangeListener;
import app.ui.binding2.RelativeLayoutBinding;
import app.compat.ObjectHolder;
import app.ui.text.BaseSource;
import app.common3.ViewBindings;

/**
 * Binds the transfer payment layout. Pending work is kept as bits in dirtyFlags. Each bit marks
 * one input that changed, and 0x4000 marks a full refresh.
 */
public final class PaymentTransferBinding extends AbstractPaymentTransferBinding implements IndexedTextListener {

    public static final ObjectHolder includedLayouts;

    public static final SparseIntArray viewsWithIds;
    static {
        // The array size 28 must match the count passed in the constructor. Slots 0–12 are tagged
        // views, 13 is the included layout, and 14–27 come from viewsWithIds.
        includedLayouts = new ObjectHolder(28);
        String[] includeHolder = {"progress_translucent_view"};
        // Places the included "progress_translucent_view" layout in slot 13, under the root in
        // slot 0.
        includedLayouts.push(
                0,
                new int[] {13},
                includeHolder,
                new int[] {2131558790});
        // Each entry maps a view id to its slot in the bindings array. For example, slot 22 is the
        // RecyclerView passed to the base constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362521, 14);
        viewsWithIds.put(2131363313, 15);
        viewsWithIds.put(2131362773, 16);
        viewsWithIds.put(2131363760, 17);
        viewsWithIds.put(2131362850, 18);
        viewsWithIds.put(2131362621, 19);
        viewsWithIds.put(2131362786, 20);
        viewsWithIds.put(2131363174, 21);
        viewsWithIds.put(2131362318, 22);
        viewsWithIds.put(2131363251, 23);
        viewsWithIds.put(2131363920, 24);
        viewsWithIds.put(2131363214, 25);
        viewsWithIds.put(2131362802, 26);
        viewsWithIds.put(2131362836, 27);
    }

    /**
     * These three listeners and actionListener are attached only during a full-refresh pass.
     */
    public final PaymentCallback checkedListener = new PaymentCallback(this, 0);
    public final CheckedChangeListener clickListener = new CheckedChangeListener(this, 22);
    public final PaymentCallback textListener = new PaymentCallback(this, 1);

    /**
     * Starts with every bit set. The constructor's call to z() then replaces this with 0x4000
     * alone.
     */
    public long dirtyFlags = -1L;

    public final AppCompatTextView accountOwnerErrorText;
    public final AppCompatTextView agreementTextView;
    public final AppCompatTextView priceText;
    public final LinearLayout optionLayout;
    public final AppCompatTextView labelText;
    public final LinearLayout transferStatusLayout;
    public final TextChangedAdapter actionListener;

    public PaymentTransferBinding(final View view) {
        this(view, w1.i.B(view, 28, includedLayouts, viewsWithIds));
    }

    // The views are looked up once and handed to the base constructor
    private PaymentTransferBinding(final View view, final Object[] bindings) {
        // The argument order must match the base constructor's parameter order. Each index must
        // name a slot that holds the matching view type.
        super(null, view,
                (MaterialCardView) bindings[5],
                (AppCompatCheckBox) bindings[10],
                (RecyclerView) bindings[22],
                (MaskedEditText) bindings[8],
                (EditText) bindings[7],
                (FrameLayout) bindings[14],
                (AppCompatImageView) bindings[19],
                (FrameLayout) bindings[26],
                (LinearLayout) bindings[27],
                (LinearLayout) bindings[18],
                (RecyclerView) bindings[21],
                (RelativeLayout) bindings[25],
                (MaterialButton) bindings[17],
                (AppCompatTextView) bindings[6],
                (MaterialTextView) bindings[2],
                (View) bindings[24],
                (RelativeLayoutBinding) bindings[13]);
        // Each tagged view has its tag set to null once it is taken from the array.
        infoCard.setTag(null);
        checkBox.setTag(null);
        ibanInput.setTag(null);
        accountOwnerInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        accountOwnerErrorText = (AppCompatTextView) bindings[1];
        accountOwnerErrorText.setTag(null);
        agreementTextView = (AppCompatTextView) bindings[11];
        agreementTextView.setTag(null);
        priceText = (AppCompatTextView) bindings[12];
        priceText.setTag(null);
        optionLayout = (LinearLayout) bindings[3];
        optionLayout.setTag(null);
        labelText = (AppCompatTextView) bindings[4];
        labelText.setTag(null);
        transferStatusLayout = (LinearLayout) bindings[9];
        transferStatusLayout.setTag(null);
        infoText.setTag(null);
        bankNameText.setTag(null);
        // Link the included progress layout back to this binding
        w1.i included = progressView;
        // The included binding may be absent, so the back link is set only when it exists.
        if (included != null) {
            included.j = this;
        }
        H(view);
        // Must be assigned before any pass that sees 0x4000 runs, because that pass hands it to
        // bankNameText.
        actionListener = new TextChangedAdapter(this, 1);
        z();
    }

    @Override
    public final boolean x() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // This check runs outside the lock, so only the flag read is synchronized.
        if (progressView.x()) {
            return true;
        }
        return false;
    }

    @Override
    public final void z() {
        synchronized (this) {
            dirtyFlags = 16384L;
        }

        progressView.z();
        E();
    }

    @Override
    public final void G(LifecycleOwner lifecycleOwner) {
        super.G(lifecycleOwner);
        progressView.G(lifecycleOwner);
    }

    @Override
    public final boolean C(final int localFieldId, final int fieldId, final Object object) {
        switch (localFieldId) {
            case 0: {
                final LiveData<?> field = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                final LiveData<?> field = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                final LiveData<?> field = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                final LiveData<?> field = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                final LiveData<?> field = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                // Slot 5 is the included layout binding rather than a LiveData. Its bit is 0x20.
                final RelativeLayoutBinding field = (RelativeLayoutBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                final LiveData<?> field = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
            case 7: {
                final LiveData<?> field = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setEntity(PriceEntity priceEntity) {
        this.entity = priceEntity;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }

        o(46);
        E();
    }

    @Override
    public final void onIndexedTextChanged(int i, CharSequence text) {
        final TransferViewModel transferViewModel = viewModel;
        if (transferViewModel != null) {
            transferViewModel.onBankNameChanged(text);
        }
    }

    @Override
    public final void t() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock. Bits set while this pass runs stay for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String hintValue = hint;
        final String infoValue = info;
        final String labelValue = label;
        final PriceEntity values = entity;
        final TransferViewModel transferViewModel = viewModel;
        final Boolean optionSelectedValue = optionSelected;
        // True only when info is non-null and either the info bit (0x200) or a full refresh
        // (0x4000) is pending.
        boolean hasInfo = (dirtyFlags & 0x4200L) != 0L && infoValue != null;
        String formattedLabel = (dirtyFlags & 0x4400L) != 0L
                ? String.format(labelText.getResources().getString(2131952377), labelValue)
                : null;
        String accountOwnerErrorValue;
        LiveData accountOwnerTextData;
        Spannable agreementValue;
        LiveData bankNameErrorData;
        String accountOwnerValue;
        LiveData ibanTextData;
        String ownerIbanValue;
        boolean checked;
        boolean hasTransferStatus;
        // 0x50df is 0x4000 | 0x1000 | 0xdf. It combines full refresh, the view model bit and every
        // LiveData slot bit except 0x20.
        if ((0x50dfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x5001L) != 0L) {
                LiveData loadingData;
                if (transferViewModel != null) {
                    loadingData = transferViewModel.isLoading;
                } else {
                    loadingData = null;
                }
                I(0, loadingData);
                // The checkbox state is taken from isLoading.
                checked = w1.i.F(loadingData != null ? (Boolean) loadingData.getValue() : null);
            } else {
                checked = false;
            }
            // ownerIban and accountOwner are plain fields with no bit of their own. They are
            // re-read only when the view model bit or a full refresh is pending.
            if ((dirtyFlags & 0x5000L) != 0L && transferViewModel != null) {
                ownerIbanValue = transferViewModel.ownerIban;
                accountOwnerValue = transferViewModel.accountOwner;
            } else {
                ownerIbanValue = null;
                accountOwnerValue = null;
            }
            if ((dirtyFlags & 0x5002L) != 0L) {
                LiveData agreementData;
                if (transferViewModel != null) {
                    agreementData = transferViewModel.agreementText;
                } else {
                    agreementData = null;
                }
                I(1, agreementData);
                if (agreementData != null) {
                    agreementValue = (Spannable) agreementData.getValue();
                } else {
                    agreementValue = null;
                }
            } else {
                agreementValue = null;
            }
            if ((dirtyFlags & 0x5004L) != 0L) {
                if (transferViewModel != null) {
                    bankNameErrorData = transferViewModel.bankNameError;
                } else {
                    bankNameErrorData = null;
                }
                I(2, bankNameErrorData);
                if (bankNameErrorData != null) {
                    String bankNameErrorValue = (String) bankNameErrorData.getValue();
                }
            } else {
                bankNameErrorData = null;
            }
            if ((dirtyFlags & 0x5008L) != 0L) {
                if (transferViewModel != null) {
                    ibanTextData = transferViewModel.ibanText;
                } else {
                    ibanTextData = null;
                }
                I(3, ibanTextData);
                if (ibanTextData != null) {
                    String ibanTextValue = (String) ibanTextData.getValue();
                }
            } else {
                ibanTextData = null;
            }
            if ((dirtyFlags & 0x5010L) != 0L) {
                LiveData transferStatusData;
                if (transferViewModel != null) {
                    transferStatusData = transferViewModel.transferStatus;
                } else {
                    transferStatusData = null;
                }
                I(4, transferStatusData);
                // Any non-null list counts, an empty list included.
                if ((transferStatusData != null ? (List) transferStatusData.getValue() : null) != null) {
                    hasTransferStatus = true;
                } else {
                    hasTransferStatus = false;
                }
            } else {
                hasTransferStatus = false;
            }
            if ((dirtyFlags & 0x5040L) != 0L) {
                LiveData accountOwnerErrorData;
                if (transferViewModel != null) {
                    accountOwnerErrorData = transferViewModel.accountOwnerError;
                } else {
                    accountOwnerErrorData = null;
                }
                I(6, accountOwnerErrorData);
                if (accountOwnerErrorData != null) {
                    accountOwnerErrorValue = (String) accountOwnerErrorData.getValue();
                } else {
                    accountOwnerErrorValue = null;
                }
            } else {
                accountOwnerErrorValue = null;
            }
            if ((dirtyFlags & 0x5080L) != 0L) {
                if (transferViewModel != null) {
                    accountOwnerTextData = transferViewModel.accountOwnerText;
                } else {
                    accountOwnerTextData = null;
                }
                I(7, accountOwnerTextData);
                if (accountOwnerTextData != null) {
                    String accountOwnerTextValue = (String) accountOwnerTextData.getValue();
                }
            } else {
                accountOwnerTextData = null;
            }
        } else {
            accountOwnerValue = null;
            accountOwnerErrorValue = null;
            agreementValue = null;
            accountOwnerTextData = null;
            hasTransferStatus = false;
            checked = false;
            ownerIbanValue = null;
            ibanTextData = null;
            bankNameErrorData = null;
        }
        long optionFlags = dirtyFlags & 0x6000L;
        int visibility;
        if (optionFlags != 0L) {
            boolean selected = w1.i.F(optionSelectedValue);
            if (optionFlags != 0L) {
                dirtyFlags |= selected ? 65536L : 32768L;
            }
            // View.VISIBLE (0) when selected, otherwise View.GONE (8).
            visibility = selected ? 0 : 8;
        } else {
            visibility = 0;
        }

        if ((dirtyFlags & 0x4200L) != 0L) {
            ViewBindings.setVisible(this.infoCard, hasInfo);
            BaseSource.setText(this.infoText, infoValue);
        }

        if ((dirtyFlags & 0x5001L) != 0L) {
            this.checkBox.setChecked(checked);
        }

        // 0x4000 is only set by a full invalidation, so listeners are attached once
        if ((0x4000L & dirtyFlags) != 0L) {
            ViewBindings.setCheckBoxCheckedListener(this.checkBox, checkedListener);
            BaseSource.setTextWatcher(this.ibanInput, null, clickListener);
            BaseSource.setTextWatcher(this.accountOwnerInput, null, textListener);
            BaseSource.setTextWatcher(this.bankNameText, actionListener, null);
        }

        if ((dirtyFlags & 0x5008L) != 0L) {
            ViewBindings.setLayoutError(this.ibanInput, ibanTextData);
        }

        if ((dirtyFlags & 0x5000L) != 0L) {
            BaseSource.setText(this.ibanInput, ownerIbanValue);
            BaseSource.setText(this.accountOwnerInput, accountOwnerValue);
        }

        if ((dirtyFlags & 0x5080L) != 0L) {
            ViewBindings.setLayoutError(this.accountOwnerInput, accountOwnerTextData);
        }

        if ((dirtyFlags & 0x5040L) != 0L) {
            BaseSource.setText(this.accountOwnerErrorText, accountOwnerErrorValue);
        }

        if ((dirtyFlags & 0x5002L) != 0L) {
            BaseSource.setText(this.agreementTextView, agreementValue);
        }

        if ((0x4800L & dirtyFlags) != 0L) {
            ViewBindings.setFormattedPrice(this.priceText, values);
        }

        if ((dirtyFlags & 0x6000L) != 0L) {
            this.optionLayout.setVisibility(visibility);
        }

        if ((dirtyFlags & 0x4400L) != 0L) {
            BaseSource.setText(this.labelText, formattedLabel);
        }

        if ((dirtyFlags & 0x5010L) != 0L) {
            ViewBindings.setVisible(this.transferStatusLayout, hasTransferStatus);
        }

        // On a full refresh this call and the hint call below both run on bankNameText, and the
        // hint call comes last.
        if ((dirtyFlags & 0x5004L) != 0L) {
            ViewBindings.setHtmlText(this.bankNameText, bankNameErrorData);
        }

        if ((dirtyFlags & 0x4100L) != 0L) {
            BaseSource.setText(this.bankNameText, hintValue);
        }

        // The included progress binding runs its own pass at the end of every pass, whether or not
        // this binding changed.
        progressView.u();
    }
}
