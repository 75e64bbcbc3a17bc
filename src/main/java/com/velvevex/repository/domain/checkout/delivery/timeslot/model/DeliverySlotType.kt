/*
 * Names the two kinds of delivery slot, express and scheduled.
 */
package com.velvevex.repository.domain.checkout.delivery.timeslot.model

enum class DeliverySlotType {
    EXPRESS,
    SCHEDULED
}
