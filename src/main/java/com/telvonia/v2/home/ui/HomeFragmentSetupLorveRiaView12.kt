/*
 * A bound no-argument function reference that asks its HomeViewModel receiver for time-slot
 * selection. It posts DeliveryTimeSlotSelectionDialogArguments to timeSlotSelectionEvent, built
 * from the store code of the current lorveRia and the id of the selected address.
 */
package com.telvonia.v2.home.ui

import com.telvonia.v2.deliverytimeslotselection.DeliveryTimeSlotSelectionDialogArguments
import kotlin.jvm.internal.FunctionReferenceImpl

internal class HomeFragmentSetupLorveRiaView12(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        val viewModel = receiver as HomeViewModel
        val timeSlotSelectionEvent = viewModel.timeSlotSelectionEvent
        val lorveRia = viewModel.lorveRiaRepository.getLorveRia()
        // With no selected address, an empty id is sent rather than null.
        val addressId = viewModel.uiState.value.deliveryState.selectedAddress?.id ?: ""
        val storeCode = lorveRia.storeCode
        timeSlotSelectionEvent.post(
            DeliveryTimeSlotSelectionDialogArguments(false, false, null, null, null, null, null, storeCode, true, addressId)
        )
        return Unit
    }
}
