/*
 * Binds a transfer payment screen to a TransferViewModel and to four plain variables. The views
 * are resolved once by mapBindings into a 28-slot array and passed to the base class, and the
 * included progress layout in slot 13 is bound as a nested binding. Setters and LiveData callbacks
 * only set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock, re-registers the LiveData it reads in observer slots, and writes only the
 * views whose bits are set. Listeners attached to the checkbox and three text fields on the first
 * full pass report edits back.
 */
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
import com.velvevex.telvonia.R;

import java.util.List;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.databinding.listeners.IndexedTextListener;
import app.databinding.listeners.TextChangedAdapter;
import app.ui.binding2.RelativeLayoutBinding;
import app.common3.PriceBindings;
import app.ui.text.BaseSource;

public final class PaymentTransferBinding extends AbstractPaymentTransferBinding implements IndexedTextListener {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewsWithIds;
    static {
        // Twenty-eight slots: the root at slot 0 contains the included progress_translucent_view
        // layout, whose binding is stored in slot 13.
        includedLayouts = new ViewDataBinding.IncludedLayouts(28);
        String[] includeHolder = {"progress_translucent_view"};
        includedLayouts.setIncludes(
                0,
                includeHolder,
                new int[] {13},
                new int[] {R.layout.progress_translucent_view});
        // Ids mapped here put views that carry no binding expressions into slots 14 to 27 of the
        // array mapBindings fills.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.payment_transfer_binding_id, 14);
        viewsWithIds.put(R.id.scroll_container, 15);
        viewsWithIds.put(R.id.cash_at_door_detail_binding_impl_id_03d5, 16);
        viewsWithIds.put(R.id.pay_button, 17);
        viewsWithIds.put(R.id.payment_transfer_binding_id_0422, 18);
        viewsWithIds.put(R.id.payment_transfer_binding_id_033d, 19);
        viewsWithIds.put(R.id.payment_transfer_binding_id_03e2, 20);
        viewsWithIds.put(R.id.payment_list, 21);
        viewsWithIds.put(R.id.item_list, 22);
        viewsWithIds.put(R.id.cash_at_door_detail_binding_impl_id_05b3, 23);
        viewsWithIds.put(R.id.separator, 24);
        viewsWithIds.put(R.id.rl_user_info, 25);
        viewsWithIds.put(R.id.ll_content, 26);
        viewsWithIds.put(R.id.ll_pay_button, 27);
    }

