/*
 * Receives values from a flow and routes them into the change-password fragment. Variant 0 pushes
 * password-strength states into the binding's strength view, and any other variant shows the value
 * as an error message. The variant is fixed at construction, so each stream needs its own
 * instance.
 */
package account;

import app.ui.binding.ChangePasswordBinding;
import collections.Unit;
import com.velvevex.account.ui.personal.password.AccountPersonalChangePasswordFragment;
import app.coroutines.Continuation2;
import flow.FlowCollector;
import app.password.PasswordStrengthState;

public final class PasswordFragmentEvents implements FlowCollector {
    // Selects which of the fragment's handlers receives the emitted values.
    public final int variant;
    public final AccountPersonalChangePasswordFragment fragment;

    public PasswordFragmentEvents(AccountPersonalChangePasswordFragment accountPersonalChangePasswordFragment, int variant) {
        this.variant = variant;
        this.fragment = accountPersonalChangePasswordFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation2) {
        switch (this.variant) {
            case 0:
                PasswordStrengthState passwordStrengthState = (PasswordStrengthState) obj;
                ((ChangePasswordBinding) this.fragment.getBinding()).strengthView.setViewState(passwordStrengthState);
                return Unit.INSTANCE;
            // Every variant other than 0 lands here. The value must be a String, or the cast
            // throws ClassCastException.
            default:
                this.fragment.showError((String) obj);
                return Unit.INSTANCE;
        }
    }
}
