package com.velvevex.repository.domain.checkout.delivery.timeslot.model

/** How the chosen slot is set on the cart: express, or a scheduled slot for delivery or pick-up. */
enum class CheckoutDeliveryTimeSlotMode {
    EXPRESS,
    SCHEDULED_DELIVERY,
    SCHEDULED_PICKUP
}
