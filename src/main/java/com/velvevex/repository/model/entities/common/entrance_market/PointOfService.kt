/*
 * Describes a point of service: a store location with contact details, city, pickup estimate and
 * coordinates. Moshi parses it from JSON, and it is passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the
 * same order and encoding, because a Parcel carries no field names. isSelected is the only mutable
 * field and defaults to false.
 */
package com.velvevex.repository.model.entities.common.entrance_market

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointOfService(
    val displayName: String,
    val address: String,
    val phone: String,
    val store: String,
    val cityName: String?,
    val cityCode: String?,
    val availableInStore: Boolean?,
    val estimatedPickupHours: String?,
    val message: String?,
    val posCode: String,
    val latitude: Double,
    val longitude: Double,
    val storeName: String?,
    var isSelected: Boolean? = false
) : Parcelable {

    /**
     * Writes the fields in constructor order, so adding or reordering a field needs the same
     * change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(address)
        parcel.writeString(phone)
        parcel.writeString(store)
        parcel.writeString(cityName)
        parcel.writeString(cityCode)
        // Nullable booleans are written as a presence flag followed by the value
        val availableInStore = this.availableInStore
        if (availableInStore != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (availableInStore) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(estimatedPickupHours)
        parcel.writeString(message)
        parcel.writeString(posCode)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(storeName)
        // isSelected uses the same flag encoding: true writes 1 then 1, false writes 1 then 0, and
        // null writes a single 0.
        val isSelected = this.isSelected
        if (isSelected != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelected) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointOfService> {
        override fun createFromParcel(parcel: Parcel): PointOfService {
            // Positional arguments mirror the write order. The !! reads expect non-null strings
            // for displayName, address, phone, store and posCode. For each boolean, a 0 flag
            // yields null without reading a second int.
            return PointOfService(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<PointOfService?> {
            return arrayOfNulls(size)
        }
    }
}
