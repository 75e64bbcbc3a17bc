/*
 * Builds the flow of loading states for delivery time slots as an extension of
 * DeliveryTimeSlotSelectionUseCase, using its checkoutDataSource and isExpressSlotSelected. In the
 * express case the fetch uses the store id and order code from the dialog arguments, and mapTo
 * combines the result with currentValue.
 */
package com.telvonia.v2.deliverytimeslotselection

import com.velvevex.repository.domain.checkout.delivery.timeslot.model.CheckoutDeliveryTimeSlotMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.checkout.state.LoadingState
import app.checkout.state.Success
import checkout.delivery.timeslot.DeliveryTimeSlots

// Fetches express time slots when they apply; otherwise passes the current slots on unchanged.
internal fun DeliveryTimeSlotSelectionUseCase.checkoutTimeSlotFlow(
    currentValue: DeliveryTimeSlots,
    arguments: DeliveryTimeSlotSelectionDialogArguments
): Flow<LoadingState<DeliveryTimeSlots>> {
    return if (isExpressSlotSelected(arguments, currentValue)) {
        val deliveryTimeSlotMode = CheckoutDeliveryTimeSlotMode.EXPRESS
        checkoutDataSource.fetchTimeSlots(
            deliveryTimeSlotMode,
            null,
            arguments.orderStoreId,
            arguments.orderCode
        ).mapTo(currentValue)
    } else flow {
        // The flow is cold, so each collector gets this single Success at once, with no Loading
        // state before it.
        emit(Success(currentValue, null))
    }
}
