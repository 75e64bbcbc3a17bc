/*
 * Binds the registration form's views to SavedCardsViewModel in both directions. Each observed
 * view-model value, and the included progress binding, has a field id from 0 to 7. C turns a
 * change of id n into bit n of dirtyFlags, and t() later snapshots those bits and pushes only the
 * affected values into the views. z() sets bit 9 (0x200), so the first pass rereads everything and
 * attaches the text and check listeners. Those listeners route edits back through
 * onIndexedTextChanged and BindingListener. x() and z() extend their pending and invalidate logic
 * to the progress binding.
 */
package app.checkout.binding;

import app.common3.ViewBindings;
import app.dispatch3.DispatchHolder;
import app.databinding.listeners.IndexedTextListener;
import app.databinding.listeners.TextChangedAdapter;
import app.ui.binding2.RelativeLayoutBindingImpl;
import app.checkout.ui.SavedCardsViewModel;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.I_2;
import androidx.lifecycle.x_2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.velvevex.common.masked_edittext.MaskedEditText;

import app.compat.K1_2;

public final class RegistrationFormBinding extends FormItemBinding implements IndexedTextListener {
    
    public static final K1_2 includedLayouts = new K1_2(16);
    
    /**
     * Maps view resource ids to slots 10 to 15 of the array the constructor casts from: app bar,
     * toolbar, title, image, secondary button and primary button.
     */
    public static final SparseIntArray viewIdsMap;

    static {
        String[] includedIds = { "progress_view" };
        // The 9 names the array slot that the constructor casts to the progress binding, ids[9].
        includedLayouts.V(1, new int[]{ 9 }, includedIds, new int[]{ 2131558792 });
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(2131361956, 10);
        viewIdsMap.put(2131363733, 11);
        viewIdsMap.put(2131363876, 12);
        viewIdsMap.put(2131362762, 13);
        viewIdsMap.put(2131362047, 14);
        viewIdsMap.put(2131362041, 15);
    }

    /**
     * Text-change adapters keyed by index. Index 1 reaches onPhoneChanged and is attached to the
     * second masked input; index 2 reaches onCardNumberChanged and is attached to the first.
     */
    public final TextChangedAdapter boundCallback1;
    public final TextChangedAdapter boundCallback2;

    /**
     * Bit n (0 to 7) marks field id n as changed, and 0x200 asks for a full refresh. The
     * constructor's z() call replaces the -1 start value with 0x200.
     */
    public long dirtyFlags = -1L;

    public RegistrationFormBinding(View root) {
        this(root, B(root, 16, includedLayouts, viewIdsMap));
    }

    private RegistrationFormBinding(View root, Object[] ids) {
        // The slot numbers here must agree with viewIdsMap and the included-layout entry; a
        // mismatch makes a cast fail or wires the wrong view into a field.
        super(null, root, (AppCompatButton) ids[15], (AppCompatButton) ids[14], (AppCompatCheckBox) ids[7], (AppCompatImageView) ids[13], (MaskedEditText) ids[6], (MaskedEditText) ids[4], (TextInputLayout) ids[3], (TextView) ids[8], (TextInputLayout) ids[5],
                (TextView) ids[2], (RelativeLayoutBindingImpl) ids[9]);
        // These three views are only cast here and are not kept in fields.
        AppBarLayout appBarLayout = (AppBarLayout) ids[10];
        Toolbar toolbar = (Toolbar) ids[11];
        AppCompatTextView titleView = (AppCompatTextView) ids[12];
        this.checkBox.setTag(null);
        ((MaterialCardView) ids[0]).setTag(null);
        ((RelativeLayout) ids[1]).setTag(null);
        this.firstMaskedInput.setTag(null);
        this.secondMaskedInput.setTag(null);
        this.firstInputLayout.setTag(null);
        this.firstLabel.setTag(null);
        this.secondInputLayout.setTag(null);
        this.secondLabel.setTag(null);
        w1.i contained = progressBinding;
        if (contained != null) {
            contained.j = this;
        }
        H(root);

        this.boundCallback1 = new TextChangedAdapter(this, 1);
        this.boundCallback2 = new TextChangedAdapter(this, 2);
        // Instance field initializers, including the listeners declared further down, have already
        // run by this point, so the first pass can attach them.
        z();
    }

