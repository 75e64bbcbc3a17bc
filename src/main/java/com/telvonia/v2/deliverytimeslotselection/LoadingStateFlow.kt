/*
 * A shared cold flow that emits one Loading state to each collector and then completes.
 */
package com.telvonia.v2.deliverytimeslotselection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.Loading
import app.checkout.state.LoadingState
import checkout.delivery.timeslot.DeliveryTimeSlots

internal val loadingStateFlow: Flow<LoadingState<DeliveryTimeSlots>> = flow {
    emit(Loading())
}
