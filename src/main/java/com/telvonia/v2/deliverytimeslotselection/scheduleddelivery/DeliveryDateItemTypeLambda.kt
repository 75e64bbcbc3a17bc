/*
 * Maps every date index to null after reading items[index], so an out-of-range index throws.
 */
package com.telvonia.v2.deliverytimeslotselection.scheduleddelivery

import functions.Callback
import checkout.delivery.timeslot.DeliveryDateOfSlotItem

class DeliveryDateItemTypeLambda(val items: List<DeliveryDateOfSlotItem>) : Callback<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val dateItem = this.items[index]
        return null
    }
}
