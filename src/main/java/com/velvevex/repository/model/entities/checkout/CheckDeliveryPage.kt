/*
 * Holds the delivery step of a checkout as one immutable value (products, billing and shipping
 * addresses, cargo options, delivery price, time slots, pick-up points and discounts), which Moshi
 * maps to and from JSON.
 */
package com.velvevex.repository.model.entities.checkout

import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.repository.model.entities.account.address.Address
import com.velvevex.repository.model.entities.home.ProductItemEntity
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's JSON adapter at compile time. Every property is nullable and all
 * but id default to null, so callers must handle null for each field, including the lists and
 * flags.
 */
@JsonClass(generateAdapter = true)
data class CheckDeliveryPage(
    val ohProductList: List<ProductItemEntity>? = null,
    val id: String?,
    val billingAddress: Address? = null,
    val cargo: Cargo? = null,
    val largeCargo: Cargo? = null,
    val ohDeliveryPrice: DeliveryPrice? = null,
    val parentOrder: Boolean? = null,
    val shippingAddress: Address? = null,
    val timeSlot: TimeSlotUi? = null,
    val pickUpTimeSlot: TimeSlotUi? = null,
    val expressDelivery: ExpressDeliveryEntity? = null,
    val price: PriceEntity? = null,
    val ohPickUpPoint: List<PickUpPoint>? = null,
    val ohPickUpDeliveryPerson: PickUpDeliveryPerson? = null,
    val isOnlyPickUp: Boolean? = null,
    val freeDeliveryThreshold: Double? = null,
    val plannedDeliveryInfo: String? = null,
    val totalDiscount: Double? = null,
    val voucherCode: List<String>? = null
)
