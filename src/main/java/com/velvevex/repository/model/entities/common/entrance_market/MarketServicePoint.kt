/*
 * A store or pickup-point record that Moshi can read from JSON, with the plusStore key mapped onto
 * plusStoreResponse. It is also passed between Android components as a Parcelable. The Parcel
 * constructor reads the fields in the exact order writeToParcel writes them. Nullable non-string
 * fields carry a leading int flag that tells the reader whether a value follows.
 */
package com.velvevex.repository.model.entities.common.entrance_market

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class MarketServicePoint(
    val displayName: String,
    val address: String,
    val phone: String?,
    val store: String,
    val cityName: String?,
    val cityCode: String?,
    val availableInStore: Boolean?,
    val estimatedPickupHours: String?,
    val message: String?,
    val posCode: String?,
    val latitude: Double?,
    val longitude: Double?,
    val storeName: String?,
    var isSelected: Boolean? = false,
    @Json(name = "plusStore")
    var plusStoreResponse: PlusStoreResponse? = null
) : Parcelable {
    /**
     * readString can return null, so nullable strings such as phone need no flag. Only
     * displayName, address and store are forced non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcelableCreator<PlusStoreResponse>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(address)
        parcel.writeString(phone)
        parcel.writeString(store)
        parcel.writeString(cityName)
        parcel.writeString(cityCode)
        // A nullable Boolean takes two ints. Null is a single 0, true is written as (1, 1) and
        // false as (1, 0).
        if(availableInStore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (availableInStore) 1 else 0)
        }
        parcel.writeString(estimatedPickupHours)
        parcel.writeString(message)
        parcel.writeString(posCode)
        // The coordinates use the same flag-then-value pattern. For example, latitude 52.1 is
        // written as int 1 followed by the double, and null as a single 0.
        if(latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if(longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        parcel.writeString(storeName)
        // isSelected and plusStoreResponse are vars, so Kotlin cannot smart-cast them after the
        // null check. They are therefore re-read with !! when written.
        if(isSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelected!!) 1 else 0)
        }
        if(plusStoreResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            plusStoreResponse!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketServicePoint> {
        override fun createFromParcel(parcel: Parcel): MarketServicePoint {
            return MarketServicePoint(parcel)
        }

        override fun newArray(size: Int): Array<MarketServicePoint?> {
            return arrayOfNulls(size)
        }
    }


}
