/*
 * Bundles a store and time-slot id with an optional order code, a mutable cart id and a pick-up
 * flag.
 */
package com.velvevex.repository.model.dto

data class SetTimeSlotsDto(
    val storeId: String,
    val timeSlotId: String,
    val orderCode: String?=null,
    var cartId: String?=null,
    val pickUp: Boolean =false
)
