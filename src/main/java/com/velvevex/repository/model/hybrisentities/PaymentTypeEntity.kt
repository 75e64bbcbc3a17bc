/*
 * Holds an optional list of payment type items that comes from JSON through its generated Moshi
 * adapter and is copied into Android Parcels by hand. createFromParcel reads fields in the same
 * order writeToParcel writes them, so the two must change together.
 */
package com.velvevex.repository.model.hybrisentities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentTypeEntity(
    val paymentMethod: List<PaymentTypeItemEntity>?
) : Parcelable {

    // A null list is written as 0; otherwise 1, the size, then each item in turn
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val paymentMethod = this.paymentMethod
        if (paymentMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentMethod.size)
            for (item in paymentMethod) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PaymentTypeEntity> {
        override fun createFromParcel(parcel: Parcel): PaymentTypeEntity {
            // A leading 0 restores null. Any other flag reads a count, so an empty list comes back
            // empty, not null. For two items the stream is 1, 2, then each item's own fields, and
            // each item is read by its own creator in turn.
            val paymentMethod: ArrayList<PaymentTypeItemEntity>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<PaymentTypeItemEntity>(size)
                var i = 0
                while (i != size) {
                    list.add(PaymentTypeItemEntity.CREATOR.createFromParcel(parcel))
                    i++
                }
                list
            }
            return PaymentTypeEntity(paymentMethod)
        }

        override fun newArray(size: Int): Array<PaymentTypeEntity?> = arrayOfNulls(size)
    }
}
