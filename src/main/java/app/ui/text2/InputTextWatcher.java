/*
 * A TextWatcher whose behavior is chosen by switchId, with the owner and target types depending on
 * the mode. In mode 0 the owner is a phone verification dialog and the target its binding; after
 * each edit, the phone input's raw text goes to the dialog's view model. Any other mode forwards
 * onTextChanged to an x1.b_2 held as owner, then calls v() on a w1.e_2 held as target.
 */
package app.ui.text2;

import app.ui.binding2.FragmentPhoneVerificationWithInputBinding;

import android.text.Editable;
import android.text.TextWatcher;

import com.velvevex.common.dialog.verification.PhoneVerificationWithInputBottomDialogFragment;

public final class InputTextWatcher implements TextWatcher {
    public final int switchId;
    public final Object owner;
    public final Object target;

    /**
     * The casts happen only when a callback fires, so an owner or target of the wrong type for the
     * mode fails at that moment, not here.
     */
    public InputTextWatcher(int i, Object obj, Object obj2) {
        this.switchId = i;
        this.owner = obj;
        this.target = obj2;
    }

    private final void handleAfterText(Editable editable) {
    }

    private final void handleBeforeText(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void handleOnText(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void handleTextCount(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Only mode 0 reacts after a change; other modes ignore this callback.
        switch (this.switchId) {
            case 0:
                ((PhoneVerificationWithInputBottomDialogFragment) this.owner).getViewModel().onPhoneNumberChanged(String.valueOf(((FragmentPhoneVerificationWithInputBinding) this.target).phoneInput.getRawText()));
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Has no cases, so this callback does nothing in any mode.
        switch (this.switchId) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.switchId) {
            case 0:
                break;
            default:
                // Owner and target are each null-checked on their own, so either callback can be
                // left out.
                x1.b_2 onTextChangedListener = (x1.b_2) this.owner;
                if (onTextChangedListener != null) {
                    onTextChangedListener.onTextChanged(charSequence, i, i2, i3);
                }
                w1.e_2 bindingInvalidator = (w1.e_2) this.target;
                if (bindingInvalidator != null) {
                    bindingInvalidator.v();
                    return;
                }
                return;
        }
    }
}
