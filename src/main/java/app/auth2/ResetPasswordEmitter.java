/*
 * Routes each value emitted by a flow to a ResetPasswordFragment, using the type fixed at
 * construction. Type 0 casts the value to PasswordStrengthState and sets it on the binding's
 * passwordStrengthView. Any other type casts it to String and passes it to the fragment's
 * handleMessage. Every emission returns Unit.INSTANCE without suspending.
 */
package app.auth2;

import com.velvevex.authentication.ui.resetpassword.ResetPasswordFragment;

import app.databinding.DataBindingBase;

import app.password.PasswordStrengthState;

import collections.Unit;

import app.coroutines.Continuation2;

import app.flow.FlowCollector;

public final class ResetPasswordEmitter implements FlowCollector {

    public final ResetPasswordFragment fragment;
    public final int type;

    public ResetPasswordEmitter(ResetPasswordFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public Object emit(Object data, Continuation2 continuation) {
        switch (type) {
            case 0: {
                PasswordStrengthState state = (PasswordStrengthState) data;
                ((DataBindingBase) fragment.getBinding()).passwordStrengthView.setViewState(state);
                break;
            }
            default: {
                fragment.handleMessage((String) data);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
