/*
 * One available order, read from JSON under the @Json names and also flattened to and restored
 * from a Parcel. writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.velvevex.repository.model.entities.cart

import android.os.Parcel
import android.os.Parcelable
import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableOrderItemEntity(
    @Json(name = "deliveryDate") val deliveryDate: String,
    @Json(name = "orderId") val orderId: String,
    @Json(name = "price") val totalPrc: PriceEntity?,
    @Json(name = "totalQty") val totalQty: String,
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryDate)
        parcel.writeString(orderId)
        // A leading flag marks whether the price follows.
        if (totalPrc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The price is written inline, so PriceEntity's CREATOR must read exactly what this
            // writes.
            totalPrc.writeToParcel(parcel, flags)
        }
        parcel.writeString(totalQty)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailableOrderItemEntity> {
        override fun createFromParcel(parcel: Parcel): AvailableOrderItemEntity {
            // Arguments are read in the order writeToParcel wrote them. A flag of 0 gives a null
            // price and reads no price data; any other flag lets PriceEntity's CREATOR read the
            // price inline. The final int gives isSelected, where nonzero means true.
            return AvailableOrderItemEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else PriceEntity.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AvailableOrderItemEntity?> {
            return arrayOfNulls(size)
        }
    }

}
