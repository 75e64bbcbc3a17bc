/*
 * Compose content lambda for the MasterPass OTP dialog page. It reads the current view state and
 * passes it to i0_2.c, with callbacks bound to the dialog and to its MasterPassOtpViewModel.
 */
package com.velvevex.common.v2.dialog.masterpassotp;

import functions.TwoArgCallback;

import state.BooleanLiveData;

import androidx.compose.runtime.Composer;

import com.google.crypto.tink.shaded.protobuf.i0_2;

import masterpass.otp.ActionInvoker;
import masterpass.otp.MasterPassOtpViewModel;
import masterpass.otp.MasterPassOtpViewState;

import collections.Unit;

public final class MasterPassOtpPageContent implements TwoArgCallback {

    public final BooleanLiveData state;
    public final MasterPassOtpBottomDialog dialog;

    public MasterPassOtpPageContent(BooleanLiveData state, MasterPassOtpBottomDialog dialog) {
        this.state = state;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int changed = ((Number) o2).intValue();
        // Unchanged inputs plus a skipping composer mean the previous output is kept and the state
        // is not read.
        if ((changed & 0b1011) == 0b0010 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MasterPassOtpViewState viewState = (MasterPassOtpViewState) state.getValue();
            // ActionInvoker index 0 targets the dialog; the other two bindings call resendOtp and
            // validateTransaction on the dialog's view model.
            i0_2.c(null, viewState,
                    new ActionInvoker(dialog, 0),
                    new MasterPassOtpBottomDialog$PageContent$1$2(0, dialog.getViewModel(), MasterPassOtpViewModel.class, "resendOtp", "resendOtp()V", 0),
                    new MasterPassOtpBottomDialog$PageContent$1$1(1, dialog.getViewModel(), MasterPassOtpViewModel.class, "validateTransaction", "validateTransaction(Lcardtek/masterpass/attributes/MasterPassEditText;)V", 0),
                    composer, 0);
        }
        return Unit.INSTANCE;
    }
}
