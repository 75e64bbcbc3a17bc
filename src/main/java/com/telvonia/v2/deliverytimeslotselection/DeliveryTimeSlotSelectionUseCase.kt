package com.telvonia.v2.deliverytimeslotselection

import app.checkout.deliveryslot.DeliveryTimeSlotDataSource
import app.checkout.state.Result
import checkout.delivery.timeslot.DeliveryTimeSlots
import com.velvevex.repository.domain.checkout.delivery.timeslot.model.CheckoutDeliveryTimeSlotMode
import com.velvevex.repository.domain.checkout.delivery.timeslot.model.DeliverySlotType
import com.velvevex.repository.domain.store.StoreUseCase
import kotlinx.coroutines.flow.Flow

/** The time slot sheet's slots and the setting of the chosen one, for the cart or for an order. */
internal class DeliveryTimeSlotSelectionUseCase(
    val checkoutDataSource: DeliveryTimeSlotDataSource,
    val storeUseCase: StoreUseCase
) {

    /** The slots for the arguments' store (or the selected one), for pick-up when the order or store is one. */
    fun fetchAndSetCheckoutDeliveryTimeSlotConditionally(arguments: DeliveryTimeSlotSelectionDialogArguments): Flow<Result> =
        checkoutDataSource.fetchTimeSlots(isPickup(arguments), arguments.countyCode, arguments.orderStoreId)

    /** The server has express selected although the caller had not chosen it. */
    fun isExpressDeliveryAutoSelected(arguments: DeliveryTimeSlotSelectionDialogArguments, content: DeliveryTimeSlots): Boolean =
        !arguments.isSelectedExpressDelivery && content.selectedTimeSlotType == DeliverySlotType.EXPRESS

    fun updateDeliveryTimeSlot(
        deliveryTimeSlotMode: CheckoutDeliveryTimeSlotMode,
        deliveryTimeSlot: String?,
        storeId: String?,
        orderId: String?
    ): Flow<Result> = checkoutDataSource.setTimeSlot(deliveryTimeSlotMode, deliveryTimeSlot, storeId, orderId)

    /** The order's pick-up flag wins over the selected store's. */
    fun isPickup(arguments: DeliveryTimeSlotSelectionDialogArguments): Boolean =
        arguments.isOrderPickup ?: storeUseCase.isMarketPickup()
}
