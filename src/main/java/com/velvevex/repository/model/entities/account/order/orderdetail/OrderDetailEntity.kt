/*
 * Holds one order's details, decoded from JSON by a Moshi-generated adapter and made Parcelable so
 * it can travel in an Intent or Bundle. Each property maps to the JSON key named in its Json
 * annotation, so a changed server key only needs that annotation updated.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import android.os.Parcelable
import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderTexts
import com.velvevex.repository.model.entities.checkout.PickUpDeliveryPerson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads the primary constructor properties, so every property type here must
 * itself be parcelable. In the generated adapter, non-null properties with no default (such as
 * consignments, customer, storeId, orderEditable and actionMessages) must be present and non-null,
 * or decoding throws. Properties that default to null may be absent. The key price fills
 * totalPriceEntity, while totalPrice is a separate string, and totalItems arrives as a string
 * rather than a number.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class OrderDetailEntity(
    @Json(name = "billingAddress")
    val billingAddress: BillingAddress?,
    @Json(name = "consignments")
    val consignments: List<Consignment>,
    @Json(name = "customer")
    val customer: Customer,
    @Json(name = "orderCode")
    val orderCode: String?,
    @Json(name = "orderNote")
    val orderNote: String?,
    @Json(name = "agreementLink")
    val agreementLink: String?,
    @Json(name = "storeId")
    val storeId: String,
    @Json(name = "totalItems")
    val totalItems: String,
    @Json(name = "orderDate")
    val orderDate: String?,
    @Json(name = "orderEditable")
    val orderEditable: Boolean,
    @Json(name = "orderExtendable")
    val orderExtendable: Boolean,
    @Json(name = "addressAndTimeSlotEditable")
    val addressAndTimeSlotEditable: Boolean? = null,
    @Json(name = "addressEditable")
    val addressEditable: Boolean?,
    @Json(name = "timeSlotEditable")
    val timeSlotEditable: Boolean?,
    @Json(name = "reOrderable")
    val reOrderable: Boolean,
    @Json(name = "carrierInfo")
    val carrierInfo: CarrierInfo?,
    @Json(name = "payment")
    val payment: List<OrderSummaryAndPaymentItem>?,
    @Json(name = "orderSummary")
    val orderSummary: List<OrderSummaryAndPaymentItem>?,
    @Json(name = "paymentInfo")
    val paymentInfo: PaymentInfo?,
    @Json(name = "shippingAddress")
    val shippingAddress: ShippingAddress?,
    @Json(name = "totalPrice")
    val totalPrice: String?,
    @Json(name = "price")
    val totalPriceEntity: PriceEntity?,
    @Json(name = "actionMessages")
    val actionMessages: ActionMessages,
    @Json(name = "consignmentCancelText")
    val consignmentCancelText: BrivaRelOrderTexts?,
    @Json(name = "timeSlot")
    val timeSlot: TimeSlotEntity? = null,
    @Json(name = "pickUpTimeSlot")
    val pickUpTimeSlot: TimeSlotEntity? = null,
    @Json(name = "expressDelivery")
    val expressDelivery: ExpressDeliveryEntity? = null,
    @Json(name = "plannedDeliveryInfo")
    val plannedDeliveryInfo: String? = null,
    @Json(name = "ohPickUpDeliveryPerson")
    val ohPickUpDeliveryPerson: PickUpDeliveryPerson?,
    @Json(name = "coupons")
    val coupons: List<Coupons>?
) : Parcelable
