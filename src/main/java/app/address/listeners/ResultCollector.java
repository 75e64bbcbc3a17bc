/*
 * Receives Result2 values from a flow and forwards each to the AccountAddAddressViewModel: Success
 * data as a message, Failure data as an error, and a ViewState as the new state.
 */
package app.address.listeners;

import kotlin.Unit;

import com.velvevex.common.dialog.address.add.AccountAddAddressViewModel;
import com.velvevex.repository.model.entities.BaseResponseMessage;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.NoWhenBranchMatchedException;

import app.checkout.state.Failure;
import app.checkout.state.Result2;
import app.checkout.state.Success;
import app.checkout.state.ViewState;

public final class ResultCollector implements FlowCollector {
    // every variant handles a result the same way
    public final int variant;
    public final AccountAddAddressViewModel viewModel;

    public ResultCollector(AccountAddAddressViewModel accountAddAddressViewModel, int variant) {
        this.variant = variant;
        this.viewModel = accountAddAddressViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A value that is not a Result2 fails this cast with ClassCastException before any branch
        // runs.
        Result2 result2 = (Result2) obj;
        if (result2 instanceof Success) {
            this.viewModel.postMessage((BaseResponseMessage) ((Success) result2).data);
        } else if (result2 instanceof Failure) {
            this.viewModel.postError(((Failure) result2).data);
        } else {
            // A Result2 of any other kind throws here, so a new Result2 subtype needs its own
            // branch above.
            if (!(result2 instanceof ViewState)) {
                throw new NoWhenBranchMatchedException();
            }
            this.viewModel.postState((ViewState) result2);
        }
        return Unit.INSTANCE;
    }
}