    @Override
    public boolean C(int fieldId, int fieldIndex, Object fieldData) {
        // Each case reports a change only for fieldIndex 0 and sets the bit whose position equals
        // the field id. An unknown id returns false, so nothing is rebound.
        switch (fieldId) {
            case 0:
                return progressBindingOnChange((RelativeLayoutBindingImpl) fieldData, fieldIndex);
            case 1:
                return onTermsAcceptedChange((I_2) fieldData, fieldIndex);
            case 2:
                return onCardNumberTextChange((I_2) fieldData, fieldIndex);
            case 3:
                return onPendingResultChange((I_2) fieldData, fieldIndex);
            case 4:
                return onPhoneErrorMessageChange((I_2) fieldData, fieldIndex);
            case 5:
                return onPhoneTextChange((I_2) fieldData, fieldIndex);
            case 6:
                return onCardNumberErrorMessageChange((I_2) fieldData, fieldIndex);
            case 7:
                return onLoadingChange((I_2) fieldData, fieldIndex);
        }

        return false;
    }

    private boolean progressBindingOnChange(RelativeLayoutBindingImpl binding, int fieldIndex) {
        // Bit 0 lies outside the 0x3fe mask in t(), so a progress change alone skips every
        // view-model read and only reaches the included binding's call at the end.
        if (fieldIndex == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTermsAcceptedChange(I_2 liveData, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                dirtyFlags |= (1L << 1);
            }
            return true;
        }
        return false;
    }

