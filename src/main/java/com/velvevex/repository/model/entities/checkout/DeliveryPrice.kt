/*
 * Holds one delivery option with its price and a mutable selection flag, and flattens it to an
 * Android Parcel so it can be rebuilt field by field. writeToParcel and createFromParcel must
 * handle the same values in the same order.
 */
package com.velvevex.repository.model.entities.checkout

import android.os.Parcel
import android.os.Parcelable
import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryPrice(
    val code: String?,
    val name: String?,
    val prc: String?,
    val price: PriceEntity?,
    val img: String?,
    val status: String?,
    var isSelected: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(code)
            writeString(name)
            writeString(prc)
            // An int 0 or 1 marks whether a price follows, because createFromParcel checks it
            // before asking PriceEntity.CREATOR to read one, relying on PriceEntity reading back
            // exactly what its writeToParcel wrote.
            if(price == null){
                dest.writeInt(0)
            } else{
                dest.writeInt(1)
                price.writeToParcel(this, flags)
            }
            writeString(img)
            writeString(status)
            // Booleans go in as 1 or 0, and any non-zero int reads back as true.
            writeInt(if (isSelected) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryPrice> {
        override fun createFromParcel(parcel: Parcel): DeliveryPrice {
            return DeliveryPrice(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PriceEntity.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DeliveryPrice?> {
            return arrayOfNulls(size)
        }
    }

}
