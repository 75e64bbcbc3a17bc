/*
 * Wraps one optional price and makes it parcelable. writeToParcel writes an int flag, 0 for null
 * and 1 otherwise, followed by the price's own parcel data. The CREATOR reads the flag first and
 * only then builds a PriceEntity, so both sides must keep this order.
 */
package com.velvevex.repository.model.hybrisentities

import android.os.Parcel
import android.os.Parcelable
import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetPaymentOptionEntity(
    val price: PriceEntity?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // price is a val, so the smart cast works here without a local copy.
            price.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SetPaymentOptionEntity> = object : Parcelable.Creator<SetPaymentOptionEntity> {
            override fun createFromParcel(parcel: Parcel): SetPaymentOptionEntity {
                return SetPaymentOptionEntity(
                    price = if (parcel.readInt() == 0) null
                    else PriceEntity.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<SetPaymentOptionEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
