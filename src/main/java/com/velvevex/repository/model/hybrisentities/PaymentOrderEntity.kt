/*
 * Holds one order's payment and checkout data: Moshi builds it from JSON through a generated
 * adapter, and it is passed between Android components as a Parcelable. writeToParcel writes the
 * fields in constructor order, and Creator.createFromParcel reads them back in exactly that order,
 * passing each value positionally to the constructor. Any change to one method must be mirrored in
 * the other, or every later field is read from the wrong bytes. Nullable objects, booleans, lists
 * and the double are each preceded by an int flag, 0 for null and 1 for present. Plain strings and
 * the voucher list carry no flag because their Parcel calls encode null themselves.
 */
package com.velvevex.repository.model.hybrisentities

import android.os.Parcel
import android.os.Parcelable

import com.velvevex.repository.data.analytics.AnalyticsPaymentInfo
import com.velvevex.repository.model.entities.account.order.orderdetail.BillingAddress
import com.velvevex.repository.model.entities.account.order.orderdetail.CarrierInfo
import com.velvevex.repository.model.entities.account.order.orderdetail.Consignment
import com.velvevex.repository.model.entities.account.order.orderdetail.Customer
import com.velvevex.repository.model.entities.account.order.orderdetail.ExpressDeliveryEntity
import com.velvevex.repository.model.entities.account.order.orderdetail.ShippingAddress
import com.velvevex.repository.model.entities.account.order.ordermain.OrderPaymentSummary
import com.velvevex.repository.model.entities.account.savedcards.LidioPassContentList
import com.velvevex.repository.model.entities.checkout.PickUpDeliveryPerson
import com.velvevex.repository.model.enums.PaymentTypes
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * Constructor parameter order is part of the parcel format, because createFromParcel fills these
 * parameters positionally. paymentType is the only var, which affects how it is written below.
 */
