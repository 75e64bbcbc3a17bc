/*
 * Compose content lambda for DeliveryTimeSlotSelectionDialog. Each invocation either takes the
 * composer's skip path or renders the time-slot page through StringUtils.timeSlotSelectionContent.
 * It passes the state layout holder, the current view state and callbacks. The callbacks bind view
 * model actions (express delivery, date and time slot choice, retry) and three navigateUp calls on
 * the dialog's NavController. It keeps only the dialog, the layout holder and the live data it was
 * given, and reads the current value on every call.
 */
package com.telvonia.v2.deliverytimeslotselection;

import collections.Unit;
import app.checkout.deliveryslot.DeliveryTimeSlotSelectionViewState;
import functional.TwoArgCallback;
import app.ui.helpers2.StringUtils;
import livedata.BooleanLiveData;
import app.util3.AppUiUtils;

import androidx.compose.runtime.d_2;
import androidx.navigation.NavController;

import com.velvevex.common.v2.composestatelayout.StateLayoutHolder;

/**
 * Holds no mutable state, so the same instance can be invoked again on every recomposition.
 */
public final class PageContentRenderer implements TwoArgCallback {
    public final StateLayoutHolder composeStateLayout;
    public final DeliveryTimeSlotSelectionDialog dialog;
    /**
     * Its value is cast to DeliveryTimeSlotSelectionViewState on every render, so it must hold
     * that type or the cast throws.
     */
    public final BooleanLiveData state;

    public PageContentRenderer(DeliveryTimeSlotSelectionDialog deliveryTimeSlotSelectionDialog, StateLayoutHolder stateLayoutHolder, BooleanLiveData booleanLiveData) {
        this.dialog = deliveryTimeSlotSelectionDialog;
        this.composeStateLayout = stateLayoutHolder;
        this.state = booleanLiveData;
    }

    @Override // functional.TwoArgCallback
    public final Object invoke(Object composerArg, Object changedArg) {
        DeliveryTimeSlotSelectionDialog deliveryTimeSlotSelectionDialog;
        d_2 composer = (d_2) composerArg;
        // The int is tested against the bitmask 11. For example, 2 and 6 both give (value & 11) ==
        // 2 and can take the skip path, while 3 gives 3 and always renders.
        int intValue = ((Number) changedArg).intValue();
        // Skip the group when the composer reports that it can be skipped
        if ((intValue & 11) == 2 && composer.C()) {
            composer.O();
        } else {
            deliveryTimeSlotSelectionDialog = this.dialog;
            // The view model and NavController are looked up afresh on every render. Each
            // callback's first argument matches its method's parameter count: 0 for
            // onExpressDeliverySelected and navigateUp, and 1 for onDateSlotSelected and
            // onTimeSlotSelected.
            StringUtils.timeSlotSelectionContent(null, this.composeStateLayout, (DeliveryTimeSlotSelectionViewState) this.state.getValue(), new DeliveryTimeSlotSelectionDialog$PageContent$2$1(0, deliveryTimeSlotSelectionDialog.getViewModel(), DeliveryTimeSlotSelectionViewModel.class, "onExpressDeliverySelected", "onExpressDeliverySelected()V", 0), new DeliveryTimeSlotSelectionDialog$PageContent$2$5(0, AppUiUtils.findNavController(deliveryTimeSlotSelectionDialog), NavController.class, "navigateUp", "navigateUp()Z", 8), new DeliveryTimeSlotSelectionDialog$PageContent$2$6(0, AppUiUtils.findNavController(this.dialog), NavController.class, "navigateUp", "navigateUp()Z", 8), new DeliveryTimeSlotSelectionDialog$PageContent$2$2(1, deliveryTimeSlotSelectionDialog.getViewModel(), DeliveryTimeSlotSelectionViewModel.class, "onDateSlotSelected", "onDateSlotSelected(Lcom/velvevex/repository/domain/checkout/delivery/timeslot/model/CheckoutDeliveryDateOfSlotItem;)V", 0), new DeliveryTimeSlotSelectionDialog$PageContent$2$3(1, deliveryTimeSlotSelectionDialog.getViewModel(), DeliveryTimeSlotSelectionViewModel.class, "onTimeSlotSelected", "onTimeSlotSelected(Lcom/velvevex/repository/domain/checkout/delivery/timeslot/model/CheckoutDeliveryTimeSlotItem;)V", 0), new DeliveryTimeSlotSelectionDialog$PageContent$2$4(0, AppUiUtils.findNavController(this.dialog), NavController.class, "navigateUp", "navigateUp()Z", 8), new DeliveryTimeSlotSelectionDialog$PageContent$2$7(0, deliveryTimeSlotSelectionDialog.getViewModel(), DeliveryTimeSlotSelectionViewModel.class, "onRetryClicked", "onRetryClicked()V", 0), composer, 512);
        }
        // Both branches return Unit.instance, so callers get no result from rendering.
        return Unit.instance;
    }
}
