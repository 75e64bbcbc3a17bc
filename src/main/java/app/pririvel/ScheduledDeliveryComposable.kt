/*
 * Wraps a call to ScheduledDeliveryContent as a (Composer, Int) function object. It stores the
 * view state and the date, time-slot and reselection callbacks, so the call can run later with a
 * Composer. The flags it sends are built from the stored changedFlags, not from the caller's
 * value.
 */
package app.pririvel

import androidx.compose.runtime.Composer
import checkout.delivery.timeslot.ClosestDeliverySlot
import checkout.delivery.timeslot.DeliveryDateOfSlot
import com.telvonia.v2.deliverytimeslotselection.scheduleddelivery.ScheduledDeliveryContent
import composeutils.ComposeUtils

internal class ScheduledDeliveryComposable(
    private val viewState: LandeVelScheduledDeliveryViewState,
    private val onDateSlotSelected: (DeliveryDateOfSlot?) -> Unit,
    private val onTimeSlotSelected: (ClosestDeliverySlot) -> Unit,
    private val onTimeSlotReSelected: () -> Unit,
    private val changedFlags: Int,
    private val variant: Int,
) : (Composer, Int) -> Unit {
    /**
     * The changed argument is ignored. The flags come from changedFlags with its lowest bit set,
     * then pass through ComposeUtils.updateChangedFlags. For example, changedFlags 0 becomes 1 and
     * changedFlags 6 becomes 7 before that call. Both branches of the when below pass the same
     * arguments.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> ScheduledDeliveryContent(
                viewState = viewState,
                onDateSlotSelected = onDateSlotSelected,
                onTimeSlotSelected = onTimeSlotSelected,
                onTimeSlotReSelected = onTimeSlotReSelected,
                composer = composer,
                changed = ComposeUtils.updateChangedFlags(changedFlags or 1),
            )
            else -> ScheduledDeliveryContent(
                viewState = viewState,
                onDateSlotSelected = onDateSlotSelected,
                onTimeSlotSelected = onTimeSlotSelected,
                onTimeSlotReSelected = onTimeSlotReSelected,
                composer = composer,
                changed = ComposeUtils.updateChangedFlags(changedFlags or 1),
            )
        }
    }
}
