/*
 * Routes each emitted result from a flow into a DeliveryViewModel, and mode picks one of three
 * handlers: loading the delivery page (0), confirming a delivery check (1) and validating delivery
 * (any other value). Every handler splits a Result2 the same way. Success feeds its data to the
 * view model, Failure passes its error on, ViewState is posted as state, and any other result type
 * throws NoWhenBranchMatchedException. emit never suspends: each path either returns Unit.INSTANCE
 * or throws, and the continuation is not used.
 */
package app.checkout.delivery2;

import app.checkout.state.Failure;
import app.checkout.state.Result2;
import app.checkout.state.Success;
import app.checkout.state.ViewState;

import app.coroutines.Continuation2;

import collections.Unit;

import com.velvevex.checkout.ui.delivery.DeliveryViewModel;
import com.velvevex.repository.model.entities.BaseResponseMessage;
import com.velvevex.repository.model.entities.checkout.CheckDeliveryPage;
import com.velvevex.repository.model.entities.checkout.ValidateDeliveryEntity;

import flow.FlowCollector;

import kotlin.NoWhenBranchMatchedException;

public final class DeliveryEventCollector implements FlowCollector {

    // Selects which of the three result handlers emit runs.
    public final int mode;

    public final DeliveryViewModel viewModel;

    /**
     * The int is stored without a check; every value other than 0 and 1 reaches the default
     * handler, so 2 and -1 behave the same.
     */
    public DeliveryEventCollector(DeliveryViewModel deliveryViewModel, int i) {
        this.mode = i;
        this.viewModel = deliveryViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation2 iContinuation) {
        switch (this.mode) {
            case 0:
                Result2 result = (Result2) obj;
                boolean z = result instanceof Success;
                DeliveryViewModel deliveryViewModel = this.viewModel;
                if (z) {
                    Success result2 = (Success) result;
                    CheckDeliveryPage result1 = (CheckDeliveryPage) result2.data;
                    BaseResponseMessage metaData = result2.message;
                    // The missing-address event fires before postResult. The page is posted
                    // whether or not the address is valid, so the screen still gets the data along
                    // with the event.
                    if (!deliveryViewModel.isShippingAddressValid(result1.getShippingAddress())) {
                        deliveryViewModel.missingAddressEvent.trigger();
                    }
                    deliveryViewModel.postResult(result1, metaData);
                } else {
                    // Failure is tested before ViewState, and a result that is neither throws, so
                    // a new Result2 subtype needs its own branch in all three handlers.
                    if (!(result instanceof Failure)) {
                        if (!(result instanceof ViewState)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        deliveryViewModel.postState((ViewState) result);
                    } else {
                        deliveryViewModel.postError(((Failure) result).error);

                    }
                }
                return Unit.INSTANCE;

            case 1:
                Result2 result3 = (Result2) obj;
                boolean z2 = result3 instanceof Success;
                DeliveryViewModel deliveryViewModel2 = this.viewModel;
                if (z2) {
                    CheckDeliveryPage result4 = (CheckDeliveryPage) ((Success) result3).data;
                    // deliveryChecked is set before refresh() runs, so the flag is already true
                    // during that call; the page data is only cast here and is not passed on.
                    deliveryViewModel2.deliveryChecked = true;
                    deliveryViewModel2.refresh();
                } else {
                    if (!(result3 instanceof Failure)) {
                        if (!(result3 instanceof ViewState)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        deliveryViewModel2.postState((ViewState) result3);
                    } else {
                        deliveryViewModel2.postError(((Failure) result3).error);

                    }
                }
                return Unit.INSTANCE;

            default:
                Result2 result5 = (Result2) obj;
                boolean z3 = result5 instanceof Success;
                DeliveryViewModel deliveryViewModel3 = this.viewModel;
                if (z3) {
                    Success result22 = (Success) result5;
                    ValidateDeliveryEntity result6 = (ValidateDeliveryEntity) result22.data;
                    BaseResponseMessage metaData2 = result22.message;
                    // A null payload is handled as a message-only response: the server message
                    // goes to responseMessage instead, and validationResult keeps its last value.
                    if (result6 != null) {
                        deliveryViewModel3.validationResult.setValue(result6);
                    } else {
                        deliveryViewModel3.responseMessage.setValue(metaData2);
                    }
                } else {
                    if (!(result5 instanceof Failure)) {
                        if (!(result5 instanceof ViewState)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        deliveryViewModel3.postState((ViewState) result5);
                    } else {
                        // Unlike the other two handlers, a failure here sets errorData directly
                        // instead of calling postError.
                        deliveryViewModel3.errorData.setValue(((Failure) result5).error);

                    }
                }
                return Unit.INSTANCE;
        }

    }
}
