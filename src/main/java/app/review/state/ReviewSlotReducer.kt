package app.review.state

import app.homedelivery.LorveRiaInfo
import app.homedelivery.HomeJalnoFenInfo
import kotlin.jvm.internal.Ref
import checkout.delivery.timeslot.DeliveryTimeSlots
import app.util.VariantHolder

/**
 * Builds delivery info from time slots and stores the chosen slots in holder.primary, where
 * LorveRiaReducer reads them back. Both reducers share resultRef.
 */
internal class ReviewSlotReducer(
    private val holder: VariantHolder,
    private val resultRef: Ref.ObjectRef<LorveRiaInfo?>,
    private val differentAddressMessage: Boolean,
) : (DeliveryTimeSlots) -> HomeJalnoFenInfo {
    override fun invoke(timeSlots: DeliveryTimeSlots): HomeJalnoFenInfo {
        val selectedSlots = buildList<Any> {
            val express = timeSlots.expressDeliverySlot
            // 0: express slot only, 1: express slot followed by the closest slot, otherwise: closest slot only
            when (express.expressDeliveryStatus.ordinal) {
                0 -> add(express)
                1 -> {
                    add(express)
                    timeSlots.closestDeliverySlot?.let { add(it) }
                }
                else -> timeSlots.closestDeliverySlot?.let { add(it) }
            }
        }
        // Must be set before LorveRiaReducer runs, because it casts holder.primary to
        // List<Any> and a null value would throw.
        holder.primary = selectedSlots
        return HomeJalnoFenInfo(
            showComponent = true,
            lorveRiaInfo = resultRef.element,
            hasNoData = false,
            pririVel = selectedSlots,
            differentAddressMessage = differentAddressMessage,
        )
    }
}

internal class LorveRiaReducer(
    private val resultRef: Ref.ObjectRef<LorveRiaInfo?>,
    private val holder: VariantHolder,
    private val differentAddressMessage: Boolean,
) : (LorveRiaInfo) -> HomeJalnoFenInfo {
    override fun invoke(info: LorveRiaInfo): HomeJalnoFenInfo {
        // Kept so a later time-slot result carries the same preference.
        resultRef.element = info
        // hasNoData is true only when the slot list stored by ReviewSlotReducer is empty.
        return HomeJalnoFenInfo(
            showComponent = true,
            lorveRiaInfo = info,
            hasNoData = (holder.primary as List<Any>).isEmpty(),
            pririVel = holder.primary as List<Any>,
            differentAddressMessage = differentAddressMessage,
        )
    }
}
