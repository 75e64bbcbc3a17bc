/*
 * Holds one gift card or cheque line for checkout. It is read from JSON under short keys and
 * passed between Android components as a Parcelable, whose write and read sequences must stay in
 * step.
 */
package com.velvevex.repository.model.entities.checkout

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftCardOrChequeSummary(
    @Json(name = "ttl") val title: String? = null,
    @Json(name = "amt") val amount: String? = null,
    @Json(name = "crc") val currency: String? = null,
    @Json(name = "quantity") val quantity: Int? = null,
    @Json(name = "description") val description: String? = null,
    var eventType: String? = null,
    var isDeleteBtnVisible: Boolean? = false
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel. Each nullable Int or Boolean is preceded by a
     * 0/1 presence int: quantity 3 writes 1 then 3, and isDeleteBtnVisible false writes 1 then 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int){
        dest.writeString(title)
        dest.writeString(amount)
        dest.writeString(currency)
        if (quantity == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(quantity)
        }
        dest.writeString(description)
        dest.writeString(eventType)
        if(isDeleteBtnVisible == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isDeleteBtnVisible == true) 1 else 0)
        }

    }

    class Creator : Parcelable.Creator<GiftCardOrChequeSummary> {
        override fun createFromParcel(parcel: Parcel): GiftCardOrChequeSummary {
            // Named arguments are evaluated in the order written, which keeps the reads in the
            // same sequence as the writes.
            return GiftCardOrChequeSummary(
                title = parcel.readString(),
                amount = parcel.readString(),
                currency = parcel.readString(),
                quantity = if(parcel.readInt() == 0) null else parcel.readInt(),
                description = parcel.readString(),
                eventType = parcel.readString(),
                isDeleteBtnVisible = if(parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GiftCardOrChequeSummary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftCardOrChequeSummary> = Creator()
    }
}
