package checkout.delivery.timeslot

/** A slot the time slot sheet offers: the closest scheduled slot or express delivery. */
sealed class DeliverySlot