    private boolean onCardNumberTextChange(I_2 liveData, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                dirtyFlags |= (1L << 2);
            }
            return true;
        }
        return false;
    }

    private boolean onPendingResultChange(I_2 liveData, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                dirtyFlags |= (1L << 3);
            }
            return true;
        }
        return false;
    }

    private boolean onPhoneErrorMessageChange(I_2 liveData, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                dirtyFlags |= (1L << 4);
            }
            return true;
        }
        return false;
    }

    private boolean onPhoneTextChange(I_2 liveData, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                dirtyFlags |= (1L << 5);
            }
            return true;
        }
        return false;
    }

    private boolean onCardNumberErrorMessageChange(I_2 liveData, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                dirtyFlags |= (1L << 6);
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChange(I_2 liveData, int fieldIndex) {
        if (fieldIndex == 0) {
            synchronized (this) {
                dirtyFlags |= (1L << 7);
            }
            return true;
        }
        return false;
    }

    @Override
    public void G(x_2 lifecycleOwner) {
        super.G(lifecycleOwner);
        // Forwarded so the included progress binding gets the same lifecycle owner as this one.
        progressBinding.G(lifecycleOwner);
    }

    /**
     * Attached, together with textChangeListener, on the full pass in t(): this one to the check
     * box, the other to the second masked input.
     */
    public final BindingListener checkedChangeListener = new BindingListener(this, 0);
    public final DispatchHolder fieldTextCallback = new DispatchHolder(this, 20);
    public final BindingListener textChangeListener = new BindingListener(this, 1);

    @Override
    public void onIndexedTextChanged(int indexVal, CharSequence sequence) {
        // The indices match the TextChangedAdapter numbers. Any other index, or a null view model,
        // is ignored.
        switch(indexVal) {
            case 1: {
                SavedCardsViewModel modelVal = this.viewModel;
                if (modelVal != null) {
                    modelVal.onPhoneChanged(sequence);
                }
                break;
            }
            case 2: {
                SavedCardsViewModel modelVal = this.viewModel;
                if (modelVal != null) {
                    modelVal.onCardNumberChanged(sequence);
                }
                break;
            }
        }
    }

    @Override
    public void t() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by a change arriving during this pass
            // stay in dirtyFlags for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SavedCardsViewModel modelVal = this.viewModel;
        boolean termsChecked = false;
        String pendingResultVal = null;
        I_2 termsAccepted = null;
        Spannable loadingText = null;
        I_2 loading = null;
        I_2 phoneErrorLiveData = null;
        I_2 pendingResult = null;
        String cardNumberErrorMsg = null;
        I_2 cardNumberError = null;
        String cardNumberVal = null;
        I_2 cardNumberText = null;
        I_2 phoneText = null;
        String phoneTextVal = null;

        // 0x3fe covers bits 1 to 9. Each value below is reread when its own bit, or bit 8 or 9, is
        // set. For example, a phone-text change leaves flags at 0x20, so only the 0x320 block
        // reads phoneText, and only the second masked input is rewritten.
        if ((flags & 0x3feL) != 0) {
            if ((flags & 0x302L) != 0) {
                if (modelVal != null) {
                    termsAccepted = modelVal.termsAccepted;
                }
                // The first argument is the same field id that C uses for this value, here 1. Each
                // block below passes its own id, 2 to 7.
                I(1, termsAccepted);
                termsChecked = F(termsAccepted != null ? (Boolean) termsAccepted.d() : null);
            }

            if ((flags & 0x304L) != 0) {
                if (modelVal != null) {
                    cardNumberText = modelVal.cardNumberText;
                }
                I(2, cardNumberText);
                if (cardNumberText != null) {
                    cardNumberVal = (String) cardNumberText.d();
                }
            }

            if ((flags & 0x308L) != 0) {
                if (modelVal != null) {
                    pendingResult = modelVal.pendingResult;
                }
                I(3, pendingResult);
                if (pendingResult != null) {
                    pendingResultVal = (String) pendingResult.d();
                }
            }

            if ((flags & 0x310L) != 0) {
                if (modelVal != null) {
                    phoneErrorLiveData = modelVal.phoneErrorMessage;
                }
                I(4, phoneErrorLiveData);
                if (phoneErrorLiveData != null) {
                    String phoneErrorVal = (String) phoneErrorLiveData.d();
                }
            }

            if ((flags & 0x320L) != 0) {
                if (modelVal != null) {
                    phoneText = modelVal.phoneText;
                }
                I(5, phoneText);
                if (phoneText != null) {
                    phoneTextVal = (String) phoneText.d();
                }
            }

            if ((flags & 0x340L) != 0) {
                if (modelVal != null) {
                    cardNumberError = modelVal.cardNumberErrorMessage;
                }
                I(6, cardNumberError);
                if (cardNumberError != null) {
                    cardNumberErrorMsg = (String) cardNumberError.d();
                }
            }

            if ((flags & 0x380L) != 0) {
                if (modelVal != null) {
                    loading = modelVal.loading;
                }
                I(7, loading);
                if (loading != null) {
                    loadingText = (Spannable) loading.d();
                }
            }
        }

        if ((flags & 0x302L) != 0) {
            this.checkBox.setChecked(termsChecked);
        }

        // Bit 0x200 is only set by a full invalidation; listeners are attached once then.
        if ((0x200L & flags) != 0) {
            ViewBindings.setCheckedListener(this.checkBox, checkedChangeListener);
            // The first masked input pairs card-number adapter 2 with fieldTextCallback, and the
            // second pairs phone adapter 1 with textChangeListener.
            C3.e_2.s(this.firstMaskedInput, boundCallback2, fieldTextCallback);
            C3.e_2.s(this.secondMaskedInput, boundCallback1, textChangeListener);
        }

        // Text values stay null when the view model or its field is null, and the views below are
        // then written with that null.
        if ((flags & 0x304L) != 0) {
            C3.e_2.r(this.firstMaskedInput, cardNumberVal);
        }

        if ((flags & 0x320L) != 0) {
            C3.e_2.r(this.secondMaskedInput, phoneTextVal);
        }

        if ((0x310L & flags) != 0) {
            ViewBindings.setErrorText(this.firstInputLayout, phoneErrorLiveData);
        }

        if ((flags & 0x380L) != 0) {
            C3.e_2.r(this.firstLabel, loadingText);
        }

        if ((flags & 0x340L) != 0) {
            this.secondInputLayout.setError(cardNumberErrorMsg);
        }

        if ((flags & 0x308L) != 0) {
            C3.e_2.r(this.secondLabel, pendingResultVal);
        }

        // The included binding's u() is called on every pass, whatever bits were set.
        this.progressBinding.u();
    }

    @Override
    public boolean x() {
        synchronized (this) {
            // Pending if any own bit is set; otherwise the answer comes from the included progress
            // binding.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return this.progressBinding.x();
    }

    @Override
    public void z() {
        synchronized (this) {
            // Overwrites rather than ORs. Earlier field bits can be dropped because 0x200 already
            // makes t() reread every value through the masks.
            this.dirtyFlags = 0x200L;
        }
        this.progressBinding.z();
        E();
    }
}
