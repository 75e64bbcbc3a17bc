/*
 * Collects Result2 values from a flow and writes them into a SavedCardsViewModel, with kind
 * choosing between two slightly different reactions. Both modes handle Success, Failure and
 * ViewState, and any other Result2 throws NoWhenBranchMatchedException. Each emit finishes
 * synchronously and returns Unit.INSTANCE.
 */
package app.checkout.ui;

import collections.Unit;

import app.coroutines.Continuation2;

import flow.FlowCollector;

import kotlin.NoWhenBranchMatchedException;

import app.checkout.state.ErrorData;
import app.checkout.state.Failure;
import app.checkout.state.Result2;
import app.checkout.state.Success;
import app.checkout.state.ViewState;

public final class StoreEventCollector implements FlowCollector {

    public final SavedCardsViewModel viewModel;

    /**
     * Selects the reaction in emit: 0 takes the first branch, and every other value takes the
     * default branch.
     */
    public final int kind;

    public StoreEventCollector(SavedCardsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation2 continuation) {
        switch (this.kind) {
            case 0: {
                // The cast throws ClassCastException if the flow emits something that is not a
                // Result2.
                Result2 result = (Result2) value;
                if (result instanceof Success) {
                    this.viewModel.responseMessage.setValue(((Success) result).message);
                    // Mode 0 sets the message first, then sets pendingAction to TRUE.
                    this.viewModel.pendingAction.setValue(Boolean.TRUE);
                } else if (result instanceof Failure) {
                    ErrorData errorData = ((Failure) result).error;
                    // In both modes, a failure's ErrorData is stored in cardNumber.
                    this.viewModel.cardNumber.setValue(errorData);
                } else {
                    if (!(result instanceof ViewState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    this.viewModel.postState((ViewState) result);
                }
                return Unit.INSTANCE;
            }
            default: {
                Result2 result = (Result2) value;
                if (result instanceof Success) {
                    // Unlike mode 0, success sets canSubmit to TRUE and leaves pendingAction
                    // untouched.
                    this.viewModel.canSubmit.setValue(Boolean.TRUE);
                    this.viewModel.responseMessage.setValue(((Success) result).message);
                } else if (result instanceof Failure) {
                    ErrorData errorData = ((Failure) result).error;
                    // Failure sets canSubmit to FALSE before storing the error.
                    this.viewModel.canSubmit.setValue(Boolean.FALSE);
                    this.viewModel.cardNumber.setValue(errorData);
                } else {
                    if (!(result instanceof ViewState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    this.viewModel.postState((ViewState) result);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