    /**
     * Attached to checkBox as its inverse listener on the first full pass.
     */
    public final TransferInverseListener checkedListener = new TransferInverseListener(this, 0);
    /**
     * Despite its name this is attached as the text watcher of ibanInput, so it runs on IBAN edits
     * rather than on clicks.
     */
    public final InverseBindingListener clickListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The IBAN typed goes back into the view model's ownerIban.
            TransferViewModel transferViewModel = viewModel;
            // With no view model assigned yet the edit is dropped, and nothing else records it.
            if (transferViewModel != null) {
                transferViewModel.setOwnerIban(BaseSource.getTextString(ibanInput));
            }
        }
    };
    /**
     * Attached as the text watcher of accountOwnerInput on the first full pass.
     */
    public final TransferInverseListener textListener = new TransferInverseListener(this, 1);

    /**
     * Starts with every bit set. The constructor's call to invalidateAll() then replaces this with 0x4000
     * alone.
     */
    public long dirtyFlags = -1L;

    /**
     * Views only this subclass keeps, taken from slots 1, 11, 12, 3, 4 and 9 in the constructor.
     */
    public final AppCompatTextView accountOwnerErrorText;
    public final AppCompatTextView agreementTextView;
    public final AppCompatTextView priceText;
    public final LinearLayout optionLayout;
    public final AppCompatTextView labelText;
    public final LinearLayout transferStatusLayout;
    /**
     * Created in the constructor with this binding as its listener and index 1; executeBindings
     * attaches it to bankNameText.
     */
    public final TextChangedAdapter actionListener;

    /**
     * mapBindings walks the inflated tree once, filling the 28 slots from the binding tags and
     * from viewsWithIds.
     */
    public PaymentTransferBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 28, includedLayouts, viewsWithIds));
    }

    // The views are looked up once and handed to the base constructor
    private PaymentTransferBinding(final View view, final Object[] bindings) {
        // Each cast must match the view in the layout; a mismatch throws ClassCastException here,
        // before any field of this class is set.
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
        // The tags mapBindings used to locate bound views are cleared once the views are found, so
        // they don't linger on the views.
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
        setContainedBinding(progressView);
        // Tags the root view with this binding so the binding can be retrieved from the view
        // later.
        setRootTag(view);
        // Built before invalidateAll so it exists when the first pass attaches it to bankNameText.
        actionListener = new TextChangedAdapter(this, 1);
        // Schedules the first pass with only the full-invalidation bit 0x4000 set, which every
        // view write below is gated on.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only the flag read is locked; the nested progress binding is asked outside the lock and
        // counts as pending too.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (progressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4000 is part of every mask executeBindings tests, so this
            // one bit forces all views and listeners to be written.
            dirtyFlags = 16384L;
        }

        // The nested progress layout is invalidated along with this one so both bind on the next
        // pass.
        progressView.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData in the included progress layout is observed with the same owner.
        progressView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Each localFieldId is an observer slot from updateLiveDataRegistration and maps to one
        // bit: slot 0 isLoading to 0x1, 1 agreement text to 0x2, 2 bank name error to 0x4, 3 IBAN
        // text to 0x8, 4 transfer status to 0x10, 6 account owner error to 0x40, 7 account owner
        // text to 0x80. Only fieldId 0 marks a change; any other id returns false and schedules
        // nothing.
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
        // Its bit 0x800 drives only priceText; unlike the other setters it also sends a
        // property-change notification before the rebind.
        this.entity = priceEntity;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }

        notifyPropertyChanged(46);
        requestRebind();
    }

    // The page's other variables, each with its own dirty bit as executeBindings reads them.
    @Override
    public final void setBankerState(String bankName) {
        // The argument is kept in hint, and executeBindings writes it as the text of bankNameText
        // under bit 0x100.
        this.hint = bankName;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        requestRebind();
    }

    @Override
    public final void setIbanState(String iban) {
        // Kept in info; under bit 0x200 a non-null value shows infoCard and fills infoText, and
        // null hides the card.
        this.info = iban;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        requestRebind();
    }

    @Override
    public final void setHeaderText(String header) {
        // Kept in label and later formatted into labelText through a string resource under bit
        // 0x400.
        this.label = header;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        requestRebind();
    }

    @Override
    public final void setIsOptionSelected(Boolean selected) {
        // Under bit 0x2000, true shows optionLayout, and false or null hides it with GONE.
        this.optionSelected = selected;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        requestRebind();
    }

    /** No binding variable ids were kept with this binding; the screen sets its model field directly. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final void onIndexedTextChanged(int i, CharSequence text) {
        // The index argument is ignored; any edit reported here is sent to the view model as a
        // bank name, and dropped when no view model is set.
        final TransferViewModel transferViewModel = viewModel;
        if (transferViewModel != null) {
            transferViewModel.onBankNameChanged(text);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared under the lock, so changes arriving during this pass set
        // fresh bits and trigger another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String hintValue = hint;
        final String infoValue = info;
        final String labelValue = label;
        final PriceEntity values = entity;
        final TransferViewModel transferViewModel = viewModel;
        final Boolean optionSelectedValue = optionSelected;
        // Computed only when the info bit or the full bit is set; for example after setIbanState
        // with a non-null string sets bit 0x200, hasInfo is true.
        boolean hasInfo = (dirtyFlags & 0x4200L) != 0L && infoValue != null;
        // The resource lookup and formatting run only when the label bit 0x400 or the full bit is
        // set; otherwise the value stays null and is never written.
        String formattedLabel = (dirtyFlags & 0x4400L) != 0L
                ? String.format(labelText.getResources().getString(R.string.payment_transfer_binding_string), labelValue)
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
        // 0x50df covers the full bit, bit 0x1000 and the LiveData bits read below. When none is
        // set, the locals get defaults only to satisfy definite assignment, since each view write
        // that uses them is gated by the same bits.
        if ((0x50dfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x5001L) != 0L) {
                LiveData loadingData;
                if (transferViewModel != null) {
                    loadingData = transferViewModel.isLoading();
                } else {
                    loadingData = null;
                }
                // Re-registering slot 0 with the current LiveData, or null, keeps onFieldChange
                // case 0 pointed at whatever the view model now returns.
                updateLiveDataRegistration(0, loadingData);
                // safeUnbox turns a missing or null value into false, so the checkbox stays
                // unchecked until isLoading holds true.
                checked = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            } else {
                checked = false;
            }
            // These are plain getters, not LiveData, so they are re-read only on a full pass or
            // bit 0x1000, never on a LiveData change.
            if ((dirtyFlags & 0x5000L) != 0L && transferViewModel != null) {
                ownerIbanValue = transferViewModel.getOwnerIban();
                accountOwnerValue = transferViewModel.getAccountOwner();
            } else {
                ownerIbanValue = null;
                accountOwnerValue = null;
            }
            if ((dirtyFlags & 0x5002L) != 0L) {
                LiveData agreementData;
                if (transferViewModel != null) {
                    agreementData = transferViewModel.getAgreementText();
                } else {
                    agreementData = null;
                }
                // Registered before the value is read, so a later change to this LiveData sets bit
                // 0x2.
                updateLiveDataRegistration(1, agreementData);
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
                    bankNameErrorData = transferViewModel.getBankNameError();
                } else {
                    bankNameErrorData = null;
                }
                updateLiveDataRegistration(2, bankNameErrorData);
                if (bankNameErrorData != null) {
                    String bankNameErrorValue = (String) bankNameErrorData.getValue();
                }
            } else {
                bankNameErrorData = null;
            }
            if ((dirtyFlags & 0x5008L) != 0L) {
                if (transferViewModel != null) {
                    ibanTextData = transferViewModel.getIbanText();
                } else {
                    ibanTextData = null;
                }
                updateLiveDataRegistration(3, ibanTextData);
                if (ibanTextData != null) {
                    String ibanTextValue = (String) ibanTextData.getValue();
                }
            } else {
                ibanTextData = null;
            }
            if ((dirtyFlags & 0x5010L) != 0L) {
                LiveData transferStatusData;
                if (transferViewModel != null) {
                    transferStatusData = transferViewModel.getTransferStatus();
                } else {
                    transferStatusData = null;
                }
                updateLiveDataRegistration(4, transferStatusData);
                // Any non-null list counts, so an empty list still shows transferStatusLayout;
                // only a null value or a missing LiveData hides it.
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
                    accountOwnerErrorData = transferViewModel.getAccountOwnerError();
                } else {
                    accountOwnerErrorData = null;
                }
                updateLiveDataRegistration(6, accountOwnerErrorData);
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
                    accountOwnerTextData = transferViewModel.getAccountOwnerText();
                } else {
                    accountOwnerTextData = null;
                }
                updateLiveDataRegistration(7, accountOwnerTextData);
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
        // 0x6000 combines the full bit with the setIsOptionSelected bit 0x2000; with a null
        // selection safeUnbox yields false and the layout becomes GONE.
        long optionFlags = dirtyFlags & 0x6000L;
        int visibility;
        if (optionFlags != 0L) {
            boolean selected = ViewDataBinding.safeUnbox(optionSelectedValue);
            if (optionFlags != 0L) {
                dirtyFlags |= selected ? 65536L : 32768L;
            }
            visibility = selected ? View.VISIBLE : View.GONE;
        } else {
            // Never written in this case, because the visibility write below uses the same mask.
            visibility = 0;
        }

        // Example: info null gives hasInfo false, hiding infoCard while infoText is set to null.
        if ((dirtyFlags & 0x4200L) != 0L) {
            PriceBindings.setVisible(this.infoCard, hasInfo);
            BaseSource.setText(this.infoText, infoValue);
        }

        // The checkbox state follows the isLoading value computed above.
        if ((dirtyFlags & 0x5001L) != 0L) {
            this.checkBox.setChecked(checked);
        }

        // 0x4000 is only set by a full invalidation, so listeners are attached once
        if ((0x4000L & dirtyFlags) != 0L) {
            // Passing null as the first argument leaves no user change listener; only the inverse
            // listener reports checks back.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
            BaseSource.setTextWatcher(this.ibanInput, null, clickListener);
            BaseSource.setTextWatcher(this.accountOwnerInput, null, textListener);
            BaseSource.setTextWatcher(this.bankNameText, actionListener, null);
        }

        // The IBAN field's error comes from the current value of the getIbanText LiveData.
        if ((dirtyFlags & 0x5008L) != 0L) {
            // An empty message clears the error, as the layout error adapter does.
            this.ibanInput.setError(ibanTextData != null && !android.text.TextUtils.isEmpty((String) ibanTextData.getValue()) ? (String) ibanTextData.getValue() : null);
        }

        if ((dirtyFlags & 0x5000L) != 0L) {
            // ibanInput shows getOwnerIban, the same field clickListener writes on edits.
            BaseSource.setText(this.ibanInput, ownerIbanValue);
            BaseSource.setText(this.accountOwnerInput, accountOwnerValue);
        }

        if ((dirtyFlags & 0x5080L) != 0L) {
            // A null or empty account owner text clears the field's error; any other string is
            // shown as the error.
            this.accountOwnerInput.setError(accountOwnerTextData != null && !android.text.TextUtils.isEmpty((String) accountOwnerTextData.getValue()) ? (String) accountOwnerTextData.getValue() : null);
        }

        if ((dirtyFlags & 0x5040L) != 0L) {
            // Shown as plain text, not as a field error, from getAccountOwnerError.
            BaseSource.setText(this.accountOwnerErrorText, accountOwnerErrorValue);
        }

        if ((dirtyFlags & 0x5002L) != 0L) {
            // The Spannable from getAgreementText is written as it stands under bit 0x2.
            BaseSource.setText(this.agreementTextView, agreementValue);
        }

        if ((0x4800L & dirtyFlags) != 0L) {
            // PriceBindings formats the entity set by setEntity; this also runs on a full pass, so
            // it may receive a null entity.
            PriceBindings.setFormattedPrice(this.priceText, values);
        }

        if ((dirtyFlags & 0x6000L) != 0L) {
            this.optionLayout.setVisibility(visibility);
        }

        if ((dirtyFlags & 0x4400L) != 0L) {
            // formattedLabel is non-null here unless the resource formatting returned null, since
            // it was computed under the same mask.
            BaseSource.setText(this.labelText, formattedLabel);
        }

        if ((dirtyFlags & 0x5010L) != 0L) {
            PriceBindings.setVisible(this.transferStatusLayout, hasTransferStatus);
        }

        if ((dirtyFlags & 0x5004L) != 0L) {
            // The bank name error follows the same empty-clears rule as the other fields.
            this.bankNameText.setError(bankNameErrorData != null && !android.text.TextUtils.isEmpty((String) bankNameErrorData.getValue()) ? (String) bankNameErrorData.getValue() : null);
        }

        if ((dirtyFlags & 0x4100L) != 0L) {
            // bankNameText takes the string from setBankerState under bit 0x100 or a full pass.
            BaseSource.setText(this.bankNameText, hintValue);
        }

        // The nested progress binding runs its own pending bindings last, after this binding's
        // views are written.
        executeBindingsOn(progressView);
    }
}
