/*
 * Stores a modifier, the time slot list, a selectable flag and the selection and reselection
 * callbacks. It forwards all of them unchanged to TimeSlotsContent when invoked with a Composer.
 */
package app.pririvel

import androidx.compose.runtime.Composer
import checkout.delivery.timeslot.ClosestDeliverySlot
import com.telvonia.v2.deliverytimeslotselection.scheduleddelivery.TimeSlotsContent
import composeutils.ComposeUtils
import uimodifier.ComposeModifier

// Time Slots List Component
internal class TimeSlotsComposable(
    private val modifier: ComposeModifier,
    private val timeSlots: List<ClosestDeliverySlot>,
    private val isSelectable: Boolean,
    private val onTimeSlotSelected: (ClosestDeliverySlot) -> Unit,
    private val onTimeSlotReSelected: () -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * The changed argument from the caller is ignored. The flags come from changedFlags with its
     * lowest bit forced on, so 2 becomes 3, then pass through ComposeUtils.updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        TimeSlotsContent(
            modifier = modifier,
            timeSlots = timeSlots,
            isSelectable = isSelectable,
            onTimeSlotSelected = onTimeSlotSelected,
            onTimeSlotReSelected = onTimeSlotReSelected,
            composer = composer,
            changed = ComposeUtils.updateChangedFlags(changedFlags or 1),
        )
    }
}
