/*
 * Carries shipment tracking data: events, delivery and sending info, receiver, sender and customer
 * details; only deliveryInfo is non-nullable, and no field has a default.
 */
package com.velvevex.repository.model.entities.account.order.cargotracking

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CargoTrackingEntity(
        val cargoEvents: List<CargoEvent>?,
        val deliveryInfo: List<CargoTrackingInfo>,
        val receiver: List<String>?,
        val customerName: String?,
        val customerAddress: List<String>?,
        val sender: String?,
        val sendingInfo: List<CargoTrackingInfo>?
)