@JsonClass(generateAdapter = true)
data class PaymentOrderEntity constructor(
    val billingAddress: BillingAddress?,
    val carrierInfo: CarrierInfo?,
    val consignments: MutableList<Consignment>?,
    val customer: Customer?,
    val deliveryDate: String?,
    val orderCode: String?,
    val orderDate: String?,
    val totalPrice: String?,
    val orderEditable: Boolean?,
    val storeId: String?,
    val addressEditable: Boolean?,
    val timeSlotEditable: Boolean?,
    val consignmentCancelText: ConsignmentCancel?,
    val brandName: String?,
    val reOrderable: Boolean?,
    val orderNote: String?,
    val actionMessages: ActionMessages?,
    val orderSummary: MutableList<Payment>?,
    val orderPaymentSummary: OrderPaymentSummary?,
    val payment: MutableList<Payment>?,
    val placedOrderTexts: PlacedOrderTexts?,
    val ohPickUpDeliveryPerson: PickUpDeliveryPerson?,
    val shippingAddress: ShippingAddress?,
    val threedSubmitUrl: String?,
    val timeSlot: TimeSlot?,
    val pickUpTimeSlot: TimeSlot?,
    var paymentType: PaymentTypes?,
    val cartId: String?,
    val lidioPassContentList: LidioPassContentList? = null,
    val redirectLinks: String? = null,
    val voucherCode: MutableList<String>? = null,
    val ga4Params: AnalyticsPaymentInfo? = null,
    val tax: Double? = null,
    val expressDelivery: ExpressDeliveryEntity? = null
) : Parcelable {

    /**
     * Returning 0 declares no special contents such as file descriptors in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is written in constructor order, and every flagged field writes its flag before
     * any payload.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // When billingAddress is null, a single 0 is written and nothing else. Otherwise 1 is
        // written, followed by the address's own encoding, which its CREATOR consumes on read.
        if (billingAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            billingAddress.writeToParcel(dest, flags)
        }
        if (carrierInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            carrierInfo.writeToParcel(dest, flags)
        }
        // Lists are written as flag, size, then each element. For example, two consignments give
        // 1, 2 and then two element encodings. An empty list gives 1, 0, which reads back as an
        // empty list rather than null.
        if (consignments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(consignments.size)
            consignments.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (customer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            customer.writeToParcel(dest, flags)
        }
        // writeString encodes null itself, so these strings need no flag, and readString on the
        // other side restores null.
        dest.writeString(deliveryDate)
        dest.writeString(orderCode)
        dest.writeString(orderDate)
        dest.writeString(totalPrice)
        // A nullable Boolean takes one or two ints: null gives 0, true gives 1, 1, and false gives
        // 1, 0.
        if (orderEditable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (orderEditable) 1 else 0)
        }
        dest.writeString(storeId)
        if (addressEditable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (addressEditable) 1 else 0)
        }
        if (timeSlotEditable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (timeSlotEditable) 1 else 0)
        }
        if (consignmentCancelText == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            consignmentCancelText.writeToParcel(dest, flags)
        }
        dest.writeString(brandName)
        if (reOrderable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (reOrderable) 1 else 0)
        }
        dest.writeString(orderNote)
        if (actionMessages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            actionMessages.writeToParcel(dest, flags)
        }
        // orderSummary and payment share the Payment element type and the same flag-size-elements
        // layout. They differ only in their position in the stream.
        if (orderSummary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(orderSummary.size)
            orderSummary.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (orderPaymentSummary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            orderPaymentSummary.writeToParcel(dest, flags)
        }
        if (payment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(payment.size)
            payment.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (placedOrderTexts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            placedOrderTexts.writeToParcel(dest, flags)
        }
        if (ohPickUpDeliveryPerson == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ohPickUpDeliveryPerson.writeToParcel(dest, flags)
        }
        if (shippingAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            shippingAddress.writeToParcel(dest, flags)
        }
        dest.writeString(threedSubmitUrl)
        if (timeSlot == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            timeSlot.writeToParcel(dest, flags)
        }
        if (pickUpTimeSlot == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pickUpTimeSlot.writeToParcel(dest, flags)
        }
        // paymentType is a var, so the compiler cannot smart-cast it after the null check, which
        // is why ?.name is used. The enum constant's name is written, and the reader passes it to
        // valueOf, so the written name must match an existing constant.
        if (paymentType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(paymentType?.name)
        }
        dest.writeString(cartId)
        if (lidioPassContentList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            lidioPassContentList.writeToParcel(dest, flags)
        }
        dest.writeString(redirectLinks)
        // writeStringList handles a null list itself, so no flag precedes it.
        // createStringArrayList reads it back.
        dest.writeStringList(voucherCode)
        if (ga4Params == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ga4Params.writeToParcel(dest, flags)
        }
        // tax is written as a flag followed by a raw double when present.
        if (tax == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(tax)
        }
        // expressDelivery is the last field written. A new field must be added at the same
        // position here and in createFromParcel.
        if (expressDelivery == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            expressDelivery.writeToParcel(dest, flags)
        }
    }

    /**
     * Creator rebuilds the entity field by field, reading in exactly the order writeToParcel
     * wrote.
     */
    class Creator : Parcelable.Creator<PaymentOrderEntity> {
        /**
         * Kotlin evaluates these arguments left to right, so each readInt() == 0 consumes the next
         * presence flag before the payload read that follows it. For booleans, a second readInt()
         * != 0 turns 1 back into true and 0 into false.
         */
        override fun createFromParcel(parcel: Parcel): PaymentOrderEntity = PaymentOrderEntity(
            if (parcel.readInt() == 0) null else BillingAddress.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else CarrierInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ArrayList<Consignment>().apply {
                // The size int is read once, and repeat then decodes that many elements. For
                // example, a size of 0 yields an empty ArrayList.
                repeat(parcel.readInt()) {
                    // parcelableCreator from kotlinx.parcelize supplies Consignment's
                    // Parcelable.Creator, which reads one element from the current position.
                    add(parcelableCreator<Consignment>().createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else parcelableCreator<Customer>().createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else ConsignmentCancel.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else ActionMessages.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ArrayList<Payment>().apply {
                // This list fills orderSummary, the first Payment list in constructor order.
                repeat(parcel.readInt()) {
                    add(Payment.CREATOR.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else OrderPaymentSummary.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ArrayList<Payment>().apply {
                // This list fills payment, which follows orderPaymentSummary in the stream.
                repeat(parcel.readInt()) {
                    add(Payment.CREATOR.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else PlacedOrderTexts.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PickUpDeliveryPerson.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ShippingAddress.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else TimeSlot.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else TimeSlot.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PaymentTypes.valueOf(parcel.readString()!!),
            parcel.readString(),
            if (parcel.readInt() == 0) null else LidioPassContentList.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else parcelableCreator<AnalyticsPaymentInfo>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcelableCreator<ExpressDeliveryEntity>().createFromParcel(parcel)
        )

        /**
         * newArray returns an array of nulls of the requested size, which Parcel fills when
         * reading arrays of this type.
         */
        override fun newArray(size: Int): Array<PaymentOrderEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentOrderEntity> = Creator()
    }
}
