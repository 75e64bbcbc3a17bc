/*
 * A gift wrap line item that Moshi can read from JSON and Android can pass in a Parcel.
 * writeToParcel and Creator.createFromParcel must handle the six fields in the same order, with
 * status stored as an int.
 */
package com.velvevex.repository.model.entities.cart

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftWrapItem(val itemId: String?,
                        val orderItemId: String,
                        var status: Boolean,
                        @Json(name = "msg") val message : String?,
                        @Json(name = "prdName") val productName : String?,
                        @Json(name = "img" ) val imgUrl : String?) : Parcelable {
        /**
         * Returns 0 because no special objects such as file descriptors are written.
         */
        override fun describeContents(): Int {
                return 0;
        }

        /**
         * The write order must match the read order in createFromParcel, or values land in the
         * wrong fields.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.let { parcel->
                        parcel.writeString(itemId)
                        parcel.writeString(orderItemId)
                        // Parcel has no boolean writer here, so true is written as 1 and false as
                        // 0, and the reader treats any nonzero value as true.
                        parcel.writeInt(if(status) 1 else 0)
                        parcel.writeString(message)
                        parcel.writeString(productName)
                        parcel.writeString(imgUrl)
                }
        }

        class Creator : Parcelable.Creator<GiftWrapItem> {
                override fun createFromParcel(parcel: Parcel): GiftWrapItem {
                        // The arguments are read in write order, and orderItemId is asserted
                        // non-null to fit its non-nullable type.
                        return GiftWrapItem(parcel.readString(), parcel.readString()!!, parcel.readInt() != 0,
                                parcel.readString(), parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<GiftWrapItem?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<GiftWrapItem> = Creator()
        }
}
