/*
 * Renders the time slot sheet's body inside a StateLayout, with a retry that calls
 * onFetchDeliveryTimeSlots. The content reads the view state and turns each tap into one callback:
 * express, a date, a time or cancel. The times shown come from the view state's selected date, not
 * from the dates row. Picking a date therefore changes them only once the state is updated.
 */
package com.telvonia.v2.deliverytimeslotselection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.checkout.deliveryslot.DeliveryTimeSlotSelectionViewState
import checkout.delivery.timeslot.DeliveryDateOfSlotItem
import checkout.delivery.timeslot.DeliveryTimeSlotItem
import com.velvevex.common.v2.composestatelayout.StateLayout
import com.velvevex.common.v2.composestatelayout.StateLayoutHolder
import com.velvevex.repository.domain.checkout.delivery.timeslot.model.ExpressStatus
import com.velvevex.telvonia.R

/**
 * The time slot sheet's page: the delivery location, express delivery while the server offers it,
 * the dates and the times of the selected date. Only available times can be chosen.
 */
@Composable
internal fun PageContentRenderer(
    stateLayout: StateLayoutHolder,
    state: State<DeliveryTimeSlotSelectionViewState>,
    onSelectDeliveryTimeSlot: (DeliveryTimeSlotItem) -> Unit,
    onSelectDateOfSlot: (DeliveryDateOfSlotItem) -> Unit,
    onSelectExpressDeliveryTimeSlot: () -> Unit,
    onNavigateBackOnConfirm: () -> Unit,
    onNavigateBackOnCancel: () -> Unit,
    onNavigateBackOnDismiss: () -> Unit,
    onFetchDeliveryTimeSlots: () -> Unit,
) {
    StateLayout(modifier = Modifier.fillMaxWidth(), layoutState = stateLayout, onRetry = onFetchDeliveryTimeSlots, content = {
        val viewState = state.value
        val slots = viewState.checkoutDeliveryTimeSlots
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            viewState.deliveryLocationDescription?.let { Text(it) }
            // A null slots object, a missing express slot or any status other than ACTIVE hides
            // the express line. The line joins message and fee with a space.
            slots?.expressDeliverySlot?.takeIf { it.expressDeliveryStatus == ExpressStatus.ACTIVE }?.let { express ->
                Text("${express.expressDeliveryMessage} ${express.expressDeliveryFeeFormattedValue}",
                    Modifier.clickable(onClick = onSelectExpressDeliveryTimeSlot).padding(vertical = 8.dp))
            }
            // rememberScrollState keeps the row's offset across recompositions, so a redraw after
            // choosing a date does not jump back to the first one.
            Row(Modifier.horizontalScroll(rememberScrollState())) {
                // A null day or date text becomes empty, and the date the data marks selected is
                // drawn bold.
                slots?.dateOfSlots.orEmpty().forEach { date ->
                    Text("${date.dayOfWeek.orEmpty()} ${date.shortFormattedDate.orEmpty()}",
                        Modifier.clickable { onSelectDateOfSlot(date) }.padding(8.dp),
                        fontWeight = if (date.isSelected) FontWeight.Bold else FontWeight.Normal)
                }
            }
            // A null selected date shows no times. An unavailable slot is still listed, but
            // clickable with enabled false ignores its taps.
            viewState.selectedDate?.timeSlots.orEmpty().forEach { slot ->
                Text(slot.text, Modifier.fillMaxWidth().clickable(enabled = slot.isAvailable) { onSelectDeliveryTimeSlot(slot) }.padding(8.dp),
                    fontWeight = if (slot.isSelected) FontWeight.Bold else FontWeight.Normal)
            }
            TextButton(onClick = onNavigateBackOnCancel) { Text(stringResource(R.string.delivery_time_slot_cancel)) }
        }
    })
}
