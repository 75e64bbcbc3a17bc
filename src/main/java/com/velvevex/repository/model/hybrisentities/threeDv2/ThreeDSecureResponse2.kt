/*
 * Holds a payment response with an optional order, an optional confirmation flag and an optional
 * message. It can be read from a JSON string and can be carried inside a Parcel. In the Parcel
 * layout, a presence int comes before the order and before the flag, and the message string comes
 * last. Creator reads these in the same order that writeToParcel writes them.
 */
package com.velvevex.repository.model.hybrisentities.threeDv2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class ThreeDSecureResponse2(
        val order: Order?,
        val orderConfirmation: Boolean?,
        val message: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThreeDSecureResponse2> = Creator()

        /**
         * Builds a new Moshi instance on each call; malformed JSON throws instead of returning
         * null.
         */
        fun convertToThreeDObject(json: String): ThreeDSecureResponse2? {
            return Moshi.Builder().build().adapter(ThreeDSecureResponse2::class.java).fromJson(json)
        }
    }

    class Creator : Parcelable.Creator<ThreeDSecureResponse2> {
        override fun createFromParcel(parcel: Parcel): ThreeDSecureResponse2 {
            // Each presence int decides whether a value follows. For example, orderConfirmation =
            // false is written as 1 then 0, and reads back as present, then 0 != 0, which is
            // false.
            return ThreeDSecureResponse2(
                    if (parcel.readInt() != 0) Order.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<ThreeDSecureResponse2?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (order != null) {
            parcel.writeInt(1)
            order.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        // Parcel has no nullable Boolean, so the flag goes out as a presence int followed by a 1
        // or 0 value.
        if (orderConfirmation != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (orderConfirmation) 1 else 0)
        } else { parcel.writeInt(0) }

        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }
}
